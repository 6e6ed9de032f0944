package com.galvonex.zhtv.lan.utils;

import java.util.Calendar;

/**
 * 时间工具。
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * 距现在的友好描述：刚刚、x分钟前、今天 HH:mm、昨天 HH:mm，更早为 yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long span = System.currentTimeMillis() - millis;
        if (span < 0) {
            return DateUtil.getFormatDate(millis, "yyyy-MM-dd HH:mm");
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        }
        long wee = getWeeOfToday();
        if (millis >= wee) {
            return "今天 " + DateUtil.getFormatDate(millis, "HH:mm");
        }
        if (millis >= wee - 24 * 60 * 60 * 1000L) {
            return "昨天 " + DateUtil.getFormatDate(millis, "HH:mm");
        }
        return DateUtil.getFormatDate(millis, "yyyy-MM-dd");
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
