package com.brimerio.jktc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class RxTimeTool {

    private RxTimeTool() {
    }

    /**
     * Re-formats a date string, e.g. ("2021-03-05 22:10:00", "yyyy-MM-dd HH:mm:ss", "HH:mm") gives
     * "22:10". A null or unparsable date gives "".
     */
    public static String formatDateString(String date, String fromPattern, String toPattern) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The current time as six bytes in hex for the ECG recorder's time-sync command: year - 2000,
     * month (1-12), day, hour, minute, second. 2021-03-05 09:08:07 gives "150305090807".
     */
    public static String getCurrentHexTime() {
        Calendar c = Calendar.getInstance();
        return String.format(Locale.US, "%02X%02X%02X%02X%02X%02X",
                c.get(Calendar.YEAR) - 2000,
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND));
    }
}
