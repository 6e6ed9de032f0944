package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.AnalogChannel;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel view over one AtvChannelNode. Getters read the node's cached fields. The tag, name,
 * favorite and sort-tag setters write the node first and then send the command by the node's iId.
 * Members with no analog meaning return fixed values (-2, 0, false, "" or null) and make no
 * executor call, so callers must accept null lists, events and types.
 */
public class LocalAnalogChannel extends AnalogChannel
{
    private AtvChannelNode mAtvChannelNode = null;
    private static final String TAG = "LocalAnalogChannel";
    private Multiplex mMultiplex = null;
    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     * The node is held by reference, so writes made here are seen by any other holder of the same
     * node. Each instance builds its own executor.
     */
    public LocalAnalogChannel(AtvChannelNode atvChannelNode)
    {
        Log.v(TAG, "LocalAnalogChannel()");
        mAtvChannelNode = atvChannelNode;
        mATVCommandExecutor = new ATVCommandExecutor();
    }

    /**
     * Enable aft
     *
     * @param enABLE whether AFT is enabled
     * @return the int
     */
    @Override
    public int enableAFT(boolean enABLE)
    {
        // Passes the value straight to the executor and leaves bAft on the node unchanged, so
        // isAFTEnable keeps reporting the node's value.
        return mATVCommandExecutor.atvEnableAFT(enABLE);
    }
    

    /**
     * Gets the audio system.
     *
     * @return the audio system
     */
    @Override
    public int getAudioSystem()
    {
        // Reads the node field, which setAudioSystem does not write.
        return this.mAtvChannelNode.iAudioSys;
    }
    
    @Override
    /**
     * Gets the audio components.
     *
     * @return the audio components
     */
    public List<AudioComponent> getAudioComponents()
    {
        return null;
    }


    @Override
    /**
     * Gets the audio pid.
     *
     * @return the audio pid
     */
    public int getAudioPID()
    {
        return -2;
    }


    /**
     * Gets the audio type.
     *
     * @return the audio type
     */
    @Override
    public int getAudioType()
    {
        return -2;
    }


    @Override
    /**
     * Gets the belongmultiplexe.
     *
     * @return the belongmultiplexe
     */
    public Multiplex getBelongMultiplexe()
    {
        // Cached after the first non-null result. The executor supplies its current multiplex
        // rather than one looked up from this node. A null result is not cached, so later calls
        // try again.
        if(null == mMultiplex)
        {
            mMultiplex = mATVCommandExecutor.atvGetCurrentMultiplexe();
        }
        return mMultiplex;
    }


    @Override
    /**
     * Gets the belongnetwork.
     *
     * @return the belongnetwork
     */
    public Network getBelongNetwork()
    {
        // Shares the cache with getBelongMultiplexe and returns null while no multiplex is
        // available.
        if(null == mMultiplex)
        {
            mMultiplex = mATVCommandExecutor.atvGetCurrentMultiplexe();
        }

        return (null == mMultiplex ? null : mMultiplex.getBelongNetwork());
    }


    /**
     * Gets the bisstype.
     *
     * @return the bisstype
     */
    @Override
    public int getBissType()
    {
        return 0;
    }


    @Override
    /**
     * Gets the ca tag.
     *
     * @return the ca tag
     */
    public int getCaTag()
    {
        return -2;
    }


    @Override
    /**
     * Gets the channel id.
     *
     * @return the channel id
     */
    public int getChannelID()
    {
        // getChannelNo and getLCN return this same iId.
        return this.mAtvChannelNode.iId;
    }


    @Override
    /**
     * Gets the channel name.
     *
     * @return the channel name
     */
    public String getChannelName()
    {
        return this.mAtvChannelNode.strName;
    }


    @Override
    /**
     * Gets the channel no.
     *
     * @return the channel no
     */
    public int getChannelNo()
    {
        return this.mAtvChannelNode.iId;
    }


    /**
     * Gets the color system.
     *
     * @return the color system
     */
    @Override
    public int getColorSystem()
    {
        // Color-system calls go through the executor with no channel id and never touch the node.
        return mATVCommandExecutor.atvGetColorSystem();
    }


