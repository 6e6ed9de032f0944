/*
 * Static helpers for checking collection emptiness, converting dp and pixels, formatting dates and
 * weekdays, testing numeric strings and finding the external storage path. Date helpers use fixed
 * patterns with Locale.CHINA and build a new SimpleDateFormat on each call, so no formatter state
 * is shared between threads. Most failures return an empty string or null instead of throwing. The
 * private constructor keeps the class from being instantiated.
 */
package com.baidu.duer.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * util类.
 */
public final class Util {

    private static final String TAG = Logs.makeLogTag(Util.class.getSimpleName());

    private Util() {
    }

    public static boolean checkNonEmpty(@Nullable Collection<?> collection) {
        // null counts as empty, so the result is true only for a non-null collection with at least
        // one element.
        return !(collection == null || collection.isEmpty());
    }

    public static boolean checkNonEmpty(@Nullable Map<?, ?> map) {
        return !(map == null || map.isEmpty());
    }

    public static int px2dip(@NonNull Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. At
        // density 2.0, 45px gives 22.5 + 0.5 = 23.0, so 23dp.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(@NonNull Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // At density 1.5, 10dp gives 15.0 + 0.5 = 15.5, which truncates to 15px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取日期的 时:分
     * @param dateDate
     * @return
     */
    public static String getDayOfTime(@NonNull Date dateDate) {
        if (dateDate == null) {
            return "";
        }
        String time = "";
        int hour = 0;
        int minute = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateDate);

        if (calendar != null) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        // HOUR_OF_DAY is 0 to 23, so a time of 14:30 gives "14:30".
        time = hour + ":" + minute;
        return time;
    }

    public static String getDayOfTime(@NonNull String dateDate) {
        String time = "";
        int hour = 0;
        int minute = 0;
        // An unparseable string makes parseDateToCalendar return null, so hour and minute keep
        // their 0 defaults and the result is "0:0".
        Calendar calendar = parseDateToCalendar(dateDate);

        if (calendar != null) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        time = hour + ":" + minute;
        return time;
    }

    public static Calendar getCalendar(@NonNull String dateDate) {
        Calendar calendar = null;
        // The string must match yyyy-MM-dd HH:mm:ss. Otherwise the result is null.
        calendar = parseDateToCalendar(dateDate);
        calendar = parseDateToCalendar(dateDate);
        return calendar;
    }

    /**
     * 获取日期是星期几
     * @param dateDate
     * @param type 0：代表"周" 1：代表"星期"
     * @return
     */
    public static String getDayOfWeek(@NonNull Date dateDate, int type) {
        if (dateDate == null) {
            return "";
        }
        String day = "";
        int week = -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateDate);

        if (calendar != null) {
            week = calendar.get(Calendar.DAY_OF_WEEK);
        }

        // DAY_OF_WEEK runs from SUNDAY through SATURDAY. type 1 picks the 星期 form, and any other
        // type picks the 周 form, so a Monday with type 0 gives 周一.
        switch (week) {
            case Calendar.SUNDAY: {
                if (type == 1) {
                    day = "星期日";
                } else {
                    day = "周日";
                }

                break;
            }
            case Calendar.MONDAY: {
                if (type == 1) {
                    day = "星期一";
                } else {
                    day = "周一";
                }
                break;
            }
            case Calendar.TUESDAY: {
                if (type == 1) {
                    day = "星期二";
                } else {
                    day = "周二";
                }
                break;
            }
            case Calendar.WEDNESDAY: {
                if (type == 1) {
                    day = "星期三";
                } else {
                    day = "周三";
                }
                break;
            }
            case Calendar.THURSDAY: {
                if (type == 1) {
                    day = "星期四";
                } else {
                    day = "周四";
                }
                break;
            }
            case Calendar.FRIDAY: {
                if (type == 1) {
                    day = "星期五";
                } else {
                    day = "周五";
                }
                break;
            }
            case Calendar.SATURDAY: {
                if (type == 1) {
                    day = "星期六";
                } else {
                    day = "周六";
                }
                break;
            }
            default:
                break;
        }
        return day;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss字符串转换成yyyy年MM月dd日字符串
     *
     * @param date
     * @return
     */
    public static String formatDate(@NonNull String date, @NonNull String type) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = null;
        // Only "year" and "month" are recognised. Any other type leaves sdf2 null, and the input
        // is still parsed but "" is returned.
        if ("year".equals(type)) {
            sdf2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if ("month".equals(type)) {
            sdf2 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        }

        String dateStr = "";
        try {
            Date date1 = null;
            // A string that does not match the input pattern throws here. It is caught, and "" is
            // returned.
            date1 = sdf1.parse(date);
            if (sdf2 != null) {
                dateStr = sdf2.format(date1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 将yyyy-MM-dd字符串转换成yyyy年MM月dd日字符串
     *
     * @param date
     * @return
     */
    public static String formatDateYear(@NonNull String date, @NonNull String type) {
        // This is the same as the formatter above, but the input has no time part.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf2 = null;
        if ("year".equals(type)) {
            sdf2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if ("month".equals(type)) {
            sdf2 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        }

        String dateStr = "";
        try {
            Date date1 = null;
            date1 = sdf1.parse(date);
            if (sdf2 != null) {
                dateStr = sdf2.format(date1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 将Date转换成字符串
     *
     * @param type 为year ,格式为 yyyy年MM月dd日，为month 格式为 MM月dd日
     * @param date
     * @return
     */
    public static String formatDate(@NonNull Date date, @NonNull String type) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = null;
        if ("year".equals(type)) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else if ("month".equals(type)) {
            sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        }

        // An unrecognised type returns null here, whereas the string overloads return "".
        if (sdf != null) {
            return sdf.format(date);
        }
        return null;
    }

    public static Calendar parseDateToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Any exception from parsing, such as a mismatched pattern, is caught and gives null
            // instead of a Calendar.
            calendar.setTime(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return calendar;
    }

    /**
     * 判断字符串是否为数字
     *
     * @param str  字符串
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit. A sign or decimal point fails, so "-1"
            // and "1.5" are false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取手机中sd的路径
     */
    public static String getSDPath() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        String path;
        // When external storage is not mounted, the method returns "" instead of a path.
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory().toString();// 获取跟目录
            return path;
        } else {
            Logs.e(TAG, "sdCard is not exit");
            return "";
        }
    }
}
