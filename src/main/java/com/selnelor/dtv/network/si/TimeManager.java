package com.selnelor.dtv.network.si;

import java.util.Calendar;
import java.util.Date;

/**
 * that class for time manager
 */
public abstract class TimeManager {

    /**
     * set wake up internal time.
     *
     * @param minute set wake up internal time
     */
    public abstract int setWakeupInternal(int minute);

    /**
     * get sleep time.
     *
     * @return int
     */
    public abstract int getSleepTime();

    /**
     * set timeZone.
     *
     * @param timeZone the time zone
     */
    public abstract int setTimeZone(int timeZone);

    /**
     * get timeZone.
     *
     * @return int
     */
    public abstract int getTimeZone();

    /**
     * sync timezone.
     *
     * @param syncFlag syncFlag
     * @return int
     */
    public abstract int syncTimeZone(boolean syncFlag);

    /**
     * set daylight.
     *
     * @param daylight daylight
     * @return int
     */
    public abstract int setDaylight(boolean daylight);

    /**
     * get daylight.
     *
     * @return bool
     */
    public abstract boolean getDaylight();

    /**
     * sync daylight.
     *
     * @param syncFlag syncFlag
     * @return int
     */
    public abstract int syncDaylight(boolean syncFlag);

    /**
     * set time.
     *
     * @param date date
     * @return int
     */
    public abstract int setTime(Date date);

    /**
     * get time.
     *
     * @return Date
     */
    public abstract Date getTime();

    /**
     * get calendar time.
     *
     * @return Calendar
     */
    public abstract Calendar getCalendarTime();

    /**
     * set calendar time.
     *
     * @param calendar calendar
     * @return int
     */
    public abstract int setCalendarTime(Calendar calendar);

    /**
     * sync time.
     *
     * @param Sync_Time_flag Sync_Time_flag
     * @return int
     */
    public abstract int syncTime(boolean Sync_Time_flag);

    /**
     * get sync time flag.
     *
     * @return bool
     */
    public abstract boolean getSyncTimeFlag();

    /**
     * get sync timezone flag.
     *
     * @return bool
     */
    public abstract boolean getSyncTimeZoneFlag();

    /**
     * get sync daylight flag.
     *
     * @return bool
     */
    public abstract boolean getSyncDaylightFlag();

    /**
     * set time to system.
     *
     * @param iLoop
     * @return int
     */
    public abstract int setTimeToSystem(boolean iLoop);

    /**
     * second to date.
     *
     * @param second
     * @return Date
     */
    public abstract Date secondToDate(int second);

    /**
     * date to second.
     *
     * @param date
     * @return int
     */
    public abstract int dateToSecond(Date date);

    /**
     * get setting TOT status.
     *
     * @return TOT status
     */
    public abstract int getSettingTOTStatus();

    /**
     * get setting TDT status.
     *
     * @return TDT status
     */
    public abstract int getSettingTDTStatus();
}
