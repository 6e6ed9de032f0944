/*
 * Rounds a double to two decimal places with BigDecimal.
 */
package com.galvonex.zhtv.lan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式。
 */
public final class DataUtil {
    private DataUtil() {
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double getDoublePointTwo(double value) {
        // Going through String.valueOf uses the short decimal form, so 2.675 rounds half-up to
        // 2.68 rather than the binary value's 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