    @Override
    /**
     * Gets the event by id.
     *
     * @param eventTag the event tag
     * @return the event by id
     */
    public EPGEvent getEventById(int eventTag)
    {
        return null;
    }


    @Override
    /**
     * Gets the events.
     *
     * @param eventTag the event tag
     * @param iNow the second value
     * @return the events
     */
    public List<EPGEvent> getEvents(int eventTag, int iNow)
    {
        return null;
    }


    @Override
    /**
     * Gets the favtag.
     *
     * @return the favtag
     */
    public List<EnFavTag> getFavTag()
    {
        // Builds a new list on each call. It is empty when the channel is not a favorite and
        // otherwise holds only FAV_ALL.
        List<EnFavTag> result = new ArrayList<EnFavTag>();
        if (this.mAtvChannelNode.bFavorite)
        {
            result.add(EnFavTag.FAV_ALL);
        }
        return result;
    }


    @Override
    /**
     * Gets the followevent.
     *
     * @return the followevent
     */
    public EPGEvent getFollowEvent()
    {
        return null;
    }


    /**
     * Gets the lcn.
     *
     * @return the lcn
     */
    @Override
    public int getLCN()
    {
        return this.mAtvChannelNode.iId;
    }


    /**
     * Gets the mts mode.
     *
     * @return the mts mode
     */
    @Override
    public int getMtsMode()
    {
        return mAtvChannelNode.iMtsMode;
    }


    @Override
    /**
     * Gets the networkid.
     *
     * @return the networkid
     */
    public int getNetWorkID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the network name.
     *
     * @return the network name
     */
    public String getNetWorkName()
    {
        // Returns an empty string, while getNetWorkProviderName returns null, so callers must
        // handle both.
        return "";
    }


    @Override
    /**
     * Gets the network provider name.
     *
     * @return the network provider name
     */
    public String getNetWorkProviderName()
    {
        return null;
    }


    /**
     * Gets the network type.
     *
     * @return the network type
     */
    @Override
    public EnNetworkType getNetworkType()
    {
        // Always RF for this analog channel.
        return EnNetworkType.RF;
    }


    /**
     * Gets the original color system.
     *
     * @return the original color system
     */
    @Override
    public int getOriginalColorSystem()
    {
        return mATVCommandExecutor.atvGetOriginalColorSystem();
    }


    @Override
    /**
     * Gets the orignalnetworkid.
     *
     * @return the orignalnetworkid
     */
    public int getOrignalNetWorkID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the original servicename.
     *
     * @return the original servicename
     */
    public String getOrignalServiceName()
    {
        return null;
    }


    @Override
    /**
     * Gets the PCR Pid
     *
     * @return the PCR pid
     */
    public int getPCRPID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the parentcountrycode.
     *
     * @return the parentcountrycode
     */
    public String getParentCountryCode()
    {
        return null;
    }


    @Override
    /**
     * Gets the parentlock level.
     *
     * @return the parentlock level
     */
    public int getParentLockLevel()
    {
        return -2;
    }


    @Override
    /**
     * Gets the present event.
     *
     * @return the present event
     */
    public EPGEvent getPresentEvent()
    {
        return null;
    }


    @Override
    /**
     * Gets the runningstatus.
     *
     * @return the runningstatus
     */
    public int getRunningStatus()
    {
        return -2;
    }


    @Override
    /**
     * Gets the serviceid.
     *
     * @return the serviceid
     */
    public int getServiceID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the service type.
     *
     * @return the service type
     */
    public EnServiceType getServiceType()
    {
        return null;
    }


    @Override
    /**
     * Gets the status tag.
     *
     * @return the status tag
     */
    public int getStatusTag()
    {
        return -2;
    }


    @Override
    /**
     * Gets the subtitle components.
     *
     * @return the subtitle components
     */
    public List<SubtitleComponent> getSubtitleComponents()
    {
        return null;
    }


    @Override
    /**
     * Gets the tsid.
     *
     * @return the tsid
     */
    public int getTSID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the teletext components.
     *
     * @return the teletext components
     */
    public List<TeletextComponent> getTeletextComponents()
    {
        return null;
    }


