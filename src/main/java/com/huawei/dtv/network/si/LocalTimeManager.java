/*
 * Adapts the platform time-manager API to a TimeCommandExecutor created in the constructor. Each
 * query or setting call is forwarded to one executor method, and its result is returned unchanged.
 * Only three methods add logic of their own: the time-zone getter and setter convert between
 * seconds and the executor's minute-based value, getDaylight turns an integer into a boolean, and
 * setWakeupInternal rejects non-positive input before forwarding.
 */
package com.huawei.dtv.network.si;

import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;

import java.util.Calendar;
import java.util.Date;

public class LocalTimeManager extends TimeManager {

    /**
     * Created once per manager in the constructor and shared by every method; nothing here
     * replaces it afterwards.
     */
    private TimeCommandExecutor mTimeCommandExecutor = null;

    public LocalTimeManager() {
        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * Passes false as the executor's second argument, while secondToDate passes true, so the two
     * conversions do not call the executor with the same flag.
     */
    @Override
    public int dateToSecond(Date date) {
        return mTimeCommandExecutor.timeDateToSecond(date, false);
    }

    @Override
    public Calendar getCalendarTime() {
        return mTimeCommandExecutor.timeGetDtvCalendar();
    }

    @Override
    public boolean getDaylight() {
        int result = mTimeCommandExecutor.timeGetDtvDaylight();
        // Only exactly zero maps to false; any other value, negative ones included, yields true.
        if (result == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getSettingTDTStatus() {
        return mTimeCommandExecutor.timeGetTDTStatus();
    }

    @Override
    public int getSettingTOTStatus() {
        return mTimeCommandExecutor.timeGetTOTStatus();
    }

    @Override
    public int getSleepTime() {
        return mTimeCommandExecutor.timeGetSleepTime();
    }

    @Override
    public boolean getSyncDaylightFlag() {
        return mTimeCommandExecutor.timeGetSyncDaylightFlag();
    }

    @Override
    public boolean getSyncTimeFlag() {
        return mTimeCommandExecutor.timeGetSyncTimeFlag();
    }

    @Override
    public boolean getSyncTimeZoneFlag() {
        return mTimeCommandExecutor.timeGetSyncTimeZoneFlag();
    }

    @Override
    public Date getTime() {
        return mTimeCommandExecutor.timeGetDtvDate();
    }

    /**
     * Multiplies the executor's value by 60, so a value of 330 comes back as 19800.
     */
    @Override
    public int getTimeZone() {
        return mTimeCommandExecutor.timeGetDtvTimeZone() * 60;
    }

    @Override
    public Date secondToDate(int second) {
        return mTimeCommandExecutor.timeSecondToDate(second, true);
    }

    @Override
    public int setCalendarTime(Calendar calendar) {
        return mTimeCommandExecutor.timeSetDtvCalendar(calendar);
    }

    @Override
    public int setDaylight(boolean enable) {
        return mTimeCommandExecutor.timeSetDtvDaylight(enable);
    }

    @Override
    public int setTime(Date date) {
        return mTimeCommandExecutor.timeSetTime(date);
    }

    @Override
    public int setTimeToSystem(boolean syncEnable) {
        return mTimeCommandExecutor.timeSetTimeToSystem(syncEnable);
    }

    /**
     * Integer division truncates toward zero, so any remainder below a full minute is dropped:
     * 19800 becomes 330, and -5430 becomes -90, losing 30 seconds.
     */
    @Override
    public int setTimeZone(int sec) {
        return mTimeCommandExecutor.timeSetDtvTimeZone(sec / 60);
    }

    @Override
    public int setWakeupInternal(int wakeupMinute) {
        // Zero or negative minutes return -1 at once and never reach the executor.
        if (wakeupMinute <= 0) {
            return -1;
        }
        return mTimeCommandExecutor.timeSetWakeupInternal(wakeupMinute);
    }

    @Override
    public int syncDaylight(boolean enable) {
        return mTimeCommandExecutor.timeSyncDaylight(enable);
    }

    @Override
    public int syncTime(boolean enable) {
        return mTimeCommandExecutor.timeSyncTime(enable);
    }

    @Override
    public int syncTimeZone(boolean synFlag) {
        return mTimeCommandExecutor.timeSyncTimeZone(synFlag);
    }
}
