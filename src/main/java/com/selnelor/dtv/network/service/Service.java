package com.selnelor.dtv.network.service;

import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.si.SIElement;

import java.util.List;

/**
 * abstract class for service.
 */

public abstract class Service implements SIElement {
    /**
     * get TSID of service.
     *
     * @return TSID of service
     */
    public abstract int getTSID();

    /**
     * get service ID.
     *
     * @return integer of service ID
     */
    public abstract int getServiceID();

    /**
     * get orignal network ID of service.
     *
     * @return integer orignal network ID
     */
    public abstract int getOrignalNetWorkID();

    /**
     * get logic channel number of service.
     *
     * @return integer LCN
     */
    public abstract int getLCN();

    /**
     * set logic channel number of service.
     *
     * @param lcn LCN
     * @return 0 if success,other error code
     */
    public abstract int setLCN(int lcn);

    /**
     * get orignal service name.
     *
     * @return string of orignal service name
     */
    public abstract String getOrignalServiceName();

    /**
     * get service type of service.
     *
     * @return service type
     */
    public abstract EnServiceType getServiceType();

    /**
     * get network provider name.
     *
     * @return string of provider name
     */
    public abstract String getNetWorkProviderName();

    /**
     * get parent country code of service.
     *
     * @return string of country code
     */
    public abstract String getParentCountryCode();

    /**
     * get parent lock level of service.
     *
     * @return integer of parent lock level
     */
    public abstract int getParentLockLevel();

    /**
     * set Multiplex of service.
     *
     * @param multiplex Multiplex instance
     * @return 0 if success, other error code
     */
    public abstract int setMultiplexe(Multiplex multiplex);

    /**
     * get PCR PID.
     *
     * @return integer of PCR PID
     */
    public abstract int getPCRPID();

    /**
     * set PCR PID.
     *
     * @param pcrPID integer of PCR PID
     * @return 0 if success, other error code
     */
    public abstract int setPCRPID(int pcrPID);

    /**
     * get audio PID of service.
     *
     * @return integer of audio PID
     */
    public abstract int getAudioPID();

    /**
     * set audio PID of service.
     *
     * @param audioPID integer of audio PID
     * @return 0 if success, other error code
     */
    public abstract int setAudioPID(int audioPID);

    /**
     * get audio type of service.
     *
     * @return integer of audio type
     */
    public abstract int getAudioType();

    /**
     * set audio type of service.
     *
     * @param audioType integer of audio type
     * @return 0 if success, other error code
     */
    public abstract int setAudioType(int audioType);

    /**
     * get video PID of service.
     *
     * @return integer of video PID
     */
    public abstract int getVideoPID();

    /**
     * set video PID of service.
     *
     * @param videoPID integer of video PID
     * @return 0 if success, other error code
     */
    public abstract int setVideoPID(int videoPID);

    /**
     * get video type of service.
     *
     * @return integer of video type
     */
    public abstract int getVideoType();

    /**
     * set video type of service.
     *
     * @param videoType integer of video type
     * @return 0 if success, other error code
     */
    public abstract int setVideoType(int videoType);

    /**
     * get Multiplex instance which service belong to.
     *
     * @return Multiplex instance of service belong to
     */
    public abstract Multiplex getBelongMultiplexe();

    /**
     * get network ID of service belongs to.
     *
     * @return integer of network ID
     */
    public abstract int getNetWorkID();

    /**
     * get Network instance of service belongs to.
     *
     * @return Network instance of network ID
     */
    public abstract Network getBelongNetwork();

    /**
     * fetch whether have PF EIT or not.
     *
     * @return boolean if true,have PF EIT.If false,not have PF EIT
     */
    public abstract boolean havePFEvent();

    /**
     * get present EPG event.
     *
     * @return EPGEvent instance
     */
    public abstract EPGEvent getPresentEvent();

    /**
     * get follow EPG event.
     *
     * @return EPGEvent instance
     */
    public abstract EPGEvent getFollowEvent();

    /**
     * fetch whether have schedule EIT or not.
     *
     * @return boolean if true,have schedule EIT.If false,not have schedule EIT
     */
    public abstract boolean haveScheduleEvent();

    /**
     * get EPGEvent instance by event ID.
     *
     * @param eventId event ID
     * @return EPGEvent instance
     */
    public abstract EPGEvent getEventById(int eventId);

    /**
     * fetch whether event scramble or not.
     *
     * @return boolean if true,event is scramble.If false,not scramble.
     */
    public abstract boolean isScramble();

    /**
     * check whether Biss key set enable.
     *
     * @return boolean if true,biss key enable.
     */
    public abstract boolean isBissKeyEnable();

    /**
     * set biss key state of service.
     *
     * @param enable boolean if set true,enable biss key.
     * @return 0 if success, other error code
     */
    public abstract int setBissKeyEnable(boolean enable);

    /**
     * set biss key of service.
     *
     * @param bissKey string of biss key
     * @return 0 if success, other error code
     */
    public abstract int setBissKey(String bissKey);

    /**
     * get biss type of service.
     *
     * @return integer of biss type
     */
    public abstract int getBissType();

    /**
     * get events list during start time to end time.
     *
     * @param startTime start time
     * @param endTime   end time
     * @return EPGEvent list
     */
    public abstract List<EPGEvent> getEvents(int startTime, int endTime);

    /**
     * get audio component list of service.
     *
     * @return AudioComponent list
     */
    public abstract List<AudioComponent> getAudioComponents();

    /**
     * get subtitle component list of service.
     *
     * @return SubtitleComponent list
     */
    public abstract List<SubtitleComponent> getSubtitleComponents();

    /**
     * get teletext component list of service.
     *
     * @return TeletextComponent list
     */
    public abstract List<TeletextComponent> getTeletextComponents();

    /**
     * select LCN of service.
     *
     * @param lcn LCN
     * @return 0 or other error code
     */
    public abstract int selectLCN(int lcn);

}
