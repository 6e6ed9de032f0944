/*
 * Days of the week starting at SUNDAY, so SUNDAY has ordinal 0.
 */
package com.selnelor.dtv.epg;

/**
 * week define
 */
public enum EnWeekDay {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
