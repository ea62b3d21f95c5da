// Stand-in for Android-PickerView 4.1.x TimePickerView (not served): year..second NumberPickers limited to the range.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] BASE_MIN = {0, 0, 1, 0, 0, 0};
    private static final int[] BASE_MAX = {0, 11, 31, 23, 59, 59};

    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] value = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar s = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        Calendar e = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar d = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = s.get(FIELDS[i]);
            end[i] = e.get(FIELDS[i]);
            value[i] = d.get(FIELDS[i]);
        }
        clampFrom(0);
    }

    private boolean prefixEquals(int[] bound, int count) {
        for (int i = 0; i < count; i++) {
            if (value[i] != bound[i]) return false;
        }
        return true;
    }

    private int min(int i) {
        return i == 0 || prefixEquals(start, i) ? start[i] : BASE_MIN[i];
    }

    private int max(int i) {
        if (i == 0 || prefixEquals(end, i)) return end[i];
        if (i == 2) return new GregorianCalendar(value[0], value[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return BASE_MAX[i];
    }

    private void clampFrom(int first) {
        for (int i = first; i < 6; i++) {
            value[i] = Math.max(min(i), Math.min(max(i), value[i]));
        }
    }

    private void refreshFrom(int first) {
        for (int i = first; i < 6; i++) {
            if (pickers[i] == null) continue;
            int lo = min(i), hi = max(i);
            String[] texts = new String[hi - lo + 1];
            for (int v = lo; v <= hi; v++) {
                int shown = i == 1 ? v + 1 : v;
                texts[v - lo] = i >= 3 ? String.format(Locale.US, "%02d", shown) : String.valueOf(shown);
            }
            setColumn(pickers[i], lo, hi, texts, value[i]);
        }
    }

    @Override
    protected void createWheels(LinearLayout row) {
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            final int column = i;
            pickers[i] = addColumn(row, mPickerOptions.timeLabels[i]);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    value[column] = newVal;
                    clampFrom(column + 1);
                    refreshFrom(column + 1);
                }
            });
        }
        refreshFrom(0);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = new GregorianCalendar(value[0], value[1], value[2], value[3], value[4], value[5]);
        c.set(Calendar.MILLISECOND, 0);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
