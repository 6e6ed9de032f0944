/*
 * Holds one programme guide event as plain fields, filled through setters and read back through
 * getters. IDs default to -1 and the name and country code to empty strings. The CRIDs and the
 * short and extended descriptions are not stored; each call asks an EPGCommandExecutor, created in
 * the constructor, using the current channel and event IDs. Because of that, setChannelId and
 * setEventId must be called before those getters are used. Start and end dates default to the
 * moment of construction, and the calendars stay null until their setters run.
 */
package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;

import java.util.Calendar;
import java.util.Date;

/**
 * For Local Event Schedule Table.
 *
 */
public class LocalEPGEvent extends EPGEvent {

    /**
     * This pair of IDs is the key for every executor lookup in this class; each is -1 until it is
     * set.
     */
    private int mChannelId = -1;
    private int mEventId = -1;
    /**
     * Kept apart from the Date and Calendar fields; setting one form does not update the others.
     */
    private int mUtcStartTime;
    private int mUtcEndTime;

    /**
     * Defaults to false, so isScramble reports true until setFreeCA(true) is called.
     */
    private boolean mFreeCA = false;
    private int mParentLockLevel = -1;
    private String mCountryCode = "";
    /**
     * Each event gets its own Date for the instant it was created, so an unset start or end time
     * is that instant rather than null.
     */
    private Date mStartTime = new Date();
    private Date mEndTime = new Date();
    private Calendar mStartCalendar = null;
    private Calendar mEndCalendar = null;
    private int mDuration = -1;
    private String mEventName = "";
    private int mContentLevel1;
    private int mContentLevel2;
    private int mContentLevel3;
    private int mContentLevel4;
    private int mRunningStatus = 0;
    private boolean isBook = false;
    private EPGCommandExecutor mEPGCommandExecutor = null;
    private HiDtvMediaPlayer mHiDtvMediaPlayer = null;

    /**
     * LocalEPGEvent Constructor.
     *
     * @param mediaPlayer  mediaPlayer.
     */
    public LocalEPGEvent(HiDtvMediaPlayer mediaPlayer) {
        mHiDtvMediaPlayer = mediaPlayer;
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    @Override
    public int getContentLevel2() {
        return mContentLevel2;
    }

    @Override
    public int getUtcEndTime() {
        return mUtcEndTime;
    }

    @Override
    public int getUtcStartTime() {
        return mUtcStartTime;
    }

    @Override
    public int getContentLevel1() {
        return mContentLevel1;
    }

    @Override
    public int getContentLevel3() {
        return mContentLevel3;
    }

    @Override
    public int getContentLevel4() {
        return mContentLevel4;
    }

    @Override
    public String getCridProgramme() {
        // Queries the executor on each call instead of caching, so the result follows any later
        // change to the channel or event ID.
        return mEPGCommandExecutor.epgGetCridProgramme(mChannelId, mEventId);
    }

    @Override
    public String getCridSeries() {
        return mEPGCommandExecutor.epgGetCridSeries(mChannelId, mEventId);
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public Date getEndTime() {
        return mEndTime;
    }

    @Override
    public Calendar getEndTimeCalendar() {
        return mEndCalendar;
    }

    @Override
    public int getEventId() {
        return mEventId;
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    @Override
    public IExtendedDescription getExtendedDescription() {
        return mEPGCommandExecutor.epgGetDetailDescription(mChannelId, mEventId);
    }

    @Override
    public String getParentCountryCode() {
        return mCountryCode;
    }

    @Override
    public int getParentLockLevel() {
        return mParentLockLevel;
    }

    @Override
    public int getRunningStatus() {
        return mRunningStatus;
    }

    @Override
    public String getShortDescription() {
        return mEPGCommandExecutor.epgGetShortDescription(mChannelId, mEventId);
    }

    @Override
    public Date getStartTime() {
        return mStartTime;
    }

    @Override
    public Calendar getStartTimeCalendar() {
        return mStartCalendar;
    }

    @Override
    public boolean isScramble() {
        return !mFreeCA;
    }

    @Override
    public boolean isBooked() {
        return isBook;
    }

    @Override
    public void setBookedStatus(boolean booked) {
        isBook = booked;
    }

    /**
     * True means the event is free to view, which makes isScramble return false.
     */
    public void setFreeCA(boolean mAvailable) {
        this.mFreeCA = mAvailable;
    }

    /**
     * Stores the given reference as is; a null here makes getEndTime return null. LocalEPG's
     * paging then skips both its end-date stop test and its start-time move.
     */
    public void setEndTime(Date mEndTime) {
        this.mEndTime = mEndTime;
    }

    public void setStartTime(Date mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setEndTimeCalendar(Calendar mEndCalendar) {
        this.mEndCalendar = mEndCalendar;
    }

    public void setStartTimeCalendar(Calendar mStartCalendar) {
        this.mStartCalendar = mStartCalendar;
    }

    public void setChannelId(int object) {
        mChannelId = object;
    }

    public void setContentLevel2(int mContentLevel2) {
        this.mContentLevel2 = mContentLevel2;
    }

    public void setContentLevel1(int mContentLevel1) {
        this.mContentLevel1 = mContentLevel1;
    }

    public void setContentLevel3(int mContentLevel3) {
        this.mContentLevel3 = mContentLevel3;
    }

    public void setContentLevel4(int mContentLevel4) {
        this.mContentLevel4 = mContentLevel4;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setName(String name) {
        mEventName = name;
    }

    public void setEventId(int point) {
        mEventId = point;
    }

    public void setParentCountryCode(String point) {
        this.mCountryCode = point;
    }

    public void setParentLockLevel(int parentLockLevel) {
        this.mParentLockLevel = parentLockLevel;
    }

    public void setRunningStatus(int runningStatus) {
        this.mRunningStatus = runningStatus;
    }

    public void setUtcStartTime(int utcStartTime) {
        this.mUtcStartTime = utcStartTime;
    }

    public void setUtcEndTime(int utcEndTime) {
        this.mUtcEndTime = utcEndTime;
    }

    @Override
    public int getChannelId() {
        return mChannelId;
    }

}
