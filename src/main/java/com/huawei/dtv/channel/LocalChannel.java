/*
 * Wraps a ChannelNode record as a Channel. Reads come either straight from the node's fields or
 * from the PM, EPG, subtitle and teletext executors. Edits are written back to storage. Getters
 * return node fields as they are, test bit masks stored in them, or pass the channel ID to an
 * executor. Setters share one pattern: check the argument, save the old field, write the new value
 * into the node, call the PM executor, and restore the old value when the result is non-zero, so
 * the node keeps matching what was stored. The multiplex is looked up lazily and cached, and EPG
 * range queries page through the EPG executor by moving the start time.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.commandexecutor.TtxCommandExecutor;
import com.huawei.dtv.network.service.LocalAudioComponent;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implement a channel.Target class for Channel interfacing.
 */
public class LocalChannel extends Channel {

    /**
     *  TAG for the class.
     */
    private static final String TAG = "LocalChannel";

    /**
     * The key is one of the channel.
     */
    private ChannelNode node;

    /**
     *  The class for processing the transponder.
     */
    private Multiplex mMultiplex = null;

    /**
     *  The class for processing the time management.
     */
    private TimeManager mTimeManager = null;

    // For subtitle management.
    /**
     * The class for processing subtitle.
     */
    private SubtCommandExecutor mSubtCommandExecutor = null;

    // For teletext management.
    /**
     * The class for processing teletext.
     */
    private TtxCommandExecutor mTtxCommandExecutor = null;

    // For channel management.
    /**
     * The class for processing channel.
     */
    private PMCommandExecutor mPMCommandExecutor = null;

    // For EPG management.
    /**
     * The class for processing EPG.
     */
    private EPGCommandExecutor mEPGCommandExecutor = null;

