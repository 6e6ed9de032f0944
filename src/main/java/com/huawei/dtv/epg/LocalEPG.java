/*
 * Fetches programme guide events for channels through one EPGCommandExecutor created in the
 * constructor. Null channels, negative channel or event IDs and non-positive counts are rejected
 * before any executor call. Most methods return the executor's answer directly. The time-window
 * getEvents builds an EPGEventFilter from a start second and a duration, converting times with
 * LocalTimeManager. It then pulls results in pages of 1000, moving the filter's start time forward
 * when a full page comes back. Invalid input yields null for lookups and -1 for the int-returning
 * calls.
 */
package com.huawei.dtv.epg;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * For EPG information management.
 *
 */
public class LocalEPG extends EPG {
    private static final String TAG = "LocalEPG";
    /**
     * Page size for the windowed getEvents loop; a page with fewer events than this is taken as
     * the last one.
     */
    private static final int ONETIME_OBTAINED_NUMBER = 1000;
    private EPGCommandExecutor mEPGCommandExecutor = null;

    /**
     * The constructor.
     */
    public LocalEPG() {
        Log.d(TAG, "public LocalEPG(LocalDTV localDTV)");

        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    @Override
    public EPGEvent getEventById(Channel channel, int eventID) {
        EPGEvent epgEvent = null;
        if (((null == channel) || channel.getChannelID() < 0) || (eventID < 0)) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return epgEvent;
        }

        Log.d(TAG, "getEpgEventByEventID(ChannelID = " + channel.getChannelID()
                + ",eventID = " + eventID + ")");
        return mEPGCommandExecutor.epgGetEpgByEventID(channel, eventID);
    }

    @Override
    public List<EPGEvent> getEvents(Channel channel, int startSecond, int duration) {
        List<EPGEvent> events = null;

        // The window must start at or after second 0 and last at least one second. On failure this
        // returns null rather than an empty list, so callers must check for null.
        if (((null == channel) || channel.getChannelID() < 0) || (startSecond < 0)
                || (duration <= 0)) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return events;
        }
        Log.d(TAG, "getEPGEvents(ChannelID = " + channel.getChannelID()
                + ",startTime = " + startSecond + ",duration = " + duration + ")");

        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(channel);
        Date startDate = new LocalTimeManager().secondToDate(startSecond);
        Log.d(TAG, "startDate = " + startDate.toString());
        filter.setStartTime(startDate);

        // The calendar is cloned so that setting it to the window start leaves the instance
        // returned by LocalTimeManager unchanged.
        Calendar startCal = new LocalTimeManager().getCalendarTime();
        Calendar mStartCalendar = null;
        if (null != startCal) {
            mStartCalendar = (Calendar) startCal.clone();
        }
        // The end of the time window is only set when a calendar is available.
        Date endDate = null;
        if (null != mStartCalendar) {
            mStartCalendar.setTime(startDate);
            filter.setStartTimeCalendar(mStartCalendar);

            // Worked example: startSecond 3600 and duration 7200 give endtime 10800, which
            // secondToDate turns into the end of the window.
            int endtime = startSecond + duration;
            Log.d(TAG, "endTime = " + endtime);
            endDate = new LocalTimeManager().secondToDate(endtime);
            Log.d(TAG, "endDate = " + endDate.toString());
            filter.setEndTime(endDate);

            Calendar mEndCalendar = (Calendar) mStartCalendar.clone();
            mEndCalendar.setTime(endDate);
            filter.setEndTimeCalendar(mEndCalendar);
        }

