/*
 * Declares a read-only view of one EPG event, except for the booked flag. Start and end times come
 * as UTC ints, Calendar and Date, and longer text comes through IExtendedDescription, alongside
 * parental, CRID and four content-level values.
 */
package com.selnelor.dtv.epg;

import java.util.Calendar;
import java.util.Date;

/**
 * epg event
 */
public abstract class EPGEvent {

    public abstract String getEventName();

    public abstract String getShortDescription();

    public abstract int getUtcStartTime();

    public abstract int getUtcEndTime();

    public abstract int getEventId();

    public abstract int getDuration();

    public abstract Calendar getStartTimeCalendar();

    public abstract Calendar getEndTimeCalendar();

    public abstract Date getStartTime();

    public abstract Date getEndTime();

    public abstract int getRunningStatus();

    public abstract IExtendedDescription getExtendedDescription();

    /**
     * The only mutator here; isBooked reads the flag back.
     */
    public abstract void setBookedStatus(boolean flag);

    public abstract boolean isBooked();

    public abstract boolean isScramble();

    public abstract String getParentCountryCode();

    public abstract int getParentLockLevel();

    public abstract int getChannelId();

    public abstract String getCridProgramme();

    public abstract String getCridSeries();

    public abstract int getContentLevel1();

    public abstract int getContentLevel2();

    public abstract int getContentLevel3();

    public abstract int getContentLevel4();
}
