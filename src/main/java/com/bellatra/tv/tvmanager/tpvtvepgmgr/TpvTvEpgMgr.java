/*
 * Serves EPG data for digital TV channels by wrapping a DTV library's channel manager, EPG and
 * time manager behind one shared instance per process. initDTV must run first, and it does its
 * work only when the input manager reports a DTV source: it fills the channel manager, the current
 * lists, the default channel, the EPG and the time manager that the query methods then read. The
 * query methods look up a Channel by number, by ID or by list position, ask the EPG or the channel
 * for events, and copy the needed fields into TpvEpgEvent objects. getEpgEventList requests a
 * window of events around now, trims it to running and future events, and converts each one.
 */
package com.bellatra.tv.tvmanager.tpvtvepgmgr;

import android.app.AlarmManager;
import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnWeekDay;
import com.selnelor.dtv.network.service.Service;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.bellatra.tv.tvmanager.TVGeneralDefs;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TpvTvEpgMgr extends TVManager
{
    private static final String TAG = "TpvTvEpgMgr";
    private static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";
    /**
     * This is 86,400,000 ms, a fixed-length day used by getDateByOffset. For example, an offset of
     * 2 adds 172,800,000 ms.
     */
    private static final long ONE_DAY_MILLS = 24L * 60L * 60L * 1000L;
    private static final int DAY_OFF_SET = 0;
    private static final int WEEKDAY_OFFSET_SEVENTH = 7;
    private static TpvTvEpgMgr instance = null;
    private PlayerManager mPlayerManager = null;
    private Player mPlayer = null;
    private EPG mEPG = null;
    private List<ChannelList> mChannelGroupList = null;
    /**
     * initDTV sets this to the first used group. The channelIndex positions taken by
     * getEventByEventId, getEpgEventList and both descriptor methods index into this list.
     */
    public ChannelList mCurrentChannelList = null;
    private ChannelList mCurDtvList = null;
    private Channel mCurDtvChn = null;
    private ChannelList mCurAtvList = null;
    private TpvTvInputMgr inputMgr = null;
    private AlarmManager mAlarmManager = null;
    
    private Context mContext = null;

    private ChannelManager mChannelManager;

    private DTV mDTV;

    private TimeManager mTimeManager;
    
    private TpvTvEpgMgr(Context context)
    {
        this.mContext = context;
    }
    
    /**
     * 获取单例
     * @param context
     * @return
     */
    public static TpvTvEpgMgr getInstance(Context context)
    {
        // The context is kept only from the first call. Later calls return the first instance
        // whatever context they pass.
        if (instance == null)
        {
            instance = new TpvTvEpgMgr(context);
        }
        
        return instance;
    }
    
    public void initDTV()
    {
        // For a non-DTV source nothing below runs, so every field keeps its previous value, which
        // is null on the first run.
        if (!TpvTvInputMgr.getInstance(mContext).isDTV())
        {
            return;
        }
        
        inputMgr = TpvTvInputMgr.getInstance(mContext);
        
        mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        // mTimeManager is set only here. getDateByOffset falls back to device time without it, and
        // getCurrentEventList reads it directly.
        mTimeManager = mDTV.getNetworkManager().getTimeManager();
        
        if (mChannelManager == null)
        {
            mChannelManager = mDTV.getChannelManager();
        }
        
        if (mChannelManager != null)
        {
            mChannelGroupList = mChannelManager.getUseGroups();
        }

        // The DTV list and channel are filled only while still null, so a repeated call keeps the
        // earlier selection. The default open group type is tried first, and a filter on the
        // channel service type mode is used only if that gives no list.
        if (mCurDtvList == null)
        {
            int dtvGroupType = mChannelManager.getDefaultOpenGroupType();
            mCurDtvList = mChannelManager.getChannelListByGroupType(dtvGroupType);
        }

        if (mCurDtvList == null)
        {
            ChannelFilter filter = new ChannelFilter();
            filter.setGroupType(mChannelManager.getChannelServiceTypeMode());
            
            mCurDtvList = mChannelManager.getChannelList(filter);
        }
        
        if (mCurDtvChn == null)
        {
            mCurDtvChn = mChannelManager.getDefaultOpenChannel();
        }
        
        // With no default open channel, the first entry of the chosen DTV list is used.
        if (mCurDtvChn == null)
        {
            mCurDtvChn = mCurDtvList.getChannelByIndex(0);
        }
        
        mEPG = mDTV.getEPG();
        Locale.getDefault().getLanguage();
          
        // Like the other fields, the current list is filled only once. It stays null when no used
        // groups exist, and the position-based lookups then return empty results.
        if (mCurrentChannelList == null)
        {
            if (mChannelGroupList != null && mChannelGroupList.size() > 0)
            {
                mCurrentChannelList = mChannelGroupList.get(0);
            }
        }
    }

    public ChannelList getCurrentListBySrcId(int srcId)
    {
        if (mCurDtvList != null && mCurDtvChn != null
                && mCurDtvList.getPosByChannelID(mCurDtvChn.getChannelID()) < 0)
        {
            // current channel is not in the list: fall back to the first used group
            List<ChannelList> useGroups = mChannelManager.getUseGroups();
            if (useGroups != null && useGroups.size() != 0)
            {
                // The replacement is stored, so later calls also see the first used group. When no
                // used groups exist, the old list is returned unchanged.
                mCurDtvList = useGroups.get(0);
            }
        }
        
        return mCurDtvList;
    }

    /**
     * Unlike getPresentEvent, start and end times here go through epgTimeSetTimeZone. Description
     * and channelName are not set here, and channelIndex is the caller's value rather than the
     * event's channel ID.
     */
    private TpvEpgEvent convertEpgEvent(EPGEvent epgEvent, int channelIndex)
    {
        if (epgEvent == null)
        {
            return null;
        }

        TpvEpgEvent result = new TpvEpgEvent();
        result.eventId = epgEvent.getEventId();
        result.channelIndex = channelIndex;
        result.startTime = epgTimeSetTimeZone(epgEvent.getStartTimeCalendar(),epgEvent.getStartTime());
        result.endTime = epgTimeSetTimeZone(epgEvent.getEndTimeCalendar(),epgEvent.getEndTime());
        result.duration = epgEvent.getDuration();
        result.strEventName = epgEvent.getEventName();    
        return result;
    }

    /**
     * Setting a calendar to its own zone leaves the instant unchanged, so the result is the
     * calendar's instant when there is one, else the given date, which may be null.
     */
    private Date epgTimeSetTimeZone(Calendar calendar,Date date)
    {
        // Both log lines print the instant in whole seconds since the epoch and guard against a
        // null date.
        Log.v(TAG,"shanshan before set timeZone get date "+date+" seconds:"+(date == null ? null : date.getTime()/1000));
        if (calendar != null)
        {
            calendar.setTimeZone(calendar.getTimeZone());
            date = calendar.getTime();
        }
        Log.v(TAG,"shanshan after set timeZone get date "+date+" seconds:"+(date == null ? null : date.getTime()/1000));
        return date;
    }
    
    public TpvEpgEvent getPresentEvent(int channelIndex)
    {
        TpvEpgEvent epgEvent = new TpvEpgEvent();
        
        // The channel is looked up by its number here, while getFollowingEvent looks it up by ID
        // using the same parameter.
        Channel channel = mChannelManager.getChannelByNo(channelIndex);
        
        // With no present event an empty TpvEpgEvent is returned, as getEventByEventId does. The
        // event's times are copied raw, not passed through epgTimeSetTimeZone.
        EPGEvent epgevent = mEPG.getPresentEvent(channel);
        if (epgevent == null)
        {
            return epgEvent;
        }
        Log.d(TAG,"lry getPresentEvent epgevent.starttime:"+epgevent.getStartTime());
        Log.d(TAG,"lry getPresentEvent epgevent.getEndTime:"+epgevent.getEndTime());
        // The channelIndex stored in the result is the event's channel ID, not the number passed
        // in.
        epgEvent.channelIndex = epgevent.getChannelId();
        epgEvent.channelName = null;
        epgEvent.startTime = epgevent.getStartTime();
        epgEvent.endTime = epgevent.getEndTime();
        epgEvent.duration = epgevent.getDuration();
        epgEvent.strEventName = epgevent.getEventName();
        epgEvent.description = epgevent.getShortDescription();
        epgEvent.videoFormat = null;
        return epgEvent;
    }

    public TpvEpgEvent getFollowingEvent(int channelIndex)
    {
        TpvEpgEvent epgEvent = new TpvEpgEvent();
        
        // An empty TpvEpgEvent comes back when there is no following event, and the times are
        // copied raw, as in getPresentEvent.
        Channel channel = mChannelManager.getChannelByID(channelIndex);
        
        EPGEvent epgevent = mEPG.getFollowEvent(channel);
        if (epgevent == null)
        {
            return epgEvent;
        }
        
        // the event's channel ID is used to pick out the event
        epgEvent.channelIndex = epgevent.getChannelId();
        epgEvent.channelName = null;
        epgEvent.startTime = epgevent.getStartTime();
        epgEvent.endTime = epgevent.getEndTime();
        epgEvent.duration = epgevent.getDuration();
        epgEvent.strEventName = epgevent.getEventName();
        epgEvent.description = epgevent.getShortDescription();
        epgEvent.videoFormat = null;
        return epgEvent;
    }
    
    public List<TpvEpgEvent> getOneDayScheduleEvent(int channelIndex, Date endTime)
    {
        return null;
    }

    public String getEventDescription(int eventId)
    {
        return null;
    }

    public String getEventExtDescription(int eventId)
    {
        return null;
    }
    
    /**
     * Returns the current time of the time manager (or the system time),
     * shifted by the given number of days.
     *
     * @return the shifted time as a {@link java.util.Calendar}
     */
    public Calendar getDateByOffset(int dayOffSet)
    {
        if (mTimeManager == null)
        {
            return Calendar.getInstance();
        }

        Calendar result = mTimeManager.getCalendarTime();
        if (result == null)
        {
            result = Calendar.getInstance();
        }
        long newMils;

        //if offset is not zero
        if (dayOffSet != 0)
        {
            // The int offset is widened to long by multiplying with the long constant, so large
            // offsets do not overflow. Adding whole 24-hour blocks keeps the clock time, for
            // example 10:00 with offset -1 gives 10:00 the day before, unless a daylight saving
            // change lies between, where the clock time moves by an hour.
            newMils = (dayOffSet) * ONE_DAY_MILLS;
            long time = result.getTimeInMillis() + newMils;
            result.setTimeInMillis(time);
        }

        return result;
    }

    private EnWeekDay getEnWeekDay(int weekDayOffset)
    {
        EnWeekDay enWeekDay = null;
        EnWeekDay[] weekDays = EnWeekDay.values();

        // The offset maps onto the enum's declared order, from 0 to length-1. Any other offset,
        // including a negative one, returns null.
        if (weekDayOffset >= 0 && weekDayOffset < weekDays.length)
        {
            enWeekDay = weekDays[weekDayOffset];
            Log.i(TAG, "enWeekDay = " + enWeekDay.toString());
        }

        return enWeekDay;
    }

    /**
     *  在当前节目显示位置返回指定的Program的信息
     */
    public TpvEpgEvent getEventByEventId(int channelIndex, int eventId)
    {
        TpvEpgEvent epgInfo = new TpvEpgEvent();
        
        Channel channel =null;
        
        // With no current list, no channel at that position, or no event with that ID, the
        // returned object is empty rather than null.
        if (mCurrentChannelList != null)
        {
            channel = mCurrentChannelList.getChannelByIndex(channelIndex);
        }
        
        
        if(channel != null)
        {
            EPGEvent EpgEvent = mEPG.getEventById(channel, eventId);
            if (EpgEvent != null)
            {
                // Here channelIndex keeps the caller's list position, whereas getPresentEvent
                // stores the event's channel ID.
                epgInfo.channelIndex = channelIndex;
                epgInfo.channelName = null;
                epgInfo.startTime = epgTimeSetTimeZone(EpgEvent.getStartTimeCalendar(),EpgEvent.getStartTime());
                epgInfo.endTime = epgTimeSetTimeZone(EpgEvent.getEndTimeCalendar(),EpgEvent.getEndTime());
                epgInfo.duration = EpgEvent.getDuration();
                epgInfo.strEventName = EpgEvent.getEventName();
                epgInfo.description = EpgEvent.getShortDescription();
                epgInfo.videoFormat = null;
            }
        }
        
        return epgInfo;
    }

    /**
     * get the current and upcoming schedule events of a channel
     * @param channelIndex service channel Index
     * @param time not used
     * @param size maximum number of events to request
     * @return events List
     */
    public List<TpvEpgEvent> getEpgEventList(int channelIndex,Time time,int size)
    {
        List<TpvEpgEvent> result = new ArrayList<TpvEpgEvent>();
        if (mCurrentChannelList != null)
        {
            Channel tChannel = mCurrentChannelList.getChannelByIndex(channelIndex);
            // The window runs from one day before now to midnight at the start of the ninth day
            // ahead, in the device's default time zone. For example, at 15:30 on the 10th it spans
            // from 15:30 on the 9th to 00:00 on the 19th.
            EPGEventFilter epgEventFilter = new EPGEventFilter();
            epgEventFilter.setChannel(tChannel);
            Calendar cal = getDateByOffset(0);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            epgEventFilter.setStartTimeCalendar(cal);
            Calendar calendar = getDateByOffset(0);
            calendar.add(Calendar.DATE, 9);            
    		Date date = calendar.getTime();
    		date.setHours(0);
    		date.setMinutes(0);
    		date.setSeconds(0);
    		calendar.setTime(date);
            epgEventFilter.setEndTimeCalendar(calendar);
            // Events are requested from position 0, at most size of them, and the cast requires
            // getEvents to hand back an ArrayList.
            ArrayList<EPGEvent> list2 = (ArrayList<EPGEvent>) mEPG.getEvents(epgEventFilter,0, size);
            if (list2 != null && !list2.isEmpty())
            {
            	Log.d(TAG," getEpgEventList: list2:"+list2.size());
                // The window starts a day in the past, so finished events are dropped here.
                // Because size limits the request before this filter, fewer than size events may
                // come back.
                ArrayList<EPGEvent> currentList = getCurrentEventList(list2);
                Log.d(TAG," getEpgEventList: currentList:"+currentList.size());
                if (currentList.size() > 0)
                {
                    for (EPGEvent EpeInfo : currentList)
                    {
                        TpvEpgEvent tpvEpgEvent = convertEpgEvent(EpeInfo, channelIndex);
                        result.add(tpvEpgEvent);
                    }
                }
            }
        }
        return result;
    }
    

    private ArrayList<EPGEvent> getCurrentEventList(ArrayList<EPGEvent> epgEventList)
    {
        // loop over whole list and keep the events that start at or after the current time or are running now
        final int listSize = epgEventList.size();
        Date currentTime = null;
        EPGEvent epgEvent;

        ArrayList<EPGEvent> resultList = new ArrayList<EPGEvent>();
        Date endTime;
        Date tempStartTime;
        // This reads mTimeManager directly, so initDTV must have run on a DTV source first. Only a
        // null time from the manager falls back to the system clock.
        currentTime = mTimeManager.getTime();
        if(currentTime==null)
        {
            currentTime = new Date();//If get time fail  get current system time
        }
        

        for (int i = 0; i < listSize; i++)
        {
            epgEvent = epgEventList.get(i);
            if (epgEvent != null)
            {
                tempStartTime = epgEvent.getStartTime();
                
                // Null entries and events with no start time are skipped entirely.
                if(tempStartTime != null)
                {
                    if (!tempStartTime.before(currentTime))
                    {
                        resultList.add(epgEvent);
                    }
                    else
                    {
                        // started already: keep it only while the current time is before its end time
                        endTime = epgEvent.getEndTime();
                        // At 20:00, an event from 19:30 to 20:30 is kept. One from 19:00 to 20:00
                        // is dropped because its end must be strictly after now, and one with no
                        // end time is dropped too.
                        if (endTime != null && tempStartTime.before(currentTime) && currentTime.before(endTime))
                        {
                            resultList.add(epgEvent);
                        }
                    }
                }
                
            }
        }

        return resultList;
    }
    
    public final int getEpgEventOffsetTime(Time time,boolean flag)
    {
        return 0;
    }
    
    /**
     * channelIndex is a position in mCurrentChannelList. Any other description type, or any
     * exception while reading, such as a missing extended description, yields "".
     */
    public String getEventDescriptorbyid(short i, int channelIndex, int eventId,TVGeneralDefs.EpgDescriptionType etype)
    {
        if (mCurrentChannelList == null)
        {
            return "";
        }
    	// Unlike getEventByEventId, the event is fetched from the channel itself rather than from
    	// mEPG.
    	Service tChannel = mCurrentChannelList.getChannelByIndex(channelIndex);
    	if (tChannel != null)
    	{
    		EPGEvent eventIById = tChannel.getEventById(eventId);
    		if (eventIById != null)
    		{
    			try
    			{
    				// ordinal 0: short description, ordinal 1: detail description
    				switch (etype.ordinal())
					{
						case 0:
							return eventIById.getShortDescription();
						case 1:
							return eventIById.getExtendedDescription().getDetailDescription();
	
						default:
							break;
					}
    			}
    			catch (Exception e)
    			{
    				e.printStackTrace();
    			}
    			
    		}
    			
    	}
    	return "";
    }
    
    public String getEventDescriptor(short i,int channelIndex,Date eDate,TVGeneralDefs.EpgDescriptionType etype)
    {
		if (mCurrentChannelList == null)
		{
			return "";
		}
		Service tChannel = mCurrentChannelList.getChannelByIndex(channelIndex);
		if (tChannel != null)
		{
			// The description always comes from the channel's present event, taken from the
			// channel itself. The ordinal handling and the empty-string fallback match
			// getEventDescriptorbyid, including a missing extended description, which ends in "".
			EPGEvent presentEvent = tChannel.getPresentEvent();
			if (presentEvent != null)
			{
				try
				{
					// ordinal 0: short description, ordinal 1: detail description
					switch (etype.ordinal())
					{
						case 0:					
							return presentEvent.getShortDescription();									

						case 1:
							return presentEvent.getExtendedDescription().getDetailDescription();													
						default:	
							break;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				} 		
			}    			
		}   
		return "";
    }
    
    /**
     *  介绍某个EPG节目的信息是短还是长
     */
    public String getDescription(boolean isShort)
    {
        return "";
    }
    
}
