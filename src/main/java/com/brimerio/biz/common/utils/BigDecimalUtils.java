package com.brimerio.biz.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数取舍
 */
public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /**
     * 保留 scale 位小数，四舍五入：36.45 保留 1 位为 36.5. Half-up rather than away-from-zero,
     * because callers pass floats (36.4f widens to 36.400001...), which must still show as 36.4.
     */
    public static double formatRoundUp(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留 scale 位小数，四舍五入：36.45 保留 1 位为 36.5
     */
    public static double roundHalfUp(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留 scale 位小数，向下取整：0.12345 保留 3 位为 0.123
     */
    public static BigDecimal roundFloor(float value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.FLOOR);
    }
}
