/*
 * Carries a controller time as six ints. The Calendar constructor copies the fields as the
 * Calendar reports them, in that Calendar's time zone, while the no-argument constructor leaves
 * every field 0 for the setters to fill.
 */
package com.belvira.icontrol.jsonentities;

import java.util.Calendar;

/**
 * 控制器时间 (requests 1002/1003): the Calendar fields as they are, month counted from 0.
 */
public class JsonArgsTime {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public JsonArgsTime() {
        super();
    }

    public JsonArgsTime(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March is stored as 2. Add 1 wherever a calendar month
        // number is expected.
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY is the 24-hour field, so 3 pm is stored as 15 and not 3.
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
