/*
 * Turns timestamp strings and Date values into Chinese date labels, clock times and weekday names.
 * Strings are parsed with a new SimpleDateFormat on each call, since that class is not
 * thread-safe. The result is then reformatted by one of two named output patterns: "year" gives
 * year, month and day, and "month" gives month and day. Parse failures are caught and printed
 * rather than thrown.
 */
package com.baidu.duer.common.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /**
     * Only these two pattern names select an output format; any other name leaves the formatter
     * null.
     */
    private static final String PATTERN_YEAR = "year";
    private static final String PATTERN_MONTH = "month";

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(@NonNull String time, @NonNull String pattern) {
        String resultString = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat formatPattern = null;
        if (PATTERN_YEAR.equals(pattern)) {
            formatPattern = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if (PATTERN_MONTH.equals(pattern)) {
            formatPattern = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        }
        try {
            Date date = format.parse(time);
            if (formatPattern != null) {
                resultString = formatPattern.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * Works like formatDate, but the input carries only yyyy-MM-dd. A string with a trailing time
     * part still parses from its leading date, while one lacking the date form fails and returns
     * "".
     */
    public static String formatDateYear(@NonNull String time, @NonNull String pattern) {
        String resultString = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat formatPattern = null;
        if (PATTERN_YEAR.equals(pattern)) {
            formatPattern = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if (PATTERN_MONTH.equals(pattern)) {
            formatPattern = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        }
        try {
            Date date = format.parse(time);
            if (formatPattern != null) {
                resultString = formatPattern.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * Returns the parsed Calendar, or null when the text does not parse.
     */
    public static Calendar getCalendar(@NonNull String s) {
        Calendar c = parseDateToCalendar(s);
        return parseDateToCalendar(s);
    }

    /**
     * Fields are not zero-padded, so 08:05 gives "8:5". Unparseable text gives "0:0".
     */
    public static String getDayOfTime(@NonNull String time) {
        Calendar c = parseDateToCalendar(time);
        int hourOfDay = 0;
        int minute = 0;
        if (c != null) {
            hourOfDay = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }
        return hourOfDay + ":" + minute;
    }

    /**
     * type 1 selects the long form 星期X. Any other value gives the short form 周X.
     */
    public static String getDayOfWeek(@NonNull Date date, int type) {
        String week = "";
        final int one = 1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK always matches one of the seven constants below, so the default branch only
        // guards, and week stays "" there.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                if (type == one) {
                    week = "星期日";
                } else {
                    week = "周日";
                }
                break;
            case Calendar.MONDAY:
                if (type == one) {
                    week = "星期一";
                } else {
                    week = "周一";
                }
                break;
            case Calendar.TUESDAY:
                if (type == one) {
                    week = "星期二";
                } else {
                    week = "周二";
                }
                break;
            case Calendar.WEDNESDAY:
                if (type == one) {
                    week = "星期三";
                } else {
                    week = "周三";
                }
                break;
            case Calendar.THURSDAY:
                if (type == one) {
                    week = "星期四";
                } else {
                    week = "周四";
                }
                break;
            case Calendar.FRIDAY:
                if (type == one) {
                    week = "星期五";
                } else {
                    week = "周五";
                }
                break;
            case Calendar.SATURDAY:
                if (type == one) {
                    week = "星期六";
                } else {
                    week = "周六";
                }
                break;
            default:
                break;
        }

        return week;
    }

    public static Calendar parseDateToCalendar(String s) {
        // The Calendar uses the default time zone and locale, and parsing reads from the start of
        // the text. Any exception returns null instead of the current time left in the fresh
        // Calendar.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = format.parse(s);
            calendar.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return calendar;
    }

    /**
     * Uses the same unpadded hour:minute form as the String overload, read in the default time
     * zone.
     */
    public static String getDayOfTime(@NonNull Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }

    public static String formatDate(@NonNull Date date, @NonNull String pattern) {
        SimpleDateFormat formatPattern = null;
        if (PATTERN_YEAR.equals(pattern)) {
            formatPattern = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if (PATTERN_MONTH.equals(pattern)) {
            formatPattern = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        }
        // Unlike the String overloads, an unknown pattern returns null here, not "".
        return formatPattern != null ? formatPattern.format(date) : null;
    }
}
