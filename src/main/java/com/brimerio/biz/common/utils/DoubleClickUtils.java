package com.brimerio.biz.common.utils;

import android.os.SystemClock;

/**
 * 连续点击判断
 */
public final class DoubleClickUtils {

    private static long sLastClickTime;

    private DoubleClickUtils() {
    }

    /**
     * True when the previous call was less than intervalMillis ago. Every call records its time,
     * so the first press returns false and a second one within the interval returns true.
     */
    public static boolean isOnDoubleClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = sLastClickTime != 0 && now - sLastClickTime < intervalMillis;
        sLastClickTime = now;
        return isDouble;
    }
}
