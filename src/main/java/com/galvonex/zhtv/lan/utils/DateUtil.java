/*
 * Formats and parses dates with SimpleDateFormat in the default locale and builds a new formatter
 * on each call. Formatters that take a timestamp pass it through toMillis, so seconds and
 * milliseconds can be mixed. The difference helpers parse two "yyyy-MM-dd HH:mm:ss" strings and
 * give -1 on failure or when end is before start.
 */
package com.galvonex.zhtv.lan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化。时间戳参数可为毫秒或秒（小于 10^11 的值按秒处理）。
 */
public final class DateUtil {
    private static final String DEFAULT_DATE = "yyyy-MM-dd";
    private static final String[] CHINESE_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] US_WEEK = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private DateUtil() {
    }

    private static long toMillis(long time) {
        // e.g. 1700000000 is read as seconds and becomes 1700000000000 ms, while a 13-digit
        // millisecond value passes through unchanged. A genuine millisecond value under 10^11 is
        // also multiplied.
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * A fresh SimpleDateFormat per call avoids sharing that class, which is not thread-safe,
     * across threads.
     */
    public static String getFormatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    public static String getFormatDate(long time) {
        return getFormatDate(time, DEFAULT_DATE);
    }

    public static String getFormatTime(long time, String pattern) {
        return getFormatDate(time, pattern);
    }

    public static String getFormatCurrentTime(String pattern) {
        return getFormatDate(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentDateString(String pattern) {
        return getFormatCurrentTime(pattern);
    }

    public static String getCurrentDate() {
        return getFormatCurrentTime(DEFAULT_DATE);
    }

    public static String getCurrentHourMinute() {
        return getFormatCurrentTime("HH:mm");
    }

    /**
     * 当前时分，以 separator 分隔，如 "09:05"
     */
    public static String getStringTime(String separator) {
        return getFormatCurrentTime("HH" + separator + "mm");
    }

    private static int dayOfWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the Sunday-first
        // arrays, e.g. Monday is 2, index 1, "Monday".
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getChineseWeek(long time) {
        return CHINESE_WEEK[dayOfWeek(time)];
    }

    /**
     * 星期名称，按给定语言区域（如 zh_CN 得 "星期一"，en_US 得 "Monday"）
     */
    public static String getWeek(long time, Locale locale) {
        // Unlike the array-based helpers, the name comes from the locale's own data, so any
        // supported language works.
        return new SimpleDateFormat("EEEE", locale).format(new Date(toMillis(time)));
    }

    public static String getUSWeek(long time) {
        return US_WEEK[dayOfWeek(time)];
    }

    /**
     * 播放时长，毫秒转 "mm:ss" 或 "h:mm:ss"
     */
    public static String stringForTime(int timeMs) {
        // Negative input clamps to zero. e.g. 3725000 ms is 3725 s, which gives "1:02:05", while
        // 65000 gives "01:05".
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 秒数转 "HH:mm:ss"
     */
    public static String getHour2(long seconds) {
        long s = Math.max(seconds, 0);
        // Hours are not wrapped at 24, e.g. 90061 gives "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    /**
     * 日期字符串转秒级时间戳字符串，解析失败返回空串
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            // Parsing uses the default time zone, and dividing by 1000 drops the milliseconds.
            return parsed == null ? "" : String.valueOf(parsed.getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM" 所在月的天数
     */
    public static int getDaysOfCurMonth(String yearMonth) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If yearMonth fails to parse, the calendar stays at the current time, so the current
            // month's length is returned.
            Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(yearMonth);
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getActualMaximum follows the real calendar, so February of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static long diffMillis(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // A null from parse would throw NullPointerException, which the broad catch turns into
            // -1, the same as a parse failure.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** 两个 "yyyy-MM-dd HH:mm:ss" 之间相差的天数 */
    public static int getDiffDay(String start, String end) {
        long diff = diffMillis(start, end);
        // Integer division truncates, e.g. 47 hours gives 1 day. Because -1 also marks failure, an
        // end before start looks the same as bad input.
        return diff < 0 ? -1 : (int) (diff / (24 * 3600 * 1000L));
    }

    /** 相差的总小时数 */
    public static int getDiffHour(String start, String end) {
        long diff = diffMillis(start, end);
        return diff < 0 ? -1 : (int) (diff / (3600 * 1000L));
    }

    /** 相差的总分钟数 */
    public static int getDiffMinute(String start, String end) {
        long diff = diffMillis(start, end);
        return diff < 0 ? -1 : (int) (diff / (60 * 1000L));
    }
}