    /**
     * LocalChannel Consturctor.
     * @param node ChannelNode
     */
    public LocalChannel(ChannelNode node) {
        Log.v(TAG, "LocalChannel()");
        // The field holds the same node object the caller passed in, so every setter below changes
        // that object and hands it whole to editChannel; any other holder of the node sees those
        // changes.
        this.node = node;
        // Each channel builds its own time manager and executors here; these fields share nothing
        // between LocalChannel instances.
        mTimeManager = new LocalTimeManager();
        mSubtCommandExecutor = new SubtCommandExecutor();
        mTtxCommandExecutor = new TtxCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mEPGCommandExecutor = new EPGCommandExecutor();
    }
    /*
     * @see com.selnelor.dtv.channel.Channel#getAudioComponents()
     */
    @Override
    public List<AudioComponent> getAudioComponents() {

        Log.d(TAG, "getAudioComponents channelName =" + this.getChannelName() + " AudioNum" + node.AudioNum);
        List<AudioComponent> audioComponents = null;
        // When AudioNum is zero or negative the method returns null rather than an empty list, so
        // callers must check for null.
        if (node.AudioNum > 0) {
            audioComponents = new ArrayList<AudioComponent>();

            // Entry i of esidAudioStream becomes component i, so the array must hold at least
            // AudioNum entries; the raw Type, AudioType and trackMode integers are turned into
            // enums through valueOf.
            for(int i = 0;i < node.AudioNum;i++)
            {
                LocalAudioComponent localAudioComponent = new LocalAudioComponent();
                localAudioComponent.setLanguageCode(node.esidAudioStream[i].szLangCode);
                localAudioComponent.setPID(node.esidAudioStream[i].Pid);
                localAudioComponent.setType(EnStreamType.valueOf(node.esidAudioStream[i].Type));
                localAudioComponent.setADType(EnAudioType.valueOf(node.esidAudioStream[i].AudioType));
                Log.d(TAG, "getAudioComponents channelName =" + this.getChannelName() + "AudioComponent [" + i + "]:" + localAudioComponent);
                localAudioComponent.setAudioTrackMode(EnAudioTrackMode.valueOf(node.esidAudioStream[i].trackMode));
                audioComponents.add(localAudioComponent);
            }
        }
        return audioComponents;

    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getAudioPID()
     */
    @Override
    public int getAudioPID() {

        return node.AudPid;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getAudioType()
     */
    @Override
    public int getAudioType() {

        return node.AudType;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getBelongMultiplexe()
     */
    @Override
    public Multiplex getBelongMultiplexe() {

        Log.d(TAG, "getBelongMultiplexe channelID = "+ node.channelID);
        // The multiplex is resolved on first use: the channel ID is turned into a transponder ID,
        // and that ID into a Multiplex, with the TPID also written back into the node. Later calls
        // return the cached object, but a null result leaves the cache empty, so the lookup runs
        // again next time.
        if(mMultiplex == null)
        {
            node.TPID = mPMCommandExecutor.getTPIDByChannelID(node.channelID);
            mMultiplex = mPMCommandExecutor.getTPByID(node.TPID);
        }
        return mMultiplex;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getBelongNetwork()
     */
    @Override
    public Network getBelongNetwork() {

        Network network = null;
        Log.d(TAG, "getBelongNetwork channelID = "+ node.channelID);
        // Same lazy lookup as getBelongMultiplexe, shared through the mMultiplex field, so
        // whichever method runs first fills the cache for both.
        if(mMultiplex == null)
        {
            node.TPID = mPMCommandExecutor.getTPIDByChannelID(node.channelID);
            mMultiplex = mPMCommandExecutor.getTPByID(node.TPID);
        }
        // With no multiplex found, the network stays null.
        if (null != mMultiplex) {
            network = mMultiplex .getBelongNetwork();
        }
        return network;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getBissType()
     */
    @Override
    public int getBissType() {

        return mPMCommandExecutor.getBissType(node.channelID);
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getCaTag()
     */
    @Override
    public int getCaTag() {
        // The raw CA mode value is returned; isScramble treats any positive value as scrambled.
        return node.bCAMode;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getChannelID()
     */
    @Override
    public int getChannelID() {
        return node.channelID;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getChannelName()
     */
    @Override
    public String getChannelName() {
        // The name comes from the original service name field, which setChannelName also writes,
        // so this and getOrignalServiceName return the same string.
        return node.orignalServiceName;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getChannelNo()
     */
    @Override
    public int getChannelNo() {

        return node.LCN;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getEventById(int)
     */
    @Override
    public EPGEvent getEventById(int eventID) {

        EPGEvent event = null;
        // A negative channel ID or event ID returns null without asking the EPG executor.
        if ((getChannelID() < 0) || (eventID < 0)) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return event;
        }
        Log.d(TAG, "getEpgEventByEventID(ChannelID = " + getChannelID() + ",eventID = " + eventID + ")");
        event = mEPGCommandExecutor.epgGetEpgByEventID(this, eventID);
        return event;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getEvents(int, int)
     */
    @Override
    public List<EPGEvent> getEvents(int startTime, int duration) {

        List<EPGEvent> eventList = null;
        // A negative start time, a non-positive duration or a negative channel ID yields null,
        // while a valid query that finds nothing yields an empty list.
        if ((getChannelID() < 0) || (startTime < 0) || (duration <= 0)) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return eventList;
        }
        Log.d(TAG, "getEPGEvents(ChannelID = " + getChannelID() + ",startTime = " + startTime
                + ",duration = " + duration + ")");

        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(this);
        // Times are in seconds and the time manager turns them into Dates; for example, startTime
        // 3600 with duration 7200 gives endTime 10800, and both bounds go into the filter.
        Date startDates = mTimeManager.secondToDate(startTime);
        Log.d(TAG, "startDates = " + startDates.toString());
        filter.setStartTime(startDates);
        Calendar calendar = mTimeManager.getCalendarTime();
        // The calendar bounds are optional; when the time manager gives no calendar, the filter
        // carries only the Date bounds.
        if (calendar != null) {
            calendar.setTime(startDates);
            filter.setStartTimeCalendar(calendar);
        }
        int endTime = startTime + duration;
        Log.d(TAG, "endTime = " + endTime);
        Date endDates = mTimeManager.secondToDate(endTime);
        Log.d(TAG, "endDates = " + endDates.toString());
        filter.setEndTime(endDates);
        if (calendar != null) {
            // Cloning gives the end bound its own Calendar object, so setting it to the end time
            // does not change the instance passed as the start calendar.
            calendar = (Calendar) calendar.clone();
            calendar.setTime(endDates);
            filter.setEndTimeCalendar(calendar);
        }

        int i = 0;
        eventList = new ArrayList<EPGEvent>();
        // Events are fetched in pages of 1000 from the current filter start, and each page is
        // appended. The loop ends on a null page, a page shorter than 1000, a null last event, or
        // a last event that ends after the window end. In every case the list built so far is
        // returned.
        while(true) {
            Log.d(TAG, "i  = " + i);
            // The page size; a page holding exactly this many events is taken to mean more may
            // follow.
            int oneTimeNumber = 1000;

            // Offset is zero on every pass; paging moves forward by advancing the filter start
            // time, not the offset.
            int offset = 0;
            Log.d(TAG, "offset = " + offset);
            List<EPGEvent> list =
                    mEPGCommandExecutor.epgGetEPGEvents(filter, offset, oneTimeNumber);
            if(null == list) {
                return eventList;
            }
            eventList.addAll(list);
            int count = list.size();
            Log.d(TAG, "count = " + count);
            if ((count >= 0) && (count < oneTimeNumber)) {
                Log.d(TAG, "(count >= 0) && (count < oneTimeNumber)");
                return eventList;
            }
            //the last item
            EPGEvent lastEvent = list.get(count - 1);
            if (null == lastEvent) {
                Log.d(TAG, "null == lastEvent");
                return eventList;
            }
            Date endDate = lastEvent.getEndTime();
            Log.d(TAG, "endDate = " + endDate.toString());
            // Stops once the last event on the page runs past the requested window end, since
            // later pages would lie outside it.
            if (endDate.after(endDates)) {
                Log.d(TAG, "endDate.after(endDates)");
                return eventList;
            }
            // The next page starts where the last fetched event ends; for example, if the window
            // ends at second 10800 and the thousandth event ends at second 9000, the next query
            // starts at 9000.
            filter.setStartTime(endDate);
            if (calendar != null) {
                // A fresh clone is made for each page, so calendar objects already handed to the
                // filter are not changed.
                Calendar startCalendar = (Calendar) calendar.clone();
                startCalendar.setTime(endDate);
                filter.setStartTimeCalendar(startCalendar);
            }
            i++;
        }
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getFavTag()
     */
    @Override
    public List<EnFavTag> getFavTag() {

        List<EnFavTag> enFavTagList = new ArrayList<EnFavTag>();
        // Any set bit in favorTag adds FAV_ALL first, ahead of the single tags.
        if (node.favorTag > 0) {
            enFavTagList.add(EnFavTag.FAV_ALL);
        }
        // Bit i maps to the enum constant at index i + 1, the inverse of the ordinal - 1 shift in
        // setFavTag. The loop covers bits 0 up to FAV_16.ordinal() - 1. For example, favorTag 5
        // (bits 0 and 2) gives FAV_ALL, values()[1] and values()[3].
        for (int i = 0; i < EnFavTag.FAV_16.ordinal(); i++) {
            if (((1 << i) & node.favorTag) > 0) {
                enFavTagList.add(EnFavTag.values()[i + 1]);
            }
        }
        return enFavTagList;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getFollowEvent()
     */
    @Override
    public EPGEvent getFollowEvent() {

        EPGEvent epgEvent = null;
        if (getChannelID() < 0) {
            Log.d(TAG, "getFollowingEPGEvent:channel parameter is invalid.");
            return epgEvent;
        }
        epgEvent = mEPGCommandExecutor.epgGetFollowEvent(this);
        Log.d(TAG, "getFollowingEPGEvent(ChannelID = " + getChannelID() + ")");
        return epgEvent;
    }

    /*
     * @see com.selnelor.dtv.channel.Channel#getLCN()
     */
    @Override
    public int getLCN() {
        return node.LCN;
    }

    /**
     * Ignore it.
     * @return string
     */
    @Override
    public String getNetWorkProviderName() {
        return null;
    }

    /**
     * getNetWorkID
     * @return int
     */
    @Override
    public int getNetWorkID() {
        // Returns the same field as getOrignalNetWorkID.
        return node.origNetworkID;
    }

    /**
     * getNetWorkName
     * @return String
     */
    @Override
    public String getNetWorkName() {
        // Asked of the PM executor by channel ID on every call; nothing is cached.
        return mPMCommandExecutor.pmGetNetworkName(node.channelID);
    }

    /**
     * getNetworkType
     * @return EnNetworkType
     */
    @Override
    public EnNetworkType getNetworkType() {

        Log.d(TAG, "getNetworkType = " + this.node.enNetworkType);
        return this.node.enNetworkType;
    }

    /**
     * getOrignalNetWorkID
     * @return int
     */
    @Override
    public int getOrignalNetWorkID() {
        return node.origNetworkID;
    }

    /**
     * getOrignalServiceName
     * @return String
     */
    @Override
    public String getOrignalServiceName() {
        return node.orignalServiceName;
    }

    /**
     * getPCRPID
     * @return int
     */
    @Override
    public int getPCRPID() {
        return node.PcrPID;
    }

    /**
     * getParentCountryCode
     * @return String
     */
    @Override
    public String getParentCountryCode() {
        return node.parentCountryCode;
    }

    /**
     * getParentLockLevel
     * @return int
     */
    @Override
    public int getParentLockLevel() {
        return node.parentalRating;
    }

    /**
     * getPresentEvent
     * @return EPGEvent
     */
    @Override
    public EPGEvent getPresentEvent() {

        EPGEvent epgEvent = null;
        if (getChannelID() < 0) {
            Log.d(TAG, "getPresentEPGEvent:channel parameter is invalid.");
            return epgEvent;
        }
        Log.d(TAG, "epgGetPresentEvent(ChannelID = " + getChannelID() + ")");
        epgEvent = mEPGCommandExecutor.epgGetPresentEvent(this);
        return epgEvent;

    }

    /**
     * getRunningStatus
     * @return int
     */
    @Override
    public int getRunningStatus() {

        int status = node.runningStatus;
        Log.d(TAG, "getRunningStatus RunningStatus: " + status);
        return status;
    }

    /**
     * getServiceID
     * @return int
     */
    @Override
    public int getServiceID() {
        return node.serviceID;
    }

    /**
     * getServiceType
     * @return EnServiceType
     */
    @Override
    public EnServiceType getServiceType() {

        // The stored integer is turned into an enum through valueOf on each call.
        return EnServiceType.valueOf(node.serviceType);
    }

    /**
     * getSortTag
     * @return int
     */
    @Override
    public int getSortTag() {
        return node.sortTag;
    }

    /**
     * getStatusTag
     * @return int
     */
    @Override
    public int getStatusTag() {
        return node.puChannelStatus;
    }

    /**
     * getSubtitleComponents
     * @return List
     */
    @Override
    public List<SubtitleComponent> getSubtitleComponents() {
       // The subtitle list comes from the executor without a channel ID, unlike most lookups here;
       // the teletext getter below works the same way.
       return (mSubtCommandExecutor.subtGetList());
    }

    /**
     * getTSID
     * @return int
     */
    @Override
    public int getTSID() {
        return node.TSID;
    }

    /**
     * getTag
     * @param tag EnTagType
     * @return boolean
     */
    @Override
    public boolean getTag(EnTagType tag) {

        // Each EnTagType owns the bit at its ordinal in editTag, the same bit setTag writes; for a
        // tag with ordinal 2 the mask is 4, and the result is true when that bit is set.
        int tagValue = (node.editTag) & (1 << tag.ordinal());
        if (tagValue > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getTeletextComponents
     * @return List
     */
    @Override
    public List<TeletextComponent> getTeletextComponents() {
        Log.d(TAG, "getTeletextList()");
        return (mTtxCommandExecutor.ttxGetComponents());
    }

    /**
     * getTrackMode
     * @return EnAudioTrackMode
     */
    @Override
    public EnAudioTrackMode getTrackMode() {

        // audioChannel holds the numeric value setTrackMode stores through getValue, which valueOf
        // turns back into the enum.
        EnAudioTrackMode enAudioTrackMode = EnAudioTrackMode.valueOf(node.volTrack.audioChannel);
        return enAudioTrackMode;
    }

    /**
     * getVideoPID
     * @return int
     */
    @Override
    public int getVideoPID() {

        return node.VidPid;
    }

    /**
     * getVideoType
     * @return int
     */
    @Override
    public int getVideoType() {
        return node.VidType;
    }

    /**
     * getVolume
     * @return int
     */
    @Override
    public int getVolume() {
        return node.volTrack.volume;
    }

    /**
     * havePFEvent
     * @return boolean
     */
    @Override
    public boolean havePFEvent() {

        // Any positive flag value counts as having present/following EPG; haveScheduleEvent reads
        // its flag the same way.
        if (node.hasPFEPG > 0) {
            return true;
        }
        return false;
    }

    /**
     * haveScheduleEvent
     * @return boolean
     */
    @Override
    public boolean haveScheduleEvent() {

        if (node.hasScheduleEPG > 0) {
            return true;
        }
        return false;
    }

    /**
     * isBissKeyEnable
     * @return boolean
     */
    @Override
    public boolean isBissKeyEnable() {
        return mPMCommandExecutor.isBissKeyEnable(node.channelID);
    }

    /**
     * isScramble
     * @return boolean
     */
    @Override
    public boolean isScramble() {
        // Any positive CA mode counts as scrambled; zero or negative counts as clear.
        if (node.bCAMode > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * selectLCN
     * @param lcn int
     * @return int
     */
    @Override
    public int selectLCN(int lcn) {
        // The LCN is written into the node first and restored if selectChannelLcn returns
        // non-zero, zero meaning success; setLCN follows the same steps through a different
        // executor call.
        int oldLCN =  node.LCN;
        node.LCN = lcn;
        int result = mPMCommandExecutor.selectChannelLcn(node.channelID, lcn);
        if (0 != result) {
            node.LCN = oldLCN;
        }
        return result;
    }
    @Override
    public int setAudioPID(int pid) {

        // PIDs are limited to 0 to 8191, the 13-bit range of an MPEG transport stream PID;
        // out-of-range input returns -1 before anything changes.
        if( (pid > 8191) || (pid < 0) ) {
            return -1;
        }
        // editChannel takes the whole node, so the new PID must be in the node before the call;
        // the old value is put back if the call fails.
        int oldPid = node.AudPid;
        node.AudPid = pid;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.AudPid = oldPid;
        }
        return result;
    }
    @Override
    public int setAudioType(int type) {

        // Audio stream types must fit in one byte, 0 to 255.
        if ( (type > 255) || (type < 0) ) {
            return -1;
        }
        int oldType = node.AudType;
        node.AudType = type;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.AudType = oldType;
        }
        return result;
    }
    @Override
    public int setBissKey(String biss) {

        // A null or empty key returns -1 without reaching the executor; any other string is passed
        // on as it is.
        if (biss == null || biss.length() == 0) {
            return -1;
        }
        return mPMCommandExecutor.setBissKey(node.channelID, biss);
    }
    @Override
    public int setBissKeyEnable(boolean enable) {

        return mPMCommandExecutor.setBissKeyEnable(node.channelID, enable);

    }

    /**
     * setChannelName
     * @param name String
     * @return int
     */
    @Override
    public int setChannelName(String name) {

        // Names must be 1 to 32 characters; anything else returns -1 with the node unchanged.
        if (name == null || name.length() == 0 || name.length() > 32) {
            return -1;
        }

        //edit channel
        String oldServiceName = String.copyValueOf(node.orignalServiceName.toCharArray());
        // copyValueOf builds a new String with the same characters, so the node does not hold the
        // caller's instance.
        node.orignalServiceName = String.copyValueOf(name.toCharArray());
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            //editChannel failed, restore node
            node.orignalServiceName = oldServiceName;
        } else {
            //edit channel success
            ChannelNode dbnode = mPMCommandExecutor.getChannelByID(node.channelID);
            // After a successful edit, the name is reloaded from storage so the node holds the
            // stored form; if the reload returns null, the requested name stays.
            if (null != dbnode) {
                node.orignalServiceName = dbnode.orignalServiceName;
            }
        }
        Log.d(TAG, "name " + node.orignalServiceName);
        return result;
    }

    /**
     *setFavTag
     * @param list List
     * @param isUse boolean
     * @return int
     */
    @Override
    public int setFavTag(List<EnFavTag> list, boolean isUse) {

        if (null == list) {
            return -1;
        }
        int oldFavTag = node.favorTag;
        for(int i= 0; i < list.size(); i++) {
            int tag;
            if( list.get(i).equals(EnFavTag.FAV_ALL)){
                // FAV_ALL sets or clears all sixteen low bits at once.
                tag = 65535;
            } else {
                // Other tags use bit ordinal - 1, so a tag with ordinal 3 gives 1 << 2 = 4.
                // Entries are applied in list order, so a later FAV_ALL overrides earlier single
                // tags.
                tag = (1 <<(list.get(i).ordinal() - 1)) ;
            }
            if (isUse) {
                node.favorTag = node.favorTag | tag;
            } else {
                node.favorTag = node.favorTag & ~tag;
            }
            Log.v(TAG, "favorTag = " + node.favorTag);
        }
        // One editChannel call covers the whole list; on failure, favorTag goes back to its value
        // from before the loop. An empty list still triggers the edit, with no bit changed.
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.favorTag = oldFavTag;
        }
        return result;
    }
    @Override
    public int setLCN(int lcn) {
        int oldLCN = node.LCN;
        node.LCN = lcn;
        // Same rollback as selectLCN, but through setChannelLcn.
        int result = mPMCommandExecutor.setChannelLcn(node.channelID, lcn);
        if (0 != result) {
            node.LCN = oldLCN;
        }
        return result;
    }

    /**
     * setMultiplexe
     * @param multiplexe Multiplex
     * @return int
     */
    @Override
    public int setMultiplexe(Multiplex multiplexe) {
        if (null == multiplexe) {
            return -1;
        }
        // Only satellite multiplexes can be set.
        EnNetworkType netType = multiplexe.getNetworkType();
        // Any non-satellite network type returns -1 without change.
        if (netType == EnNetworkType.SATELLITE) {
            int oldTPID = node.TPID;
            // Only the node's TPID changes here; the mMultiplex cache filled by
            // getBelongMultiplexe is left as it is.
            node.TPID = multiplexe.getID();
            Log.v(TAG, "setMultiplexe TPID =" + node.TPID);
            int result = mPMCommandExecutor.editChannel(node);
            if (0 != result) {
                node.TPID = oldTPID;
            }
            return result;
        }
        return -1;
    }
    @Override
    public int setPCRPID(int pid) {
        // PCR PIDs use the same 0 to 8191 bound as the audio and video PIDs.
        if( (pid > 8191) || (pid < 0) ) {
            return -1;
        }
        int oldPCRPID = node.PcrPID;
        node.PcrPID = pid;

        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.PcrPID = oldPCRPID;
        }
        return result;
    }
    @Override
    public int setSortTag(int sortTag) {
        // The sort tag is taken as given, with no range check; setStatusTag below works the same
        // way.
        int oldSortTag = node.sortTag;
        node.sortTag = sortTag;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.sortTag = oldSortTag;
        }
        return result;
    }
    @Override
    public int setStatusTag(int status) {
        int oldStatus = node.puChannelStatus;
        node.puChannelStatus = status;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.puChannelStatus = oldStatus;
        }
        return result;
    }

    /**
     * setTag
     * @param tag EnTagType
     * @param enable boolean
     * @return int
     */
    @Override
    public int setTag(EnTagType tag, boolean enable) {
        if (null == tag) {
            return -1;
        }
        int  oldEditTag = node.editTag;
        // For a tag with ordinal 0 the mask is 1; only that bit is set or cleared, and other tags'
        // bits keep their values.
        int editTag = 1 << tag.ordinal();
        if (enable) {
            node.editTag = node.editTag | editTag;
        } else {
            node.editTag = node.editTag & ~editTag;
        }
        Log.v(TAG, "setTag editTag = " + node.editTag + " enable = " + enable);
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.editTag = oldEditTag;
        }
        return result;
    }
    @Override
    public int setTrackMode(EnAudioTrackMode mode) {
        // A null mode returns -1 before the node is touched.
        if (null == mode) {
            return -1;
        }
        int oldTrackMode = node.volTrack.audioChannel;
        node.volTrack.audioChannel = mode.getValue();
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.volTrack.audioChannel = oldTrackMode;
        }
        return result;
    }
    @Override
    public int setVideoPID(int pid) {
        // The video PID uses the same 0 to 8191 range and rollback as setAudioPID.
        if( (pid > 8191) || (pid < 0) ) {
            return -1;
        }
        int oldPid = node.VidPid;
        node.VidPid = pid;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.VidPid = oldPid;
        }
        return result;
    }
    @Override
    public int setVideoType(int type) {

        // Video stream types must fit in one byte, 0 to 255.
        if( (type > 255) || (type < 0) ) {
            return -1;
        }
        int oldType = node.VidType;
        node.VidType = type;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.VidType = oldType;
        }
        return result;
    }

    /**
     * setVolume
     * @param volume int
     * @return int
     */
    @Override
    public int setVolume(int volume) {

        // Volume is accepted from 0 to 100 inclusive; 101 or -1 returns -1 with the node
        // unchanged.
        if( (volume > 100) || (volume < 0) ) {
            return -1;
        }
        int oldValue = node.volTrack.volume;
        node.volTrack.volume = volume;
        int result = mPMCommandExecutor.editChannel(node);
        if (0 != result) {
            node.volTrack.volume = oldValue;
        }
        return result;
    }

}
