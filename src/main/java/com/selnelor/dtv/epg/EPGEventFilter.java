/*
 * Collects optional conditions for EPG event queries: channel, weekday, content level and start
 * and end bounds, each bound held both as a Date and as a Calendar. The getters and setters do no
 * checks and no syncing between fields.
 */
package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.Calendar;
import java.util.Date;

/**
 * filter conditions of epg
 */
public class EPGEventFilter {
    private Channel mChannel;
    private EnWeekDay mWeekday;
    private int mContentLevel;
    private Date mStartTime;
    private Date mEndTime;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    /**
     * Starts with every condition unset: each reference is null and the content level is -1.
     */
    public EPGEventFilter() {
        mContentLevel = -1;
        mWeekday = null;
        mStartTime = null;
        mEndTime = null;
        mStartCalendar = null;
        mEndCalendar = null;
        mChannel = null;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        this.mChannel = channel;
    }

    public int getContentLevel() {
        return mContentLevel;
    }

    public void setContentLevel(int type) {
        this.mContentLevel = type;
    }

    public EnWeekDay getWeekday() {
        return mWeekday;
    }

    public void setWeekday(EnWeekDay weekday) {
        this.mWeekday = weekday;
    }

    public Date getStartTime() {
        return this.mStartTime;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that Date change the filter too;
     * the Calendar start bound is not touched.
     */
    public void setStartTime(Date startTime) {
        this.mStartTime = startTime;
    }

    public Calendar getStartTimeCalendar() {
        return this.mStartCalendar;
    }

    /**
     * Independent of setStartTime; the end bound likewise keeps separate Date and Calendar fields.
     */
    public void setStartTimeCalendar(Calendar startTime) {
        this.mStartCalendar = startTime;
    }

    public Date getEndTime() {
        return this.mEndTime;
    }

    public void setEndTime(Date endTime) {
        this.mEndTime = endTime;
    }

    public Calendar getEndTimeCalendar() {
        return this.mEndCalendar;
    }

    public void setEndTimeCalendar(Calendar endTime) {
        this.mEndCalendar = endTime;
    }
}
