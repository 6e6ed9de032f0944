/*
 * Accepts a sensitivity string only if it parses as a float from 0 to 1 inclusive: 0.5 passes,
 * while 1.2, NaN and abc fail.
 */
package com.baidu.duer.dcs.util.util;

/**
 * 唤醒灵敏度：0到1之间的小数
 */
public class WakeUpSensitivityUtil {
    public static boolean isValidSensitivity(String sensitivity) {
        if (sensitivity == null) {
            return false;
        }
        try {
            float value = Float.parseFloat(sensitivity);
            return value >= 0f && value <= 1f;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
