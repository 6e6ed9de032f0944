/*
 * Converts a Gregorian year, month and day to a Chinese lunar month and day label, using ICU's
 * ChineseCalendar and fixed tables of Chinese numerals.
 */
package com.galvonex.zhtv.lan.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 公历日期转农历月日，如 "正月初一"、"闰四月十五"。
 */
public class LunarCalender {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_PREFIX = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public String getLunarString(int year, int month, int day) {
        // The month is reduced by 1 because GregorianCalendar counts months from 0.
        // ChineseCalendar's MONTH also starts at 0, so it indexes MONTHS directly.
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return (leap ? "闰" : "") + MONTHS[lunarMonth] + "月" + dayName(lunarDay);
    }

    /**
     * Day 15 gives DAY_PREFIX[1] "十" + NUMBERS[4] "五", and day 21 gives "廿一". The multiples of 10
     * are handled first, because for them day % 10 - 1 would be -1.
     */
    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_PREFIX[day / 10] + NUMBERS[day % 10 - 1];
    }
}
