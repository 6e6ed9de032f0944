/*
 * Fetches EPG programme data from the DTV service over Parcel transactions and turns each reply
 * into LocalEPGEvent or description objects. The public event getters funnel into getEpgEvent for
 * single events and into getEPGEvents or getEPGEventsFromReply for lists. These decode events with
 * epgInitEvent, or with epgInitUtcEvent for the UTC list, each reading a fixed sequence of fields
 * from the reply. Decoded events then get the "au8CountryCode" setting from a private
 * CfgCommandExecutor (default "CHN"), while a private TimeCommandExecutor converts between
 * DtvDate, Calendar and Date. Event and description getters return null when the reply status is
 * nonzero.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.epg.LocalEPGEvent;
import com.huawei.dtv.epg.LocalExtendedDescription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class EPGCommandExecutor extends CommandExecutor{
	//lint --e{24}

	private static final int TAG_EPG_GET_BY_EVENT_ID             =   0;
	private static final int TAG_EPG_GET_FOLLOW_EVENT            =   1;
	private static final int TAG_EPG_GET_PRESENT_EVENT           =   2;
	/**
	 * Sent as the channel id when a filter has no channel, and as the event id for present and
	 * follow requests.
	 */
	private static final int INVALID_ID           =   -1;
	
	private CfgCommandExecutor mCfgCommandExecutor = null;
	private TimeCommandExecutor mTimeCommandExecutor = null;
	
	/**
	 * Each executor owns its own config and time helpers. The time helper must exist before any
	 * event is decoded.
	 */
	public EPGCommandExecutor() {
		mCfgCommandExecutor = new CfgCommandExecutor();
		mTimeCommandExecutor = new TimeCommandExecutor();
	}
	
	/**
	 * Reads, in order: channel id, event id, six ints forming a DtvDate, duration in seconds, a CA
	 * flag, parental lock level, four content levels, name string and running status. The number
	 * of reads per event must match the service's layout exactly, because list callers decode
	 * several events back-to-back from one parcel and any drift shifts every later field.
	 */
	private void epgInitEvent(LocalEPGEvent event,Parcel pNativeReply){
		event.setChannelId(pNativeReply.readInt());
		event.setEventId(pNativeReply.readInt());
		TimeCommandExecutor.DtvDate date = new TimeCommandExecutor.DtvDate(
			pNativeReply.readInt(),pNativeReply.readInt(),pNativeReply.readInt(),
			pNativeReply.readInt(),pNativeReply.readInt(),pNativeReply.readInt());
		Calendar sCalendar = mTimeCommandExecutor.timeDtvDate2Calendar(date);
		event.setStartTimeCalendar(sCalendar);
		//EPG:year-month-day hour:minute:second
		Log.d("HiDtvMediaPlayer", String.format(Locale.ROOT, "EPG = %d-%d-%d %d:%d:%d",
		    date.year,date.month,date.day,date.hour,date.minute,date.second));
		// Both start-time forms come from the same DtvDate.
		Date sDate = mTimeCommandExecutor.timeDtvDate2date(date);
		event.setStartTime(sDate);

		int duration = pNativeReply.readInt();
		event.setDuration(duration);

		// A flag of 0 sets free CA to true; any other value sets it to false.
		if (0 == pNativeReply.readInt())
		{
			event.setFreeCA(true);			
		}
		else
		{
			event.setFreeCA(false);
		}

		event.setParentLockLevel(pNativeReply.readInt());
		event.setContentLevel1(pNativeReply.readInt());
		event.setContentLevel2(pNativeReply.readInt());
		event.setContentLevel3(pNativeReply.readInt());
        event.setContentLevel4(pNativeReply.readInt());
		String eventName = pNativeReply.readString();
		// A null name is left unset instead of being trimmed.
		if(eventName != null){
			event.setName(eventName.trim());
		}
		
		event.setRunningStatus(pNativeReply.readInt());
		
		Log.d("HiDtvMediaPlayer", "EPG = " + eventName);
		
		/* 根据时间与时长计算结束时间 */
		
		/* 结束时间（日历类型） */
		Calendar eCalendar = (Calendar) sCalendar.clone();
		// The clone keeps this addition off the start calendar already stored on the event. For
		// example, a start of 20:00:00 with duration 5400 gives an end of 21:30:00.
		eCalendar.add(Calendar.SECOND, duration);
		event.setEndTimeCalendar(eCalendar);
		
		/* 结束时间（java.util.Date类型） */
		int totalSecond = mTimeCommandExecutor.timeDateToSecond(sDate, false);
		// The Date end time is built separately through a seconds count: the start converted to
		// seconds, plus the duration, then converted back to a Date.
		totalSecond += duration;
		
		Date eDate = mTimeCommandExecutor.timeSecondToDate(totalSecond, true);
		event.setEndTime(eDate);
	}

	/**
	 * Uses the same field order as epgInitEvent, except that the start time is one UTC int instead
	 * of six date ints. The two decoders therefore cannot be swapped on a reply.
	 */
	private void epgInitUtcEvent(LocalEPGEvent event,Parcel pNativeReply){
		event.setChannelId(pNativeReply.readInt());
		event.setEventId(pNativeReply.readInt());
		int stUtcStartTime = pNativeReply.readInt();
		event.setUtcStartTime(stUtcStartTime);

		int duration = pNativeReply.readInt();
		event.setDuration(duration);

		if (0 == pNativeReply.readInt())
		{
			event.setFreeCA(true);			
		}
		else
		{
			event.setFreeCA(false);
		}

		event.setParentLockLevel(pNativeReply.readInt());
		event.setContentLevel1(pNativeReply.readInt());
		event.setContentLevel2(pNativeReply.readInt());
		event.setContentLevel3(pNativeReply.readInt());
        event.setContentLevel4(pNativeReply.readInt());
		String eventName = pNativeReply.readString();
		if(eventName != null){
			event.setName(eventName.trim());
		}
		
		event.setRunningStatus(pNativeReply.readInt());
		
		Log.d("HiDtvMediaPlayer", "EPG = " + eventName);

		/* 根据时间与时长计算结束时间 */
		int utcEndTime = stUtcStartTime + duration;
		// The end is plain arithmetic on the UTC value, e.g. a start of 1000 plus a duration of
		// 3600 gives 4600.
		event.setUtcEndTime(utcEndTime);
	}
	
	/**
	 * 获取频道EPG
	 * @param channel，需要获取EPG的频道
	 * @param nEventName，0为按事件ID获取，1为获取下一个事件，2为获取当前事件
	 * @param u32EventId，事件ID
	 * @return EPGEvent，节目单 
	 */
	private EPGEvent getEpgEvent(Channel channel,int nEventName,int u32EventId){
		// channel must be non-null, since getChannelID is called before any request is built.
		int channelId = INVALID_ID;
		channelId = channel.getChannelID();

		EPGEvent epgEvent = null;
		int Type = 0;
		
		Parcel pNativeRequest = Parcel .obtain();
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		// Only the by-id request adds the event id inside the case.
		switch(nEventName){
		case TAG_EPG_GET_PRESENT_EVENT:
    		Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + channelId+")");
    		Type = HiDtvMediaPlayer.CMD_EPG_GET_PRESENT_EVENT;
    		pNativeRequest.writeInt(Type);
    		pNativeRequest.writeInt(channelId);			
			break;
		case TAG_EPG_GET_FOLLOW_EVENT:
			Log.d("HiDtvMediaPlayer", "getFollowEvent(" + channelId+")");
			Type = HiDtvMediaPlayer.CMD_EPG_GET_FOLLOW_EVENT;
			pNativeRequest.writeInt(Type);
			pNativeRequest.writeInt(channelId);	
			break;
		case TAG_EPG_GET_BY_EVENT_ID:
    		Log.d("HiDtvMediaPlayer", "GetEpgByEventID(" + channelId+","+u32EventId+")");
    		Type = HiDtvMediaPlayer.CMD_EPG_GET_BY_EVENT_ID;
    		pNativeRequest.writeInt(Type);			
    		pNativeRequest.writeInt(channelId);
    		pNativeRequest.writeInt(u32EventId);
			break;
		default:
			break;
		}
		// These two ints are written after the case-specific fields for every request type, so
		// present and follow requests also send channelId and INVALID_ID.
		pNativeRequest.writeInt(channelId);
		pNativeRequest.writeInt(u32EventId);			
		
		Parcel pNativeReply_tmp_test = Parcel .obtain();
		invokeService(pNativeRequest, pNativeReply_tmp_test);     
		
		// Event fields follow only a zero status; any other status leaves epgEvent null.
		if (0 == pNativeReply_tmp_test.readInt())
		{
			epgEvent = new LocalEPGEvent(mediaPlayer);
			epgInitEvent((LocalEPGEvent) epgEvent, pNativeReply_tmp_test);
		}		
		pNativeRequest.recycle();
		pNativeReply_tmp_test.recycle();
		
		// The country lookup runs even when no event was decoded.
		String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode", "CHN");
		Log.d("HiDtvMediaPlayer", "strCountry = " + strCountry);
		
		if (null != epgEvent)
		{
			((LocalEPGEvent) epgEvent).setParentCountryCode(strCountry);
		}
		return epgEvent;	
	}
	
	/**
	 * Always writes exactly six ints, so the request layout stays fixed. The calendar is used when
	 * present, otherwise the date, and when both are null six zeros are written.
	 */
	private void setRequstDate(Parcel pNativeRequest,Calendar calendar,Date date){
		TimeCommandExecutor.DtvDate dtvDate = null;
		if(calendar != null){
			calendar.getTime();
			dtvDate = mTimeCommandExecutor.timeCalendar2DtvDate(calendar);
			pNativeRequest.writeInt(dtvDate.year);
			pNativeRequest.writeInt(dtvDate.month);
			pNativeRequest.writeInt(dtvDate.day);
			pNativeRequest.writeInt(dtvDate.hour);
			pNativeRequest.writeInt(dtvDate.minute);
			pNativeRequest.writeInt(dtvDate.second);
			Log.d("HiDtvMediaPlayer", "date " + dtvDate.year+"-"+dtvDate.month+"-"
							+dtvDate.day+" "+dtvDate.hour+":"+dtvDate.minute+":"+dtvDate.second);
		}else if(date != null){
			dtvDate = mTimeCommandExecutor.timeDate2DtvDate(date);
			pNativeRequest.writeInt(dtvDate.year);
			pNativeRequest.writeInt(dtvDate.month);
			pNativeRequest.writeInt(dtvDate.day);
			pNativeRequest.writeInt(dtvDate.hour);
			pNativeRequest.writeInt(dtvDate.minute);
			pNativeRequest.writeInt(dtvDate.second);
		}else{
			pNativeRequest.writeInt(0);
			pNativeRequest.writeInt(0);
			pNativeRequest.writeInt(0);
			pNativeRequest.writeInt(0);
			pNativeRequest.writeInt(0);
			pNativeRequest.writeInt(0);
		}
	}
	
	/**
	 * 设置查询EPG的语言 
	 * @param ThreeLetterLanguageCodes, 需要查询的EPG语言
	 * @param GB2312Thai, 不使用
	 * @return int, 是否设置成功
	 */
	public int epgSetLang(String ThreeLetterLanguageCodes, String GB2312Thai){
		// GB2312Thai is only logged and never sent; only the language code string follows the
		// command.
		int ret = -1;
	    String strTemp = "setEvtLang(" + ThreeLetterLanguageCodes + " : " + GB2312Thai + ")";
	    Log.d("HiDtvMediaPlayer", strTemp);
	    Parcel pNativeRequest = Parcel .obtain();
	    Parcel pNativeReply = Parcel .obtain();
	    pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
	    pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_SET_LANGUAGE_CODE);
	    pNativeRequest.writeString(ThreeLetterLanguageCodes);
	    invokeService(pNativeRequest, pNativeReply);
	    ret = pNativeReply.readInt();
	    // Any nonzero status is logged as a failure and returned unchanged.
	    if (ret != 0) {
	        strTemp = "setEvtLang fail, ret = " + ret;
	        Log.e("HiDtvMediaPlayer", strTemp);
	    }
	    pNativeRequest.recycle();
	    pNativeReply.recycle();
	    
	    return ret;
	}

    /**
     * 启动EPG搜索
     *
     * @param onlySchedule
     * @return int, 是否设置成功
     */
	public int epgStart(int onlySchedule) {
        String strTemp = "startEpg(" + onlySchedule + ")";
        Log.d("HiDtvMediaPlayer", strTemp);
        // onlySchedule is forwarded as the command's single argument.
        int ret = executeCommand(HiDtvMediaPlayer.CMD_EPG_START, onlySchedule);
        return ret;
    }
	
	/**
	 * 获取EPG节目单
	 * @param eventFilter,EPG时间范围、频道等过滤条件
	 * @param startNum,起始序号
	 * @param requestNum,请求数量
	 * @param isBkg,是否获取utc EPG节目单
	 * @return List<EPGEvent>,获取的EPG节目单列表
	 */
	private List<EPGEvent> getEPGEvents(EPGEventFilter eventFilter, int startNum, int requestNum , boolean isBkg){
		List<EPGEvent> epgList = null;
		int channelId = INVALID_ID;
		//get param 1: which channel 
		Parcel pNativeRequest = Parcel .obtain();
		Parcel pNativeReply_tmp_test;
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		// isBkg picks the UTC command here and the UTC decoder later. The two must agree because
		// their per-event layouts differ.
		if(isBkg){
			pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_UTC_EVENT_BY_TIME);
		}else{
			pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_EVENT_BY_TIME);
		}
		Channel chan = eventFilter.getChannel();
		if(chan != null){
			channelId = chan.getChannelID();
		}else{
			channelId = INVALID_ID;
		}
		Log.d("HiDtvMediaPlayer", "channelId = " + channelId);
		// Request layout after the command is: channel id, six start-time ints, six end-time ints,
		// startNum, requestNum. The fixed six ints from setRequstDate keep these offsets stable
		// even for null times.
		pNativeRequest.writeInt(channelId);


		//get param 2: the begin time
		setRequstDate(pNativeRequest,eventFilter.getStartTimeCalendar(),eventFilter.getStartTime());
		
		//get param 3: the end time
		setRequstDate(pNativeRequest,eventFilter.getEndTimeCalendar(),eventFilter.getEndTime());	

		//get param 4: the start number
		pNativeRequest.writeInt(startNum);
		
		//get param 5: the request number
		pNativeRequest.writeInt(requestNum);
		
		pNativeReply_tmp_test = Parcel .obtain();
		invokeService(pNativeRequest, pNativeReply_tmp_test);

		int ret = pNativeReply_tmp_test.readInt();
		int retNum;
		// A nonzero status yields null, and so does a zero status with a negative count. A count
		// of 0 yields an empty list.
		if (0 == ret)
		{
			retNum = pNativeReply_tmp_test.readInt();
			Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
			if (retNum >= 0)
			{
				epgList = new ArrayList<EPGEvent>();
				EPGEvent epgEvent;
				// Each iteration consumes one full event from the shared reply parcel.
				for (int i =0; i <retNum; i++)
				{
					epgEvent = new LocalEPGEvent(mediaPlayer);	
					if(isBkg){
						epgInitUtcEvent((LocalEPGEvent) epgEvent, pNativeReply_tmp_test);
					}else{
						epgInitEvent((LocalEPGEvent) epgEvent, pNativeReply_tmp_test);
					}
					epgList.add(epgEvent);
				}
			}
		}
		else
		{
			retNum = 0;
		}
		// The reply is recycled only after all events are decoded. The country-code pass below
		// works on the Java objects, not on the parcel.
		pNativeRequest.recycle();
		pNativeReply_tmp_test.recycle();
		
		String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode", "CHN");
		
		if (null != epgList)
		{
			// retNum equals the list size here, since the list is non-null only when exactly
			// retNum events were added.
			for (int i = 0; i < retNum; i++)
			{
				EPGEvent eventTemp = epgList.get(i);
				if (eventTemp instanceof LocalEPGEvent)
				{
					LocalEPGEvent eventLocal = (LocalEPGEvent) eventTemp;
					if(eventLocal != null){ 
						eventLocal.setParentCountryCode(strCountry);
					}					
				}
			}
		}
		
		return epgList;	
	}

	/**
	 * Reads a status, a count and that many events in the non-UTC layout from a reply the caller
	 * has already filled. The caller keeps ownership of the parcel and recycles it. Null and empty
	 * results follow the same rules as getEPGEvents.
	 */
	private List<EPGEvent> getEPGEventsFromReply(Parcel pNativeReply)
	{
	    List<EPGEvent> epgList = null;
	    int ret = pNativeReply.readInt();
	    int retNum;
	    if (0 == ret)
	    {
	        retNum = pNativeReply.readInt();
	        Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
	        if (retNum >= 0)
	        {
	            epgList = new ArrayList<EPGEvent>();
	            EPGEvent epgEvent;
	            for (int i =0; i <retNum; i++)
	            {
	                epgEvent = new LocalEPGEvent(mediaPlayer);    
	                epgInitEvent((LocalEPGEvent) epgEvent, pNativeReply);
	                
	                epgList.add(epgEvent);
	            }
	        }
	    }
	    else
	    {
	        retNum = 0;
	    }
	    
	    // The same "CHN" default applies when no country code is configured.
	    String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode", "CHN");
	    
	    if (null != epgList)
	    {
	        for (int i = 0; i < retNum; i++)
	        {
	            EPGEvent eventTemp = epgList.get(i);
	            if (eventTemp instanceof LocalEPGEvent)
	            {
	                LocalEPGEvent eventLocal = (LocalEPGEvent) eventTemp;
	                if(eventLocal != null){ 
	                    eventLocal.setParentCountryCode(strCountry);
	                }                    
	            }
	        }
	    }
	    
	    return epgList;    
	}
	
	/**
	 * 根据EPG eventID 获取EPG
	 * @param channel,频道对象，需要获取EPG事件对应的频道
	 * @param eventID,需要获取对应的事件id
	 * @return EPGEvent,获取的节目单
	 */
	public EPGEvent epgGetEpgByEventID(Channel channel, int eventID) {
		// Only this getter passes a real event id to getEpgEvent.
		return getEpgEvent(channel, TAG_EPG_GET_BY_EVENT_ID,eventID);
	}

	/**
	 * 获取下一个事件的节目单
	 * @param channel,需要获取EPG的频道
	 * @return EPGEvent,获取的节目单
	 */
	public EPGEvent epgGetFollowEvent(Channel channel) {
		// channel must be non-null, since it is dereferenced here for logging before getEpgEvent
		// runs.
		Log.d("HiDtvMediaPlayer", "getFollowEvent(" + channel.getChannelID() + ")");
		return getEpgEvent(channel, TAG_EPG_GET_FOLLOW_EVENT, INVALID_ID);
	}

	/**
	 * 获取当前事件的节目单
	 * @param channel,需要获取EPG的频道
	 * @return EPGEvent,获取的节目单
	 */
	public EPGEvent epgGetPresentEvent(Channel channel) {
		Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + channel.getChannelID() + ")");
		return getEpgEvent(channel, TAG_EPG_GET_PRESENT_EVENT, INVALID_ID);
	}
	
	
	/**
	 * 根据时间范围获取EPG eventID 获取EPG
	 * @param eventFilter,EPG时间范围、频道等过滤条件
	 * @return List<EPGEvent>,获取的节目单
	 */
	public List<EPGEvent> epgGetEPGEvents(EPGEventFilter eventFilter, int startNum, int requestNum){
		Log.d("HiDtvMediaPlayer", "getEPGEvents(EPGEventFilter,"+startNum+","+requestNum+")");
		return getEPGEvents(eventFilter, startNum, requestNum,false);
	}
	
	/**
	 * 获取utc EPG节目单
	 * @param eventFilter,EPG时间范围、频道等过滤条件
	 * @return List<EPGEvent>,获取的节目单
	 */
	public List<EPGEvent> epgGetUtcEPGEvents(EPGEventFilter eventFilter, int startNum, int requestNum){
		Log.d("HiDtvMediaPlayer", "getUtcEPGEvents(EPGEventFilter,"+startNum+","+requestNum+")");
		return getEPGEvents(eventFilter, startNum, requestNum, true);
	}

	  /**
	   * get program's short description
	   *
	   * @param dwPosition  -- means which event list should read from EPG event table
	   * @param u16EventId  -- event ID which to be find
	   * @return string type -- the short description
	   */
	public String epgGetShortDescription(int dwPosition, int u16EventId){
		String shortDescription = null;
		
		Log.d("HiDtvMediaPlayer", "GetShortDescription("+dwPosition+","+u16EventId+")");
		
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply   = Parcel.obtain();
		
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_SHORT_DESC);
		
		pNativeRequest.writeInt(dwPosition);
		pNativeRequest.writeInt(u16EventId);
		
		invokeService(pNativeRequest, pNativeReply);
		
		int result = pNativeReply.readInt();
		// The description string is read only after a zero status; otherwise null is returned.
		if(result == 0) {
			shortDescription = pNativeReply.readString();
		}
		
		pNativeRequest.recycle();
		pNativeReply.recycle();
		
		return shortDescription;
	}
	  /**
	   * get program's detail description
	   * @param dwPosition  -- means which event list should read from EPG event table
	   * @param u16EventId  -- event ID which to be find
	   * @return the extended description with items and detail description
	   */
	public IExtendedDescription epgGetDetailDescription(int dwPosition, int u16EventId)
	{
		Log.d("HiDtvMediaPlayer", "GetDetailDescription("+dwPosition+","+u16EventId+")");
		
		LocalExtendedDescription extendedDescription = null;
		
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply   = Parcel.obtain();
		
		// input parameter
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_DETAIL_DESC);
		
		pNativeRequest.writeInt(dwPosition);
		pNativeRequest.writeInt(u16EventId);
		
		invokeService(pNativeRequest, pNativeReply);
		
		int result = pNativeReply.readInt();
		
		if(result == 0) {
			extendedDescription = new LocalExtendedDescription();
			
			// Read item(s)
			int itemNum = pNativeReply.readInt();	
			Log.v("HiDtvMediaPlayer", "itemNum = " + itemNum);

			// With zero or negative items no map is set, but the detail string is still read after
			// the count.
			if(itemNum > 0) {
				// LinkedHashMap keeps items in reply order. Keys are 1-based positions, so two
				// items become keys "1" and "2".
				HashMap<String, String> itemsContentMap = new LinkedHashMap<String, String>();
				
				for(int i = 0; i < itemNum; i++) {
					// Each item is two consecutive reply strings joined with ": ", e.g. "A" and
					// "B" give "A: B".
					String item = pNativeReply.readString() + ": " + pNativeReply.readString();
					String key = Integer.toString(i + 1);
					
					Log.v("HiDtvMediaPlayer", "map.put(key = " + key + ",value = " + item + ")");
					itemsContentMap.put(key, item);
				}
				
				extendedDescription.setItemsContent(itemsContentMap);
			}
			
			// Read detail description
			String detailDescription = pNativeReply.readString();	
			Log.d("HiDtvMediaPlayer", "detailDescription = " + detailDescription);
			
			extendedDescription.setDetailDescription(detailDescription);
		}
		
		pNativeRequest.recycle();
		pNativeReply.recycle();

		return extendedDescription;
	}


	/**
	 * get program's crid series 
	 * @param dwPosition event position
	 * @param u16EventId event id
	 * @return the crid series 
	 */
	public String epgGetCridSeries(int dwPosition, int u16EventId){
		String cridSeries = null;

		Log.d("HiDtvMediaPlayer", "epgGetCridSeries(" + dwPosition + "," + u16EventId + ")");

		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply   = Parcel.obtain();

		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_CRID_SERIES);

		pNativeRequest.writeInt(dwPosition);
		pNativeRequest.writeInt(u16EventId);

		invokeService(pNativeRequest, pNativeReply);

		int result = pNativeReply.readInt();
		// As with the other description getters, the string follows only a zero status; otherwise
		// null is returned.
		if(result == 0) {
			cridSeries = pNativeReply.readString();
		}

		pNativeRequest.recycle();
		pNativeReply.recycle();

		return cridSeries;
	}

	/**
	 * get program's crid programme 
	 * @param dwPosition event position
	 * @param u16EventId event id
	 * @return the crid programme
	 */
	public String epgGetCridProgramme(int dwPosition, int u16EventId){
		String cridProgramme = null;

		Log.d("HiDtvMediaPlayer", "epgGetCridProgramme(" + dwPosition + "," + u16EventId + ")");

		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply   = Parcel.obtain();

		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_CRID_PROGRAMME);

		pNativeRequest.writeInt(dwPosition);
		pNativeRequest.writeInt(u16EventId);

		invokeService(pNativeRequest, pNativeReply);

		int result = pNativeReply.readInt();
		// Same status rule: null unless the service answers 0.
		if(result == 0) {
			cridProgramme = pNativeReply.readString();
		}

		pNativeRequest.recycle();
		pNativeReply.recycle();

		return cridProgramme;
	}

	/**
	 * get epg event according to relevent type
	 * @param relevantType relevant type
	 * @param relevantId relevant id
	 * @return List epg events list
	 */
	public List<EPGEvent> epgGetEPGRelevantEvents(EnRelevantType relevantType,
			int eventId, int relevantId, Channel channel, int startNum){

		Parcel pNativeRequest = Parcel .obtain();
		Parcel pNativeReply = Parcel.obtain();

		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_EPG_GET_RELEVANT_EVENT);
		// The enum's ordinal is sent, so reordering EnRelevantType constants changes what the
		// service receives.
		pNativeRequest.writeInt(relevantType.ordinal());
		// channel must be non-null.
		pNativeRequest.writeInt(channel.getChannelID());
		pNativeRequest.writeInt(startNum);
		pNativeRequest.writeInt(eventId);
		pNativeRequest.writeInt(relevantId);

		invokeService(pNativeRequest, pNativeReply);
		// Decoding happens before recycling. getEPGEventsFromReply reads from this parcel and
		// leaves recycling to this method.
		List<EPGEvent> epgList = getEPGEventsFromReply(pNativeReply);

		pNativeRequest.recycle();
		pNativeReply.recycle();

		return epgList;
	}
}
