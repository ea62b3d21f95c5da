package com.brimerio.jktc.widget;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X-axis labels for charts whose x value is the hour of the day: 9 gives "09:00". Fractions are
 * cut, so 9.5 also gives "09:00".
 */
public class CustomValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%02d:00", (int) value);
    }
}
