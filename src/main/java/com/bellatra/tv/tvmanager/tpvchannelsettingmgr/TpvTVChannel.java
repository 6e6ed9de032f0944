/*
 * Represents one TV channel as either an analog program or a digital service, and exposes its
 * attributes, selection and lock/favorite editing. The digital constructors get the shared DTV
 * instance and its channel manager. They reuse or create a player, then call updateChannelInfo to
 * copy the channel's fields into instance fields. The analog constructor instead reads lock and
 * favorite state through HitvManager and leaves the DTV objects unset. Most getters return these
 * cached values, and only setBlock updates a cached flag afterwards.
 */
package com.bellatra.tv.tvmanager.tpvchannelsettingmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.channel.IChannelEdit;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.play.Player;
import com.bellatra.tv.tvmanager.TVGeneralDefs;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;
import java.util.List;

public class TpvTVChannel extends TVManager {
    /**
     * Plugin URI handed to DTV.getInstance; both digital constructors pass it, so every digital
     * instance works against the DTV object returned for it.
     */
    public static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";
    private static final String TAG = "TpvTVChannel";
    /**
     * Static, so it is shared by every instance; each digital selectProgram call replaces it with
     * a freshly fetched list.
     */
    private static ChannelList chList;
    private TpvTvInputMgr inputMgr = null;
    private ChannelManager mChannelManager = null;
    private DTV mDTV = null;
    /**
     * Holds -1 only until a constructor stores progNum; digital lookups and setBlock use it as the
     * channel ID.
     */
    private int mChannelId = -1;
    
    private EnServiceType servicetype = null;
    private boolean isAtvType = false;
    private AtvChannel atvChannel = null;
    private boolean bSkip = false;
    private boolean bBlock = false;
    /**
     * Stored as 1 or 0; isFavorite treats any nonzero value as favorite.
     */
    private short favorite = 0;
    private boolean bScramble = false;
    private String servicename = null;
    private int lcn = 0;
    private int frequency = 0;
    private int serviceid = 0;
    private int tsid = 0;
    public int VidType = 0;
    public int AudType = 0;
    public int AudPid = 0;
    public int VidPid = 0;
    public int PcrPID = 0;
    public int channellistIndex;
    private Player mPlayer = null;

    /**
     * Left null by the first constructor, which makes updateChannelInfo build a default
     * ChannelFilter instead.
     */
    ChannelFilter channelFilter;

    /**
     * Create a digital channel.
     * 
     * @param context
     *            Context.
     * @param progNum
     *            Channel ID.
     */
    public TpvTVChannel(Context context, int progNum) {
        this.mChannelId = progNum;
        isAtvType = false;
        channelFilter = null;
        inputMgr = TpvTvInputMgr.getInstance(context);
        mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        mChannelManager = mDTV.getChannelManager();
        Log.i(TAG, "jdoe TpvTVChannel.............");

        // Reuses the first existing player so digital instances drive the same playback; a new
        // player is created only when the manager has none.
        if (mDTV.getPlayerManager().getPlayers().size() > 0) {
            mPlayer = mDTV.getPlayerManager().getPlayers().get(0);
        } else {
            mPlayer = mDTV.getPlayerManager().createPlayer();
        }
        // Must run after mChannelManager is assigned, because getProgramInfo reads it.
        updateChannelInfo();
    }

    /**
     * Same as the other digital constructor, except the given filter decides which list the
     * logical channel number is taken from.
     */
    public TpvTVChannel(Context context, int progNum,ChannelFilter cl) {
        this.mChannelId = progNum;
        isAtvType = false;
        channelFilter = cl;
        inputMgr = TpvTvInputMgr.getInstance(context);
        mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        mChannelManager = mDTV.getChannelManager();
        Log.i(TAG, "jdoe TpvTVChannel.............");

        if (mDTV.getPlayerManager().getPlayers().size() > 0) {
            mPlayer = mDTV.getPlayerManager().getPlayers().get(0);
        } else {
            mPlayer = mDTV.getPlayerManager().createPlayer();
        }
        updateChannelInfo();
    }

    private Channel getProgramInfo() {
        // Looks the channel up on each call, and updateChannelInfo checks the result for null.
        return mChannelManager.getChannelByID(mChannelId);
    }

    /**
     * Create an analog channel.
     * 
     * @param context
     *            Context.
     * @param progNum
     *            Program number.
     * @param atv
     *            Not used; selects the analog constructor.
     */
    public TpvTVChannel(Context context, int progNum, int atv) {
        this.mChannelId = progNum;
        isAtvType = true;
        inputMgr = TpvTvInputMgr.getInstance(context);
        // For analog channels the logical number is the program number itself, and setFavorite
        // passes it back to the analog API.
        lcn = progNum;
        // mDTV, mChannelManager and mPlayer are not set in this constructor, so they stay null for
        // analog instances.
        AtvChannel mAtv = HitvManager.getInstance().getAtvChannel();
        TvChannelAttr infoattr = mAtv.getProgInfo(progNum).getStChannelAttr();
        if (infoattr.isbFavorite()) {
            favorite = 1;
        } else {
            favorite = 0;
        }
        bBlock = infoattr.isbLock();

    }

