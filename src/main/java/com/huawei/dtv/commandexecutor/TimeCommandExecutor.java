/*
 * Converts between Calendar, Date, DtvDate and second counts, and drives the DTV service's clock
 * settings. Date-time requests carry the interface token, a command code, the year, the 1-based
 * month, day, hour, minute and second, then two zero ints. Replies start with a status int, 0
 * meaning success, followed by the payload. Calendar results use a time zone built from the
 * service's zone and daylight values, while Date results use the JVM default zone.
 * Local-versus-UTC adjustments add or remove the zone and DST offsets that Calendar reports for
 * the instant in question.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import com.huawei.dtv.HiDtvMediaPlayer;

public class TimeCommandExecutor extends CommandExecutor{
    /**
     * Plain holder whose month is 1-based: converters add 1 when reading a Calendar and subtract 1
     * when building one. Its fields are package-private and are read directly by the methods here.
     */
    public static class DtvDate{
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        public DtvDate(int year, int month, int day, int hour, int minute,int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

    }
    
    
    /**
     * Copies the fields as seen in the calendar's own zone, with no shift; for example, MONTH 0
     * becomes month 1. It reads from a clone, so the caller's object is not the one queried.
     */
    public DtvDate timeCalendar2DtvDate(Calendar time) {
        Log.d("HiDtvMediaPlayer", "timeCalendar2DtvDate()");
        Calendar calendar = (Calendar)time.clone();
        
      int offset = timeGetDtvTimeZone();
        
        DtvDate dtvDate = new DtvDate(calendar.get(Calendar.YEAR), 
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
        
        return dtvDate;
    }
    
    /**
     * Builds a GMT+hh:mm / GMT-hh:mm time zone from an offset in seconds.
     */
    public TimeZone timeConvertTimeZone(int zoneMinutes){
        String ret = "GMT";
        // Integer division drops leftover seconds. For example, 19800 gives 330 minutes and
        // "GMT+05:30", while -19800 gives "GMT-05:30".
        int totalMinutes = zoneMinutes / 60;
        
        if (totalMinutes > 0){
            ret += "+";
            ret += String.format(Locale.ROOT, "%02d:%02d", totalMinutes / 60, totalMinutes % 60);
        } else if (totalMinutes < 0){
            ret += "-";
            int utc = 0 - totalMinutes;
            ret += String.format(Locale.ROOT, "%02d:%02d", utc / 60, utc % 60);
        } else {
            // Any input between -59 and 59 lands here, logs, and leaves the string as "GMT", so a
            // GMT zone is returned.
            Log.e("HiDtvMediaPlayer", "invalid zone Minutes");
        }
        
        return TimeZone.getTimeZone(ret);
    }

    public DtvDate timeDate2DtvDate(Date date) {
        Log.e("HiDtvMediaPlayer", "timeDate2DtvDate() should not be used.");
        return new DtvDate(2000, 1, 1, 0, 0, 0);
    }
    
    public int timeDateToSecond(Date date, boolean isUTC) {
        int result = 0;
        
        // A null date returns 0, the same value a failed service call produces.
        if (null == date) {
            return 0;
        }
        
        // This calendar is in the JVM default zone; its zone offset is read further down for the
        // local-time correction.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Read after setTime, so this DST offset is the given date's, not the current moment's.
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_DATETIME_TO_SECOND);
        // The deprecated getters give fields in the JVM default zone. Adding 1900 and 1 converts
        // them to the calendar year and the 1-based month the service expects.
        sendParcel.writeInt(date.getYear() + 1900);
        sendParcel.writeInt(date.getMonth() + 1);
        sendParcel.writeInt(date.getDate());
        sendParcel.writeInt(date.getHours());
        sendParcel.writeInt(date.getMinutes());
        sendParcel.writeInt(date.getSeconds());
        sendParcel.writeInt(0);
        sendParcel.writeInt(0);
        
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        
        int timeZchange = calendar.get(Calendar.ZONE_OFFSET);

        // The reply is a status followed by the second count. When the status is nonzero, result
        // stays 0.
        int ret = replyParcel.readInt();
        if (0 == ret) {
            result = replyParcel.readInt();
            if (!isUTC) {    // local time: subtract zone and DST offsets
                // For example, at UTC+8 without DST this is 28800000 / 1000 + 0, so 28800 seconds
                // are subtracted.
                int change = timeZchange / 1000 + dstOffset / 1000;
                result -= change; 
            }
            
        }

        sendParcel.recycle();
        replyParcel.recycle();
        
        return result;
    }

    
    /**
     * Costs two extra service calls, one for the daylight value and one for the zone value, before
     * the calendar is built.
     */
    public Calendar timeDtvDate2Calendar(DtvDate dtvDate) {
        Calendar  retCalendar;
        
        //get local time zone in seconds
        int localDelay = timeGetDtvDaylight()*3600;
        // The zone value is treated as minutes and daylight as hours. For example, zone 60 with
        // daylight 1 gives 3600 + 3600 = 7200 seconds, which becomes "GMT+02:00".
        int offset = timeGetDtvTimeZone() * 60;
        offset += localDelay;
        
        retCalendar = Calendar.getInstance(timeConvertTimeZone(offset));
        
        // set does not clear MILLISECOND, so the result keeps the milliseconds of the moment
        // getInstance ran.
        retCalendar.set(dtvDate.year, dtvDate.month - 1, dtvDate.day,             
                dtvDate.hour, dtvDate.minute, dtvDate.second);

        return retCalendar;
    }

    public Date timeDtvDate2date(DtvDate dtvDate) {
        
        Log.e("HiDtvMediaPlayer", "timeDtvDate2date() should not be used.");
        
        // The fields are interpreted in the JVM default zone, not the service's zone.
        Date date = new Date(dtvDate.year - 1900, 
                dtvDate.month - 1,
                dtvDate.day,             
                dtvDate.hour, 
                dtvDate.minute, 
                dtvDate.second);       
        Log.d("HiDtvMediaPlayer", "retDate = " + date.toString());
        return date;
    }
    
    /**
     * Sends the DtvDate as is, because its month is already 1-based, and applies no zone
     * correction. It returns 0 when the status is nonzero.
     */
    public int timeDtvDateToSecond(DtvDate dtvDate) {
       int result = 0;
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_DATETIME_TO_SECOND);
        sendParcel.writeInt(dtvDate.year);
        sendParcel.writeInt(dtvDate.month);
        sendParcel.writeInt(dtvDate.day);
        sendParcel.writeInt(dtvDate.hour);
        sendParcel.writeInt(dtvDate.minute);
        sendParcel.writeInt(dtvDate.second);
        sendParcel.writeInt(0);
        sendParcel.writeInt(0);
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        
        int ret = replyParcel.readInt();
        if (0 == ret) {
            result = replyParcel.readInt();
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return result;
    }
    
    
    /**
     * Returns null when the status is nonzero; otherwise the reply carries six date-time ints
     * after the status.
     */
    public Calendar timeGetDtvCalendar() {
        Calendar retCalendar = null;
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_GET_DATE_TIME);
        
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        int ret = replyParcel.readInt();
        if (0 == ret) {
            int dtvYear = replyParcel.readInt();
            int dtvMonth = replyParcel.readInt();
            int dtvDate = replyParcel.readInt();
            int dtvHour = replyParcel.readInt();
            int dtvMinute = replyParcel.readInt();
            int dtvSecond = replyParcel.readInt();
            
            DtvDate dtvCurrentDate = new DtvDate(dtvYear, dtvMonth, dtvDate,
                    dtvHour, dtvMinute, dtvSecond);
            
            // Makes two more service calls, so one invocation of this method costs three requests.
            retCalendar = timeDtvDate2Calendar(dtvCurrentDate);
            
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return retCalendar;
    }

    /**
     * Sends the same request as timeGetDtvCalendar, but builds the Date in the JVM default zone.
     * The two results can therefore denote different instants when that zone differs from the
     * service's zone.
     */
    public Date timeGetDtvDate() {
        Date retDate = null;
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_GET_DATE_TIME);
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        int ret = replyParcel.readInt();
        if (0 == ret) {
            int dtvYear = replyParcel.readInt();
            int dtvMonth = replyParcel.readInt();
            int dtvDate = replyParcel.readInt();
            int dtvHour = replyParcel.readInt();
            int dtvMinute = replyParcel.readInt();
            int dtvSecond = replyParcel.readInt();
            
            retDate = new Date(dtvYear - 1900, dtvMonth - 1, dtvDate,             
                    dtvHour, dtvMinute, dtvSecond);
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return retDate;
    }
    
    /**
     * timeDtvDate2Calendar multiplies this value by 3600, treating it as hours.
     */
    public int timeGetDtvDaylight() {
      return executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_DAYLIGHT_SAVING);
    }   


    /**
     * timeDtvDate2Calendar multiplies this value by 60, treating it as minutes.
     */
    public int timeGetDtvTimeZone() {
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_TIME_ZONE);
    }

    
    public int timeGetSleepTime() {
        Log.d("HiDtvMediaPlayer", "getIsSyncedTime");
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_CUR_SLEEP_DURATION);
    }

    /**
     * Only a reply of 1 gives true; the next two flag getters follow the same rule.
     */
    public boolean timeGetSyncDaylightFlag() {
        int ret = executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG);
        return ret == 1;
    }
    
    
    public boolean timeGetSyncTimeFlag() {
        int ret = executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG);
        return ret == 1;
    }


    public boolean timeGetSyncTimeZoneFlag() {
        int ret = executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG);
        return ret == 1;
    }
    

    public int timeGetTDTStatus() {
        return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG);
    }
    
    
    public int timeGetTOTStatus() {
        return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG);
    }
    
    
    /**
     * With isUTC true, the local zone and DST offsets at that moment are added before the 2312
     * query. For example, UTC+8 without DST adds 28800. Returns null on failure.
     */
    public Date timeSecondToDate(int seconds, boolean isUTC) {
        
        Date retDate = null;
        int utTime = seconds;
        if (isUTC) {
            Calendar calendar = Calendar.getInstance();
            // The 1000L forces long multiplication; in int, any value above about 2,147,483
            // seconds would overflow.
            calendar.setTimeInMillis(seconds * 1000L);
            int dstOffset = calendar.get(Calendar.DST_OFFSET);
            int timeZchange = calendar.get(Calendar.ZONE_OFFSET);
            int change = timeZchange / 1000 + dstOffset / 1000;
            // The offsets come from the given instant, so DST counts only when it is active then.
            // For example, at UTC+1 with DST active, 7200 is added.
            utTime += change;
        }
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_SECOND_TO_DATETIME);
        sendParcel.writeInt(utTime);
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        
        int ret = replyParcel.readInt();
        if (0 == ret) {
            int dtvYear = replyParcel.readInt();
            int dtvMonth = replyParcel.readInt();
            int dtvDate = replyParcel.readInt();
            int dtvHour = replyParcel.readInt();
            int dtvMinute = replyParcel.readInt();
            int dtvSecond = replyParcel.readInt();
            
            // Two further ints follow the date fields; they are read and discarded.
            replyParcel.readInt();
            replyParcel.readInt();

            // Built in the JVM default zone. retDate stays null when the status is nonzero.
            retDate = new Date(dtvYear - 1900, dtvMonth - 1, dtvDate,             
                    dtvHour, dtvMinute, dtvSecond);
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return retDate;
    }

    /**
     * Fields are read in the calendar's own zone with no shift. A null calendar or any nonzero
     * status returns -1, and success returns 0.
     */
    public int timeSetDtvCalendar(Calendar calendar) {
        
        int ret = -1;
        if (null == calendar) {
            return ret;
        }
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_SET_DATE_TIME);
        sendParcel.writeInt(calendar.get(Calendar.YEAR));
        sendParcel.writeInt(calendar.get(Calendar.MONTH) + 1);
        sendParcel.writeInt(calendar.get(Calendar.DAY_OF_MONTH));
        sendParcel.writeInt(calendar.get(Calendar.HOUR_OF_DAY));
        sendParcel.writeInt(calendar.get(Calendar.MINUTE));
        sendParcel.writeInt(calendar.get(Calendar.SECOND));
        sendParcel.writeInt(0);
        sendParcel.writeInt(0);
        
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);      
        
        if (0 == replyParcel.readInt()) {
            ret = 0;
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return ret;        
    }

    /**
     * Maps true to 1 and false to 0; timeSetTimeToSystem and the three sync methods below use the
     * same mapping.
     */
    public int timeSetDtvDaylight(boolean isDaylight) {
        if (isDaylight) {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_SET_DAYLIGHT_SAVING, 1);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_SET_DAYLIGHT_SAVING, 0);
        }
        
    }

    /**
     * Passes the value straight to the service and returns the helper's int result.
     */
    public int timeSetDtvTimeZone(int minute) {
       return executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_SET_TIME_ZONE, minute);
        
    }
    
    public int timeSetTime(Date date) {
        int ret = -1;
        Calendar calendar;
        
        // A null date returns -1 before any request is built.
        if (null == date) {
            return ret;
        }
        
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_TMCTL_SET_DATE_TIME);
        
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        int timeZchange = calendar.get(Calendar.ZONE_OFFSET);
        long change = (timeZchange + dstOffset);// shift local time back to UTC
        // Shifts the caller's Date in place by the date's zone plus DST offset. For example,
        // UTC+2 subtracts 7,200,000 ms, so the caller sees the modified value afterward.
        date.setTime(date.getTime() - change);

        calendar.setTime(date);  
        // After the shift, the getters yield the UTC wall-clock time. For example, 10:00 local at
        // UTC+2 is sent as 08:00.
        sendParcel.writeInt(date.getYear() + 1900);
        sendParcel.writeInt(date.getMonth() + 1);
        sendParcel.writeInt(date.getDate());
        sendParcel.writeInt(date.getHours());
        sendParcel.writeInt(date.getMinutes());
        sendParcel.writeInt(date.getSeconds());
        sendParcel.writeInt(0);
        sendParcel.writeInt(0);
        
        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);      
        
        // Any nonzero status leaves -1, so the service's specific error code is not passed on.
        if (0 == replyParcel.readInt()) {
            ret = 0;
        }
        
        sendParcel.recycle();
        replyParcel.recycle();
        
        return ret;        
    }
    
    public int timeSetTimeToSystem(boolean timeToSystem) {
        if (timeToSystem) {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_SET_TIME_TO_SYSTEM, 1);
        }
        else {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_SET_TIME_TO_SYSTEM, 0);
        }
        
    }

    public int timeSetWakeupInternal(int sleepInternal) {
        Log.d("HiDtvMediaPlayer", "getIsSyncedTime");
        
       return executeCommandGetInt(HiDtvMediaPlayer.CMD_TMCTL_SET_WAKEUP_INTERVAL, sleepInternal);
    }

    
    public int timeSyncDaylight(boolean isSync) {
        if (isSync) {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG, 1);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG, 0);
        }
    }

    public int timeSyncTime(boolean isSync) {
        if (isSync) {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV, 1);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV, 0);
        }

    }

    public int timeSyncTimeZone(boolean isSync) {

        if (isSync) {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV, 1);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV, 0);
        }
    }


}
