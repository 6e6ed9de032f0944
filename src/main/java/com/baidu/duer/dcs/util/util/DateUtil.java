/*
 * Formats today's date as yyyyMMdd in the device's default time zone.
 */
package com.baidu.duer.dcs.util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    /**
     * 当天的年月日，如20240101
     */
    public static String getYmd() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