    /**
     * If the lookup returns null, every cached field keeps its default, for example lcn 0 and
     * servicename null.
     */
    private boolean updateChannelInfo() {
        Channel channelInfo = getProgramInfo();
        if (null != channelInfo) {
            ChannelFilter channelFL = null;
            ChannelList channelList = null;
            if(channelFilter == null){
                channelFL = new ChannelFilter();
            }else{
                channelFL = channelFilter;
            }
            channelList = mChannelManager.getChannelList(channelFL);
            // lcn becomes the channel's position within the filtered list as returned by
            // getPosByChannelID, so the same channel can get different numbers under different
            // filters.
            lcn = channelList.getPosByChannelID(mChannelId);
            servicename = channelInfo.getChannelName();
            List<EnFavTag> ftags = channelInfo.getFavTag();
            servicetype = channelInfo.getServiceType();
            // Any favorite tag counts, so a channel with a single tag of any kind gives favorite =
            // 1.
            if ((null != ftags) && !ftags.isEmpty()) {
                favorite = 1;
            } else {
                favorite = 0;
            }
            // The lock tag value becomes the cached block flag read by isBlocked.
            bBlock = channelInfo.getTag(EnTagType.LOCK);
            serviceid = channelInfo.getServiceID();
            tsid = channelInfo.getTSID();
            VidType = channelInfo.getVideoType();
            AudType = channelInfo.getAudioType();
            AudPid = channelInfo.getAudioPID();
            VidPid = channelInfo.getVideoPID();
            PcrPID = channelInfo.getPCRPID();
        }
        return false;
    }

    /**
     * Get Audio PID.
     * 
     * @return Audio PID.
     */
    public int getAudioPID() {
        return AudPid;
    }

    /**
     * Get Digital Audio Type.
     * 
     * @return Audio Type.
     */
    public int getAudioType() {
        return AudType;
    }