    /**
     * Gets the track mode.
     *
     * @return the track mode
     */
    @Override
    public EnAudioTrackMode getTrackMode()
    {
        return null;
    }


    /**
     * Gets the tag.
     *
     * @param enTagType the tag type
     * @return the tag
     */
    @Override
    public boolean getTag(EnTagType enTagType)
    {
        // HIDE maps to the node's bSkip and LOCK maps to bLock. Any other tag reads as false.
        if (enTagType == EnTagType.HIDE)
        {
            return mAtvChannelNode.bSkip;
        }
        else if (enTagType == EnTagType.LOCK)
        {
            return mAtvChannelNode.bLock;
        }
        else
        {
            return false;
        }

    }
    

    @Override
    /**
     * Gets the videopid.
     *
     * @return the videopid
     */
    public int getVideoPID()
    {
        return -2;
    }


    @Override
    /**
     * Gets the videotype.
     *
     * @return the videotype
     */
    public int getVideoType()
    {
        return -2;
    }

    
    @Override
    /**
     * Gets the volume.
     *
     * @return the volume
     */
    public int getVolume()
    {
        return -2;
    }

    /**
     * Checks if is aft enable.
     *
     * @return true, if is aft enable
     */
    @Override
    public boolean isAFTEnable()
    {
        return mAtvChannelNode.bAft;
    }


    @Override
    /**
     * Checks if is biss key enable.
     *
     * @return true, if is biss key enable
     */
    public boolean isBissKeyEnable()
    {
        return false;
    }


    @Override
    /**
     * Checks if is scramble.
     *
     * @return true, if is scramble
     */
    public boolean isScramble()
    {
        return false;
    }


    @Override
    /**
     * Have pf event.
     *
     * @return true, if successful
     */
    public boolean havePFEvent()
    {
        return false;
    }


    @Override
    /**
     * Have schedule event.
     *
     * @return true, if successful
     */
    public boolean haveScheduleEvent()
    {
        return false;
    }


    @Override
    /**
     * Select lcn.
     *
     * @param iLCN the lcn
     * @return the int
     */
    public int selectLCN(int iLCN)
    {
        return -2;
    }


    /**
     * Sets the audio system.
     *
     * @param iAudioSystem the audio system
     * @return the int
     */
    @Override
    public int setAudioSystem(int iAudioSystem)
    {
        // iAudioSys on the node is not written, so getAudioSystem still returns the node's value.
        return mATVCommandExecutor.atvSetAudioSystem(iAudioSystem);
    }


    @Override
    /**
     * Sets the audio pid.
     *
     * @param iAudioPID the audio pid
     * @return the int
     */
    public int setAudioPID(int iAudioPID)
    {
        return -2;
    }


    /**
     * Sets the audio type.
     *
     * @param iAudioType the audio type
     * @return the int
     */
    @Override
    public int setAudioType(int iAudioType)
    {
        return -2;
    }


    /**
     * Sets the bisskey.
     *
     * @param iKey the key
     * @return the int
     */
    @Override
    public int setBissKey(String iKey)
    {
        // Returns 0 without storing the key or calling the executor. setBissKeyEnable does the
        // same.
        return 0;
    }


    @Override
    /**
     * Sets the bisskey enable.
     *
     * @param enable the enable
     * @return the int
     */
    public int setBissKeyEnable(boolean enable)
    {
        return 0;
    }


    /**
     * Sets the channel name.
     *
     * @param iChannelName the channel name
     * @return the int
     */
    @Override
    public int setChannelName(String iChannelName)
    {
        // The node takes the new name before the rename command runs and keeps it whatever the
        // command returns.
        this.mAtvChannelNode.strName = iChannelName;
        return mATVCommandExecutor.atvRename(this.mAtvChannelNode.iId, iChannelName);
    }


    /**
     * Sets the color system.
     *
     * @param iColorSystem the color system
     * @return the int
     */
    @Override
    public int setColorSystem(int iColorSystem)
    {
        return mATVCommandExecutor.atvSetColorSystem(iColorSystem);
    }


