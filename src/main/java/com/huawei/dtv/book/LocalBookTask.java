/*
 * Holds the fields of one booking task for the book manager, with plain getters and setters. Ids,
 * duration, event and channel default to -1 and cycle and type default to UNKNOW, and the
 * manager's validation rejects all of these until they are set. The constructor seeds the start
 * Date from the time command executor and falls back to the system clock when that gives null. The
 * start Calendar stays null until it is set.
 */
package com.huawei.dtv.book;

import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;

import java.util.Calendar;
import java.util.Date;

public class LocalBookTask extends BookTask {
    /**
     * Length limit in characters for task names, the same 64 that setName enforces.
     */
    private static final int BOOKTASK_NAME_MAXLEN = 64;
    private int mChannelId = -1;
    private EnTaskCycle mCycle = EnTaskCycle.UNKNOW;
    private int mDuration = -1;
    private int mEventId = -1;
    private int mId = -1;
    private boolean isAdjustByEvent = false;
    private boolean isEnabled = false;
    private String mName = "";
    private EnNetworkType mNetworkType = EnNetworkType.NONE;
    /**
     * Null until set; once set, the manager's validation compares it and ignores the start Date.
     */
    private Calendar mStartDateCalendar = null;
    private TimeManager mTimeManager = null;
    private EnTaskType mType = EnTaskType.UNKNOW;
    /**
     * Defaults to 0, unlike the other integer fields, which start at -1.
     */
    private int mlcn = 0;
    private String mprogName = "";
    private Date mStartDate = null;

    public LocalBookTask() {
        this.mStartDate = new TimeCommandExecutor().timeGetDtvDate();
        // A null from the executor falls back to the system clock, so a new task always starts
        // with a non-null start Date.
        if (this.mStartDate == null) {
            this.mStartDate = new Date();
        }
    }

    @Override
    public int getChannelId() {
        return this.mChannelId;
    }

    @Override
    public EnTaskCycle getCycle() {
        return this.mCycle;
    }

    @Override
    public int getDuration() {
        return this.mDuration;
    }

    @Override
    public int getEventId() {
        return this.mEventId;
    }

    @Override
    public int getId() {
        return this.mId;
    }

    @Override
    public String getName() {
        return this.mName;
    }

    @Override
    public EnNetworkType getSignalType() {
        return this.mNetworkType;
    }

    @Override
    public Date getStartDate() {
        return this.mStartDate;
    }

    @Override
    public Calendar getStartDateCalendar() {
        return this.mStartDateCalendar;
    }

    @Override
    public EnTaskType getType() {
        return this.mType;
    }

    @Override
    public boolean isAdjustByEvent() {
        return this.isAdjustByEvent;
    }

    @Override
    public boolean isEnable() {
        return this.isEnabled;
    }

    @Override
    public void setChannelId(int channelId) {
        this.mChannelId = channelId;
    }

    @Override
    public void setCycle(EnTaskCycle cycle) {
        this.mCycle = cycle;
    }

    @Override
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    @Override
    public void setEventId(int eventId) {
        this.mEventId = eventId;
    }

    @Override
    public void setProgName(String progName) {
        // A null or empty program name is ignored and the previous value, initially the empty
        // string, is kept.
        if (progName != null && progName.length() != 0) {
            this.mprogName = progName;
        }
    }

    @Override
    public void adjustByEvent(boolean adjust) {
        this.isAdjustByEvent = adjust;
    }

    @Override
    public void setEnable(boolean enable) {
        this.isEnabled = enable;
    }

    @Override
    public void setId(int id) {
        this.mId = id;
    }

    @Override
    public void setName(String name) {
        // Null and names under 64 characters are stored as given. A name of 64 or more keeps only
        // its first 64 characters, so a 70-character name loses its last 6.
        if (name == null || name.length() < 64) {
            this.mName = name;
        } else {
            this.mName = name.substring(0, 64);
        }
    }

    @Override
    public void setSignalType(EnNetworkType networkType) {
        this.mNetworkType = networkType;
    }

    @Override
    public void setStartDate(Date startDate) {
        // Accepts null; the manager then rejects the task unless a start Calendar is set.
        this.mStartDate = startDate;
    }

    @Override
    public void setStartDateCalendar(Calendar startDateCalendar) {
        this.mStartDateCalendar = startDateCalendar;
    }

    @Override
    public void setType(EnTaskType type) {
        this.mType = type;
    }

    @Override
    public void setLcn(int lcn) {
        this.mlcn = lcn;
    }

    @Override
    public int getLcn() {
        return this.mlcn;
    }

    @Override
    public String getProgName() {
        return this.mprogName;
    }
}