    /**
     * Get channel ID.
     * 
     * @return Channel ID.
     */
    public int getChannelID() {
        return mChannelId;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Digital instances return the list position from updateChannelInfo; analog instances return
     * the program number.
     */
    public int getLogicChannelNumber() {
        Log.i(TAG, "jdoe test getLogicChannelNumber");
        return lcn;
    }

    /**
     * get PCR PID.
     * 
     * @return PCRPID.
     */
    public int getPCRPID() {
        return PcrPID;
    }

    public int getServiceID() {
        return serviceid;
    }

    public String getServiceName() {
        return servicename;
    }

    // 40 analog, 1 TV, 2 radio, 0 other
    public int getServiceType() {
        // The analog check wins regardless of servicetype. The TV set is tested before the radio
        // set, and a type in neither set stays 0.
        int ismytype = 0;
        if (isAtvType) {
            ismytype = 40;
        } else {
            if(EnServiceType.getTVServiceTypes().contains(servicetype))
                ismytype = 1;
            else if(EnServiceType.getRadioServiceTypes().contains(servicetype)) {
                ismytype = 2;
            }
        }

        return ismytype;
    }

    /**
     * get Transport ID.
     * 
     * @return Transport ID.
     */
    public int getTSID() {
        return tsid;
    }

    /**
     * get Video PID.
     * 
     * @return Video PID.
     */
    public int getVideoPID() {
        return VidPid;
    }

    /**
     * Get Digital Video Type.
     * 
     * @return Video Type.
     */
    public int getVideoType() {
        return VidType;
    }

    /**
     * Is Analog Channel.
     * 
     * @return Is Analog Channel.
     */
    public boolean isAnalog() {
        if (isAtvType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * get Program block value.
     * 
     * @return block value.
     */
    public boolean isBlocked() {
        return bBlock;
    }

    /**
     * Is Dtv Channel.
     * 
     * @return Is Dtv Channel.
     */
    public boolean isDtv() {
        return !isAtvType;
    }

    /**
     * get Program favorite value.
     * 
     * @return favorite value.
     */
    public boolean isFavorite() {
        return favorite != 0;
    }

    /**
     * is Radio program.
     * 
     * @return Is radio
     */
    public boolean isRadio() {
        // Decides from servicetype alone and does not look at isAtvType.
        if(EnServiceType.getRadioServiceTypes().contains(servicetype))
            return true;
        return false;
    }

    /**
     * is the program scrambled.
     * 
     * @return scramble.
     */
    public boolean isScrambled() {
        return bScramble;
    }

    /**
     * is skip for loop change.
     * 
     * @return bSkip.
     */
    public boolean isSkip() {
        return bSkip;
    }

    /**
     * Step to the previous analog program when the ATV source is active.
     */
    public void programDown() {
        // Does nothing unless the current input is ATV, and then steps the analog program through
        // HitvManager rather than acting on this instance's channel.
        if (inputMgr.getCurInputSource() == TVGeneralDefs.TpvInputSource_ATV) {
            atvChannel = HitvManager.getInstance().getAtvChannel();
            atvChannel.progDown();
        }
    }

    public void programUp() {
        // Same condition as programDown, stepping upward instead.
        if (inputMgr.getCurInputSource() == TVGeneralDefs.TpvInputSource_ATV) {
            atvChannel = HitvManager.getInstance().getAtvChannel();
            atvChannel.progUp();
        }
    }

    /**
     * Select a program: analog by number, digital by list index.
     * 
     * @param progNum
     *            Program number or channel list index.
     */
    public void selectProgram(int progNum) {

        // With ATV active, progNum is an analog program number. Otherwise it is an index into the
        // default-filtered list, ignoring this instance's channelFilter.
        if (inputMgr.getCurInputSource() == TVGeneralDefs.TpvInputSource_ATV) {
            atvChannel = HitvManager.getInstance().getAtvChannel();
            atvChannel.selectProg(progNum);
        } else {
            ChannelFilter channelFL = null;
            channelFL = new ChannelFilter();
            chList = mChannelManager.getChannelList(channelFL);
            Channel channel = chList.getChannelByIndex(progNum);
            // Switches the player picked in the constructor, which may be shared with other
            // digital instances.
            mPlayer.changeChannel(channel);
        }
    }

    /**
     * Set block flag.
     * 
     * @param blocked
     *            Block value.
     */
    public void setBlock(boolean blocked) {
        if (isAtvType) {
            AtvChannel mAtv = HitvManager.getInstance().getAtvChannel();

            // Sets the lock on the attribute object returned for this program number, then mirrors
            // it into bBlock.
            TvChannelAttr channelAttr = mAtv.getProgInfo(mChannelId)
                    .getStChannelAttr();
	        channelAttr.setbLock(blocked);
            Log.i("rroe","channelAttr.isblock===" + channelAttr.isbLock());
			bBlock = blocked;
        } else {
            IChannelEdit info = mChannelManager.getChannelByID(mChannelId);
			// The cached flag is updated before the null check, so isBlocked reports the new value
			// even when the channel lookup finds nothing.
			bBlock = blocked;
            if (null != info) {
                info.setTag(EnTagType.LOCK, blocked);
            }
        }
    }

    /**
     * Set dis/favorite flag.
     * 
     * @param bfavorite
     *            favorite value.
     */
    public void setFavorite(boolean bfavorite) {
        // Only the FAV_1 tag is added or removed. The cached favorite field is not changed here,
        // so isFavorite keeps the value read at construction.
        if (true == bfavorite) {
            if (isAtvType) {
                AtvChannel mAtv = HitvManager.getInstance().getAtvChannel();

				// Analog favorites are addressed by lcn, which the analog constructor set to
				// progNum.
				mAtv.favorite(lcn, true);
            } else {
                IChannelEdit cle = mChannelManager.getChannelByID(mChannelId);

                List<EnFavTag> favTagList = new ArrayList<EnFavTag>();
                favTagList.add(EnFavTag.FAV_1);
                // The final argument true adds the listed tags; the false branch below passes
                // false with the same single-tag list.
                cle.setFavTag(favTagList, true);
            }
        } else {
			if (isAtvType) {
				AtvChannel mAtv = HitvManager.getInstance().getAtvChannel();
	
				mAtv.favorite(lcn, false);
			} else {
	            IChannelEdit cle = mChannelManager.getChannelByID(mChannelId);
	
	            List<EnFavTag> favTagList = new ArrayList<EnFavTag>();
	            favTagList.add(EnFavTag.FAV_1);
	            cle.setFavTag(favTagList, false);
	        }
        }
    }

    public void setTempUnblock(boolean unblock) {
        // Forwards the flag to the input manager's video mute with a fixed first argument of 2;
        // bBlock is left unchanged.
        inputMgr.setVideoMute(2, unblock);
    }

    /**
     * Not supported; does nothing.
     * 
     * @param sound
     *            Audio system.
     */
    public void setAudioSystem(int sound) {
    }

    /**
     * Not supported.
     * 
     * @return always 0.
     */
    public int getAudioSystem() {
        // Returned regardless of any value passed to setAudioSystem.
        return 0;
    }

    /**
     * Empty body; getColorSystem keeps returning -1 whatever is passed here.
     */
    public void setColorSystem(int gc) {
    }

    public int getColorSystem() {
        return -1;
    }

    /**
     * Empty body, so isSkip keeps returning the initial false.
     */
    public void setSkip(boolean skip) {
    }

    /**
     * Empty body; getServiceName still returns the name read in updateChannelInfo.
     */
    public void setServiceName(String name) {
    }

    public boolean isSameAsInputSource(int src) {
        // Returns false for every source value.
        return false;
    }

    public boolean isData() {
        // Constant false for both analog and digital instances.
        return false;
    }

}
