package com.galvonex.zhtv.lan.utils;

import java.util.Calendar;

/**
 * 时间工具。
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * 今天 0 点的毫秒时间戳
     */
    public static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