        events = new ArrayList<EPGEvent>();
        // Fetch events page by page until a short page or the end date is passed.
        for (int i = 0; true; ++i) {
            Log.d(TAG, "i  = " + i);
            // Offset counts the events already taken under the current start time. i = 0, 1, 2
            // gives offsets 0, 1000, 2000, which is how paging proceeds while the start time is
            // never moved.
            int offset = i * ONETIME_OBTAINED_NUMBER;
            Log.d(TAG, "offset = " + offset);
            List<EPGEvent> eventList = mEPGCommandExecutor.epgGetEPGEvents(filter, offset, ONETIME_OBTAINED_NUMBER);
            if (null == eventList) {
                return events;
            }

            events.addAll(eventList);
            int count = eventList.size();
            Log.d(TAG, "count = " + count);
            if ((count >= 0) && (count < ONETIME_OBTAINED_NUMBER)) {
                Log.d(TAG, "(count >= 0) && (count < ONETIME_OBTAINED_NUMBER)");
                return events;
            }
            // Reached only after a full page of 1000, so count - 1 = 999 indexes that page's last
            // event, whose end time decides whether more pages are needed.
            EPGEvent lastEvent = eventList.get(count - 1);
            if (null == lastEvent) {
                Log.d(TAG, "null == lastEvent");
                return events;
            }
            Date lastEndDate = lastEvent.getEndTime();
            // Without a calendar, endDate stays null and this stop test is skipped, leaving only a
            // short or null page to end the loop.
            if ((null != lastEndDate) && (null != endDate)) {
                Log.d(TAG, "lastEndDate = " + lastEndDate.toString());
                if (lastEndDate.after(endDate)) {
                    Log.d(TAG, "lastEndDate.after(endDate)");
                    return events;
                }
            }

            // Example: if a full page's last event ends at 10:30, before the window end, the start
            // becomes 10:30 and i becomes -1. The loop's ++i turns that into 0, so the next
            // request asks for offset 0 from 10:30.
            if ((null != mStartCalendar) && (null != lastEndDate)) {
                // Cloned from the window-start calendar, so each moved start gets its own calendar
                // and mStartCalendar keeps the original start.
                Calendar stratCalendar = (Calendar) mStartCalendar.clone();
                filter.setStartTime(lastEndDate);
                // The new start time already skips this page, so the offset starts again at 0.
                i = -1;

                if (null != stratCalendar) {
                    stratCalendar.setTime(lastEndDate);
                    filter.setStartTimeCalendar(stratCalendar);
                }
            }
        }
    }

    @Override
    public EPGEvent getFollowEvent(Channel channel) {
        EPGEvent epgEvent = null;
        if ((null == channel) || channel.getChannelID() < 0) {
            Log.d(TAG, "getFollowingEPGEvent:channel parameter is invalid.");
        } else {
            Log.d(TAG, "getFollowingEPGEvent(ChannelID = " + channel.getChannelID()
                    + ")");

            epgEvent = mEPGCommandExecutor.epgGetFollowEvent(channel);
        }
        return epgEvent;
    }

    @Override
    public EPGEvent getPresentEvent(Channel channel) {
        EPGEvent epgEvent = null;

        if ((null == channel) || channel.getChannelID() < 0) {
            Log.d(TAG, "getPresentEPGEvent:channel parameter is invalid.");
        } else {
	        Log.d(TAG, "getPresentEPGEvent(ChannelID = " + channel.getChannelID()
                + ")");

        	epgEvent = mEPGCommandExecutor.epgGetPresentEvent(channel);
        }
		

        return epgEvent;
    }

    @Override
    public List<EPGEvent> getRelevantEvents(EnRelevantType relevantType,
                                            int eventType, int maxEventNum, Channel channel, int eventID) {
        List<EPGEvent> events = null;
        // Every argument except relevantType is checked; relevantType is passed to the executor
        // even when it is null.
        if (((null == channel) || channel.getChannelID() < 0) || (eventID < 0)
                || (maxEventNum <= 0) || (eventType < 0)) {
            Log.d(TAG, "getRelevantEvents or more parameter is invalid.");
            return events;
        }

        Log.d(TAG, "getRelevantEvents(ChannelID = " + channel.getChannelID()
                + ",eventID = " + eventID + ")");
        return mEPGCommandExecutor.epgGetEPGRelevantEvents(relevantType, eventType,
                maxEventNum, channel, eventID);
    }

    @Override
    public List<EPGEvent> getEvents(EPGEventFilter filter, int offset, int count) {
        List<EPGEvent> events = null;

        // The same checks apply to getUtcEvents below: offset 0 is allowed, but count must be at
        // least 1.
        if ((null == filter) || (offset < 0) || (count <= 0)) {
            return events;
        }

        return mEPGCommandExecutor.epgGetEPGEvents(filter, offset, count);
    }

    @Override
    public List<EPGEvent> getUtcEvents(EPGEventFilter filter, int offset, int count) {
        List<EPGEvent> events = null;

        if ((null == filter) || (offset < 0) || (count <= 0)) {
            return events;
        }

        return mEPGCommandExecutor.epgGetUtcEPGEvents(filter, offset, count);
    }

    @Override
    public int setEventLang(String language, String couNtryCode) {
        // Either argument being null gives -1; empty strings are still passed on to the executor.
        if (language == null || couNtryCode == null) {
            return -1;
        }
        return mEPGCommandExecutor.epgSetLang(language, couNtryCode);
    }

    @Override
    public int startEpg(Channel channel) {
        // Only the channel ID is sent to the executor; an invalid channel and a null executor both
        // yield -1.
        if (channel != null && channel.getChannelID() >= 0) {
            if (mEPGCommandExecutor != null) {
                return mEPGCommandExecutor.epgStart(channel.getChannelID());
            }
        }
        return -1;
    }

}