    @Override
    /**
     * Sets the favtag.
     *
     * @param iFavTag the fav tags
     * @param flag whether the channel is a favorite
     * @return the int
     */
    public int setFavTag(List<EnFavTag> iFavTag, boolean flag)
    {
        // Only flag is stored and sent. Favorite state is this single flag, which getFavTag
        // reports as FAV_ALL.
        this.mAtvChannelNode.bFavorite = flag;
        return mATVCommandExecutor.atvFavorite(mAtvChannelNode.iId, flag);
    }


    @Override
    /**
     * Sets the lcn.
     *
     * @param iLCN the lcn
     * @return the int
     */
    public int setLCN(int iLCN)
    {
        return -2;
    }


    /**
     * Sets the mts mode.
     *
     * @param iMtsMode the mts mode
     * @return the int
     */
    @Override
    public int setMtsMode(int iMtsMode)
    {
        // As with setAudioSystem, iMtsMode on the node stays unchanged.
        return mATVCommandExecutor.atvSetMtsMode(iMtsMode);
    }


    @Override
    /**
     * Sets the multiplexe.
     *
     * @param multiplex the multiplex
     * @return the int
     */
    public int setMultiplexe(Multiplex multiplex)
    {
        return -2;
    }
    
    @Override
    public int setPCRPID(int iPCRPID) {
        return -2;
    }

    @Override
    /**
     * Sets the status tag.
     *
     * @param iState the state
     * @return the int
     */
    public int setStatusTag(int iState)
    {
        return -2;
    }


    /**
     * Sets the tag.
     *
     * @param enTagType the tag type
     * @param flag the tag value
     * @return the int
     */
    @Override
    public int setTag(EnTagType enTagType, boolean flag)
    {
        // The node field is set before the command and kept whatever the command returns. Tags
        // other than HIDE and LOCK return -2 and change nothing.
        if (enTagType == EnTagType.HIDE)
        {
            mAtvChannelNode.bSkip = flag;
            return mATVCommandExecutor.atvSkip(mAtvChannelNode.iId, flag);
        }
        else if (enTagType == EnTagType.LOCK)
        {
            mAtvChannelNode.bLock = flag;
            return mATVCommandExecutor.atvLock(mAtvChannelNode.iId, flag);
        }
        else
        {
            return -2;
        }
    }
    
    /**
     * Sets the track mode.
     *
     * @param iTrackMode the track mode
     * @return the int
     */
    @Override
    public int setTrackMode(EnAudioTrackMode iTrackMode)
    {
        return -2;
    }


    @Override
    /**
     * Sets the videopid.
     *
     * @param iVideoPID the video pid
     * @return the int
     */
    public int setVideoPID(int iVideoPID)
    {
        return -2;
    }


    @Override
    /**
     * Sets the videotype.
     *
     * @param iVideoType the video type
     * @return the int
     */
    public int setVideoType(int iVideoType)
    {
        return -2;
    }

    
    @Override
    /**
     * Sets the volume.
     *
     * @param iVolume the volume
     * @return the int
     */
    public int setVolume(int iVolume)
    {
        return -2;
    }

    /**
     * Sets the sort tag, restoring the previous value if the command fails.
     *
     * @param sortTag the sort tag
     * @return the int
     */
    @Override
    public int setSortTag(int sortTag)
    {
        // Unlike the other setters, a non-zero result rolls the node back. For example, with
        // sortTag 3, a setSortTag(7) call that returns non-zero leaves getSortTag at 3. A result
        // of 0 makes it 7.
        int sortTag1 = mAtvChannelNode.sortTag;
        mAtvChannelNode.sortTag = sortTag;
        int res = mATVCommandExecutor.atvSetSortTag(mAtvChannelNode.iId, sortTag);
        if (res !=0)
        {
            mAtvChannelNode.sortTag = sortTag1;
        }
        return res;
    }

    /**
     * Gets the sort tag.
     *
     * @return the int
     */
    @Override
    public int getSortTag()
    {
        return mAtvChannelNode.sortTag;
    }

    
}
