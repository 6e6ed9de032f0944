/*
 * Adapts the generic player interface to a set of command executors, each driving one area of the
 * media stack: digital audio/video, analog playback, subtitles, time-shift recording, program
 * data, front end and display setup. Most calls first read the network manager's current network
 * type; when it is RF they either route to the analog executor or return a fixed answer such as
 * -2, null or false, and otherwise they call the digital executor with this player's ID. The
 * player also keeps a channel history per source, indexed by getValue of the network type, which
 * changeChannel updates and getPreviousChannel reads. Time-shift start and play refuse to run
 * until setTimeShiftEncryption has stored a key object.
 */
package com.huawei.dtv.play;

import android.graphics.Rect;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.AdControl;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.EnZOrder;
import com.selnelor.dtv.play.Ginga;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.play.TimeShiftInfo;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.LocalDTV;
import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.LocalAnalogChannel;
import com.huawei.dtv.channel.LocalChannel;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.AVCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.List;
import java.util.Optional;

/**
 * Local player application interface.
 */
public class LocalPlayer extends Player {
    private static final String TAG = "LocalPlayer";

    /**
     * Sizes both per-source history arrays; getValue clamps every index into 0 to 9 so it always
     * fits them.
     */
    private static final int SOURCE_NUM = 10;

    /**
     * Singleton taken in the constructor; only setZOrder and snapshot call it directly, bypassing
     * the executors.
     */
    private HiDtvMediaPlayer mDtvMediaPlayer = null;

    /**
     * Taken once in the constructor, but its current network type is queried on every call, so
     * routing follows network changes. saveChannelDispose and getPreviousChannel with ALL
     * dereference it without a null check, so changeChannel and that lookup expect it to be set.
     */
    private NetworkManager mNetworkManager = null;

    /**
     * Kept for startTimeShift, which reads time-shift limits from its config on each call.
     */
    private final LocalDTV mlocalDtv;

    /**
     * Returned by getTeletextControl whenever the current network is not RF.
     */
    private LocalTeletextControl mLocalDigtalTtxControl = null;

    /**
     * Returned by getTeletextControl only while the current network is RF.
     */
    private LocalTeletextControl mLocalAnalogTtxControl = null;

    /**
     * Built for this player's ID and handed out unchanged by getTimeShiftInfo.
     */
    private LocalTimeShift mLocalTimeShiftInfo = null;

    /**
     * Stays -1 only until the constructor stores the given ID; nearly every executor call passes
     * it.
     */
    private int mPlayerID = -1;

    /**
     * Last channel given to changeChannel for each source index; becomes the previous channel on
     * the next change for that source.
     */
    private final Channel[] mSourceCurList = new Channel[SOURCE_NUM];

    /**
     * Previous channel per source index. The first change on a source seeds it with the new
     * channel itself, so until a second change it equals the current one.
     */
    private final Channel[] mSourcePrevTVChannel = new Channel[SOURCE_NUM];

    private Channel mCurChannel = null;

    /**
     * Most recent previous channel whose service type is a TV type, shared across all sources;
     * returned for the TV filter.
     */
    private Channel mPrevTVChannel = null;

    /**
     * Most recent previous channel whose service type is a radio type, shared across all sources;
     * returned for the RADIO filter.
     */
    private Channel mPrevRadioChannel = null;

    private Channel mPrevChannel = null;

    /**
     * Created lazily by getTuner and then reused.
     */
    private LocalTuner mLocalTuner = null;

    /**
     * Fixed tuner ID used for the lazily created tuner.
     */
    private final int mTunerID = 0;

    private LocalAdControl mLocalAdControl = null;

    /**
     * Remembers only the digital freeze request; analog freeze state is asked of the analog
     * executor instead.
     */
    private boolean mbVideoFreezed = false;

    private LocalGinga mLocalGinga = null;

    /**
     * Each executor is created once in the constructor and reused for every call of this player.
     */
    private FECommandExecutor mFECommandExecutor = null;

    private SubtCommandExecutor mSubtCommandExecutor = null;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    private CommonCommandExecutor mCommonCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    private AVCommandExecutor mAVCommandExecutor = null;

    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     * Null until setTimeShiftEncryption stores one; startTimeShift and play return -1 while it is
     * null.
     */
    private PVREncryption mPvrEncryption = null;

    /**
     * Upper bounds used only by isRectVaild for the clip rectangle; setWindowRect does not check
     * against them.
     */
    private static final int MAX_WIDTH = 1920;
    private static final int MAX_HEIGHT = 1080;

    /**
     * Creates the player.
     * @param local the local dtv
     * @param playerID player id.
     */
    public LocalPlayer(LocalDTV local, int playerID) {
        Log.v(TAG, "public LocalPlayer(LocalDTV localDTV,playerID = " + playerID + ")");
        mDtvMediaPlayer = HiDtvMediaPlayer.getInstance();
        mlocalDtv = local;
        // Only the manager reference is cached here; the network type itself is read fresh by each
        // method.
        mNetworkManager = mlocalDtv.getNetworkManager();
        mLocalDigtalTtxControl = new LocalTeletextControl(1);
        mLocalAnalogTtxControl = new LocalTeletextControl(2);
        mLocalTimeShiftInfo = new LocalTimeShift(playerID);
        mLocalAdControl = new LocalAdControl(playerID);
        mLocalGinga = new LocalGinga();
        mPlayerID = playerID;
        this.mFECommandExecutor = new FECommandExecutor();
        this.mSubtCommandExecutor = new SubtCommandExecutor();
        this.mPVRCommandExecutor = new PVRCommandExecutor();
        this.mCommonCommandExecutor = new CommonCommandExecutor();
        this.mPMCommandExecutor = new PMCommandExecutor();
        this.mAVCommandExecutor = new AVCommandExecutor();
        this.mATVCommandExecutor = new ATVCommandExecutor();
        // Leaves every per-source slot empty so the first changeChannel on each source takes the
        // seeding branch of saveChannelDispose.
        for (int i = 0; i < mSourceCurList.length; i++) {
            mSourceCurList[i] = null;
            mSourcePrevTVChannel[i] = null;
        }
    }

    /**
     * Maps a network type bit value to a source index (its base-2 logarithm).
     * @param g the network type value
     * @return the source index, or 0 if it is out of range.
     */
    public static int getValue(int g) {
        int r = 0;
        // Truncates the base-2 logarithm: g = 1 gives 0, and g = 6 gives about 2.58, truncated to
        // 2. For g = 0 the log is negative infinity, which casts to Integer.MIN_VALUE.
        r = (int) (Math.log(g) / Math.log(2));
        // Negative results (from g below 1) and results of 10 or more both collapse to index 0, so
        // different types can share slot 0.
        if (r < 0 || r >= SOURCE_NUM) {
            r = 0;
        }
        return r;
    }

    @Override
    public int SetAudioLanguage(String lang1st, String lang2nd) {
        // Null arguments are rejected before the RF check, so a null language returns -1 even on
        // an analog network.
        if (lang1st == null || lang2nd == null) {
            return -1;
        }
        // Analog playback has no language selection here, so RF returns -2 without calling any
        // executor.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mAVCommandExecutor.avSetAudioLanguage(lang1st, lang2nd);

    }

    @Override
    public int SetSubtitleLanguage(String lang1st, String lang2nd) {
        if (lang1st == null || lang2nd == null) {
            return -1;
        }

        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        return mSubtCommandExecutor.subtSetLanguage(lang1st, lang2nd);

    }

    @Override
    public int changeChannel(Channel enChannel) {
        if (enChannel == null) {
            Log.v(TAG, "changeChannel: input channel is null");
            return -1;
        }
        int nChannelId = enChannel.getChannelID();
        // Negative IDs are rejected before saveChannelDispose, so an invalid request leaves the
        // history untouched.
        if (nChannelId < 0) {
            Log.v(TAG, "changeChannel:channel ID is invalid,channelID = " + nChannelId);
            return -1;
        } else {
            // History is updated before playback is started, so it changes even if the play call
            // below fails.
            saveChannelDispose(enChannel);

            // Routing follows the requested channel's own network type, while the history slot
            // above was chosen from the manager's current type.
            if (enChannel.getNetworkType() == EnNetworkType.RF) {
                return mATVCommandExecutor.atvPlayById(mPlayerID, nChannelId);
            } else {
                return mAVCommandExecutor.avPlayById(mPlayerID, nChannelId);
            }

        }

    }

    /**
     * Tracks previous channels per source. Example on one source: changing to A stores A as both
     * previous and current; changing next to B makes previous A, updates the TV or radio field
     * from A's service type, and stores B as current. A type found in both lists updates both
     * fields; a type in neither updates only the per-source slot.
     */
    private void saveChannelDispose(Channel enChannel) {
        int g = getValue(mNetworkManager.getCurrentNetworkType().getValue());
        if (mSourcePrevTVChannel[g] == null) {
            mSourcePrevTVChannel[g] = enChannel;
        } else {
            // The previous channel is taken from the current-list slot before that slot is
            // overwritten below; swapping these steps would make previous equal the new channel.
            mSourcePrevTVChannel[g] = mSourceCurList[g];
            EnServiceType serviceType = mSourcePrevTVChannel[g].getServiceType();
            Log.v(TAG, "saveChannelDispose(prevChannel.getServiceType() = " + serviceType
                    + ")");

            if (EnServiceType.getTVServiceTypes().contains(serviceType)) {
                mPrevTVChannel = mSourcePrevTVChannel[g];
            }
            if (EnServiceType.getRadioServiceTypes().contains(serviceType)) {
                mPrevRadioChannel = mSourcePrevTVChannel[g];
            }
        }
        mSourceCurList[g] = enChannel;
    }

    @Override
    public int clearDisplay(Surface enSurface) {
        int retValue;
        Log.v(TAG, "clearDisplay");
        // A null or invalid surface returns -1 without reaching the executor.
        if ((enSurface != null) && enSurface.isValid()) {
            retValue = mCommonCommandExecutor.commClearDisplay(enSurface);
        } else {
            return -1;
        }
        return retValue;

    }

    @Override
    public int ewsActionControl(boolean isStart) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        return mAVCommandExecutor.ewsActionControl(mPlayerID, isStart);

    }

    @Override
    public int freezeVideo(boolean isFreezed) {
        // On RF the freeze goes to the analog executor and the local flag is left unchanged.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return mATVCommandExecutor.atvEnableFreeze(isFreezed);
        }
        // The flag is set before the executor call and regardless of its result, so isVideoFreezed
        // reports the requested state even if freezing failed.
        mbVideoFreezed = isFreezed;
        return mAVCommandExecutor.avFreezeVideo(mPlayerID, isFreezed);

    }

    @Override
    public AdControl getAdControl() {
        return mLocalAdControl;
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            // AUDIO_TRACK_BUTT serves as the no-mode answer on RF; setAudioTrackMode rejects this
            // same value.
            return EnAudioTrackMode.AUDIO_TRACK_BUTT;
        }
        return mAVCommandExecutor.avGetTrackMode(mPlayerID);

    }

    @Override
    public boolean getAvFramePlaying() {
        // No RF check; this always asks the digital executor, as do the other simple audio/video
        // getters and setters below.
        return mAVCommandExecutor.avGetPlaying(mPlayerID);

    }

    @Override
    public Rect getClipRect() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }

        Optional<Rect> obj = mAVCommandExecutor.avGetClipRect(mPlayerID);
        // An empty Optional becomes null, so callers cannot tell an RF network from a missing
        // rectangle.
        if (obj.isPresent()) {
            return obj.get();
        } else {
            return null;
        }

    }

    @Override
    public AudioComponent getCurrentAudio() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }

        return mAVCommandExecutor.avGetCurrentAudio(mPlayerID);

    }

    @Override
    public List<AudioComponent> getCurrentAudioComponents() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }

        return mAVCommandExecutor.avGetAudioList(mPlayerID);

    }

    @Override
    public Channel getCurrentChannel() {
        Channel curChannel = null;
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            // Analog path: the current program ID is fetched, then its details; a null node leaves
            // the result null.
            int progId = mATVCommandExecutor.atvGetCurrentProgId();
            AtvChannelNode atvNode = mATVCommandExecutor.atvGetProgInfo(progId);
            if (atvNode != null) {
                curChannel = new LocalAnalogChannel(atvNode);
            }
        } else {
            // Digital path: the AV executor gives the playing channel ID and the program executor
            // resolves it to a node. A new wrapper is built on each call, independent of the
            // history arrays.
            int currentChannelID = mAVCommandExecutor.avGetCurChannelID(mPlayerID);
            ChannelNode node = mPMCommandExecutor.getChannelByID(currentChannelID);
            if (node != null) {
                curChannel = new LocalChannel(node);
            }
        }

        return curChannel;

    }

    @Override
    public SubtitleComponent getCurrentSubtitle() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }

        return mSubtCommandExecutor.subtGetCurrentSubtitle(mPlayerID);

    }

    @Override
    public int getDRARawChannel() {
        return mAVCommandExecutor.avGetDRARawChannel(mPlayerID);

    }

    @Override
    public int getDolbyInfoAcmod() {
        return mAVCommandExecutor.avGetDolbyInfoAcmod(mPlayerID);

    }

    @Override
    public int getDolbyInfoStreamType() {
        return mAVCommandExecutor.avGetDolbyInfoStreamType(mPlayerID);

    }

    @Override
    public int getFPS() {
        return mAVCommandExecutor.avGetFPS(mPlayerID);
    }

    @Override
    public Ginga getGinga() {
        return mLocalGinga;

    }

    @Override
    public boolean getMuteStatus() {
        return mAVCommandExecutor.avGetMuteStatus(mPlayerID);

    }

    /**
     * Get player Id.
     * @return the player id.
     */
    public int getPlayerID() {
        Log.v(TAG, "getPlayerID(playerID = " + mPlayerID + ")");
        return mPlayerID;
    }

    @Override
    public Channel getPreviousChannel(EnTVRadioFilter enFilter) {
        Channel previewChannel = null;
        // RADIO and TV return the fields shared across sources; ALL returns the slot of the
        // current network's source. Any other filter, including null, returns null.
        if (enFilter == EnTVRadioFilter.RADIO) {
            previewChannel = mPrevRadioChannel;
        } else if (enFilter == EnTVRadioFilter.TV) {
            previewChannel = mPrevTVChannel;
        } else if (enFilter == EnTVRadioFilter.ALL) {
            // After a single changeChannel on this source this slot still holds that same channel,
            // so ALL returns the current channel until a second change.
            previewChannel = mSourcePrevTVChannel[getValue(mNetworkManager.getCurrentNetworkType().getValue())];
        }
        return previewChannel;

    }

    @Override
    public Channel getReplaceChannel() {
        LocalChannel localChannel = null;
        // On RF this returns the still-null local, so callers get null.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return localChannel;
        }

        // The replacement channel ID comes from the program executor and is resolved to a node; no
        // node means null.
        int reChannelID = mPMCommandExecutor.getReplaceChannelID();
        ChannelNode mReplaceChannelNode = mPMCommandExecutor.getChannelByID(reChannelID);
        if (mReplaceChannelNode != null) {
            localChannel = new LocalChannel(mReplaceChannelNode);
        }

        return localChannel;

    }

    @Override
    public EnPlayStatus getStatus() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            // Null on RF rather than a status value, so callers must handle null.
            return null;
        }
        
        return mAVCommandExecutor.avGetPlayStatus(mPlayerID);

    }

    @Override
    public EnStopType getStopMode() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            // Stop mode is available on both networks, each from its own executor.
            return mATVCommandExecutor.atvGetStopMode(mPlayerID);
        }
        return mAVCommandExecutor.avGetStopMode(mPlayerID);

    }

    @Override
    public boolean getSubtitleHiStatus() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return false;
        }

        return mSubtCommandExecutor.subtGetHohStatus(mPlayerID);

    }

    @Override
    public boolean getSupportStatus() {
        return mAVCommandExecutor.avGetSupportStatus(mPlayerID);
    }

    @Override
    public TeletextControl getTeletextControl() {
        // The teletext control returned depends on the network type at call time, not when
        // playback started.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return mLocalAnalogTtxControl;
        }
        return mLocalDigtalTtxControl;
    }

    @Override
    public TimeShiftInfo getTimeShiftInfo() {
        return mLocalTimeShiftInfo;
    }

    @Override
    public EnTrickMode getTrickMode() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }
        return mPVRCommandExecutor.pvrTimeShiftGetCurrentTrickMode(mPlayerID);

    }

    @Override
    public Tuner getTuner() {
        // No tuner is exposed on RF.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return null;
        }

        // Created on first use with the fixed tuner ID, then the same object is returned on later
        // calls.
        if (mLocalTuner == null) {
            mLocalTuner = new LocalTuner(mTunerID);
        }
        return mLocalTuner;
    }

    @Override
    public int getVideoResolutionHeight() {
        return mAVCommandExecutor.avGetVideoResolutionHeight(mPlayerID);

    }

    @Override
    public int getVideoResolutionWidth() {
        return mAVCommandExecutor.avGetVideoResolutionWidth(mPlayerID);

    }

    @Override
    public int getVolume() {
        // Volume calls take no player ID, unlike most calls here.
        return mAVCommandExecutor.avGetVolume();

    }

    @Override
    public Rect getWindowRect() {
        return mAVCommandExecutor.avGetWindowRect(mPlayerID);

    }

    @Override
    public boolean isSubtitleVisible() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return false;
        }

        return mSubtCommandExecutor.subtIsVisible(mPlayerID);

    }

    @Override
    public boolean isVideoFreezed() {
        // On RF the answer comes from the analog executor; otherwise the locally stored request is
        // returned.
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return mATVCommandExecutor.atvIsFreezeEnable();
        }
        return mbVideoFreezed;
    }

    @Override
    public int pause() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        // Pauses time-shift playback through the recording executor.
        return mPVRCommandExecutor.pvrTimeShiftPause(mPlayerID);

    }

    @Override
    public int pauseSubtitle() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mSubtCommandExecutor.subtPause(mPlayerID);
    }

    @Override
    public int play() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // Needs a prior setTimeShiftEncryption call; without it this returns -1 and nothing is
        // played.
        if (mPvrEncryption == null) {
            Log.v(TAG, "timeshift play failed, not set TimeShift encrytion!");
            return -1;
        }
        return mPVRCommandExecutor.pvrTimeShiftPlay(mPlayerID, mPvrEncryption);

    }

    @Override
    public int releaseResource(int dataType) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        // For data type 1 any running search is stopped and program data recovered before the
        // release; other values go straight to the release call.
        if (dataType == 1) {
             mFECommandExecutor.feStopSearch(true);
             mPMCommandExecutor.pmRecover();
        }
        return mAVCommandExecutor.avReleasePlayResource(mPlayerID, dataType);

    }

    @Override
    public int resumeResource() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mAVCommandExecutor.avResumePlayResource(mPlayerID);

    }

    @Override
    public int resumeSubtitle() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        return mSubtCommandExecutor.subtResume(mPlayerID);

    }

    @Override
    public int seek(long position) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // Only negative positions are rejected; zero is passed through.
        if (position < 0) {
            return -1;
        }

        return mPVRCommandExecutor.pvrTimeShiftSeekPlay(mPlayerID, position);

    }

    @Override
    public int selectAudio(AudioComponent track) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        // The RF check comes first, so a null track on RF returns -2 rather than -1.
        if (track != null) {
            return mAVCommandExecutor.avSelectAudio(mPlayerID, track);
        } else {
            Log.v(TAG, "selectAudio: audio component is null");
            return -1;
        }

    }

    @Override
    public int selectSubtitle(SubtitleComponent track) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        if (track != null) {
            return mSubtCommandExecutor.subtSelectSubtitle(mPlayerID, track);
        } else {
            Log.v(TAG, "selectSubtitle: subtitle component is null");
            return -1;
        }

    }

    @Override
    public int setAudioTrackMode(EnAudioTrackMode enTrackMode) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // AUDIO_TRACK_BUTT is rejected alongside null, so it cannot be sent to the executor.
        if (enTrackMode == null || EnAudioTrackMode.AUDIO_TRACK_BUTT == enTrackMode) {
            Log.v(TAG, "setAudioTrackMode:enTrackMode parameter is invalid");
            return -1;
        }

        return mAVCommandExecutor.avSetTrackMode(mPlayerID, enTrackMode);

    }

    /**
     * Accepts only a non-empty rectangle lying within 1920x1080 from the origin. Example: left
     * 100, top 100, right 1100, bottom 700 gives 100+1000 = 1100 and 100+600 = 700, both within
     * bounds, so true; left 1000, right 2000 gives 1000+1000 = 2000 > 1920, so false. Reaching
     * exactly 1920 or 1080 is allowed.
     */
    private boolean isRectVaild(Rect rect) {
        if (rect == null) {
            return false;
        }
        if ((rect.left < 0) || (rect.top < 0)) {
            return false;
        }
        // Zero or negative width or height fails here, which also catches right < left.
        if ((rect.width() <= 0) || (rect.height() <= 0)) {
            return false;
        }
        if ((rect.left + rect.width() > MAX_WIDTH)
                || rect.top + rect.height() > MAX_HEIGHT) {
            return false;
        }

        return true;
    }

    @Override
    public int setClipRect(Rect stClipRect) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // Invalid rectangles, null included, return -1 without reaching the executor.
        if (!isRectVaild(stClipRect)) {
            Log.v(TAG, "setClip:parameter is invalid.");
            return -1;
        }

        return mAVCommandExecutor.avSetClipRect(mPlayerID, stClipRect);

    }

    @Override
    public int setDisplay(Surface enSurface) {
        int retValue;
        Log.v(TAG, "setDisplay");
        // Same guard as clearDisplay: a null or invalid surface returns -1.
        if ((enSurface != null) && enSurface.isValid()) {
            retValue = mCommonCommandExecutor.commsetDisplay(enSurface);
        } else {
            return -1;
        }
        return retValue;

    }

    @Override
    public int setDolbyRange(int dolbyRange) {
        return mAVCommandExecutor.avSetDolbyRange(mPlayerID, dolbyRange);

    }

    @Override
    public int setMute(boolean isMute) {
        return mAVCommandExecutor.avSetMuteStatus(mPlayerID, isMute);

    }

    @Override
    public int setStopMode(EnStopType enStopMode) {
        // Null is rejected before the RF check, so it returns -1 on both networks.
        if (enStopMode == null) {
            Log.v(TAG, "setStopMode:enStopMode parameter is invalid");
            return -1;
        }

        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return mATVCommandExecutor.atvSetStopMode(mPlayerID, enStopMode);
        }

        return mAVCommandExecutor.avSetStopMode(mPlayerID, enStopMode);

    }

    @Override
    public int setSubtitleHiAvailable(boolean isAvailable) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mSubtCommandExecutor.subtSetHohAvailable(mPlayerID, isAvailable);

    }

    @Override
    public int setSubtitleHiStatus(boolean isEnabled) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mSubtCommandExecutor.subtSetHohStatus(mPlayerID, isEnabled);

    }

    @Override
    public int setSurface(SurfaceHolder enSurfaceHolder) {
        if (enSurfaceHolder != null) {
            int retValue;
            Surface nsurface = enSurfaceHolder.getSurface();
            // The holder's current frame size is sent along with the surface; the float round trip
            // leaves typical frame sizes unchanged.
            Rect holderRect = enSurfaceHolder.getSurfaceFrame();
            float fwidth = holderRect.width();
            float fheight = holderRect.height();
            int width = (int) fwidth;
            int height = (int) fheight;
            Log.v(TAG, "setSurface holder=" + enSurfaceHolder + "  surface="
                    + enSurfaceHolder.getSurface() + "  width=" + width + "  height=" + height);
            // An invalid surface returns -1 without calling the executor.
            if (nsurface.isValid()) {
                Log.v(TAG, "setSurface end");
                retValue = mCommonCommandExecutor.commSetSurface(nsurface, width,
                        height);
            } else {
                Log.v(TAG, "surface is invalid,ignore it.");
                return -1;
            }
            return retValue;
        } else {
            // A null holder passes a null surface with zero size, which the log message describes
            // as creating a surface inside.
            Log.v(TAG, "setSurface:surfaceHolder is null! Create surface inside.");
            return mCommonCommandExecutor.commSetSurface(null, 0, 0);
        }

    }

    @Override
    public int setTimeShiftEncryption(PVREncryption enPVREncryption) {
        // Stores the given object; a null argument returns -1 and keeps any earlier value.
        if (enPVREncryption != null) {
            mPvrEncryption = enPVREncryption;
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int setVolume(int volume) {
        return mAVCommandExecutor.avSetVolume(volume);
    }

    @Override
    public int setWindowRect(Rect windowRect) {
        if (windowRect == null) {
            Log.v(TAG, "setWindowRect:rect is null.");
            return -1;
        }

        // Checks only the origin and a positive size, with no 1920x1080 bound and no RF check:
        // left 0, top 0, right 3840, bottom 2160 is accepted.
        if ((windowRect.left < 0) || (windowRect.top < 0)
                || (windowRect.width() <= 0) || (windowRect.height() <= 0)) {
            Log.v(TAG, "setWindowRect:screen size param is invalid");
            return -1;
        }

        return mAVCommandExecutor.avSetWindowRect(mPlayerID, windowRect);

    }

    @Override
    public int setZOrder(EnZOrder enOrder) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // INVALIDTYPE is rejected like null; valid orders go straight to the media player
        // singleton.
        if (enOrder == null || enOrder == EnZOrder.INVALIDTYPE) {
            Log.v(TAG, "setZOrder: enOrder parameter is invalid.");
            return -1;
        }

        return mDtvMediaPlayer.setLayerOrder(mPlayerID, enOrder);

    }

    @Override
    public int showSubtitle(boolean isShow) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        return mSubtCommandExecutor.subtShow(mPlayerID, isShow);

    }

    @Override
    public int showVideo(boolean isShow) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        return mAVCommandExecutor.avShowVideo(mPlayerID, isShow);

    }

    @Override
    public int snapshot(String filePath) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // A null path returns -1; the path is not otherwise checked here.
        if (filePath != null) {
            return mDtvMediaPlayer.catchSnapshot(mPlayerID, filePath);
        } else {
            Log.v(TAG, "snapshot : parameter is invalid,path is null.");
            return -1;
        }

    }

    @Override
    public int startAudioStreamOutput() {
        return mAVCommandExecutor.avStartAudioStreamOutput(mPlayerID);

    }

    @Override
    public int startTimeShift() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // Both limits are read from the config on each start, with defaults 900 and 0 when the
        // keys are absent.
        int u64MaxTimeInMs = mlocalDtv.getConfig().getInt("u64TimeShiftDuration", 900);
        int u64MaxSizeInMByte = mlocalDtv.getConfig().getInt("u64TimeShiftFileSize", 0);

        // The config is read before this check, so a missing encryption still returns -1 after
        // those reads.
        if (mPvrEncryption == null) {
            Log.v(TAG, "startTimeShift:not set TimeShift encrytion!");
            return -1;
        }

        return mPVRCommandExecutor.pvrTimeShiftStart(mPlayerID, u64MaxTimeInMs,
                u64MaxSizeInMByte, mPvrEncryption);

    }

    @Override
    public int stop(EnStopType enStopType) {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        if (enStopType != null) {
            // The enum's ordinal is sent, so reordering EnStopType constants would change the
            // value the executor receives.
            return mAVCommandExecutor.avStopLivePlay(mPlayerID, enStopType.ordinal());
        } else {
            Log.v(TAG, "stop:StopType parameter is invalid,enStopType is null.");
            return -1;
        }

    }

    @Override
    public int stopAudioStreamOutput() {
        return mAVCommandExecutor.avStopAudioStreamOutput(mPlayerID);
    }

    @Override
    public int stopTimeShift() {
        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }
        return mPVRCommandExecutor.pvrTimeShiftStop(mPlayerID);
    }

    @Override
    public int switchToBarkerChannelFre(Channel enChannel) {
        if (enChannel == null) {
            Log.v(TAG, "switchToBarkerChannelFre: input channel is null");
            return -1;
        }
        // Validated like changeChannel, but no history is updated, no RF routing is done and no
        // player ID is passed.
        int nChannelId = enChannel.getChannelID();
        if (nChannelId < 0) {
            Log.v(TAG, "switchToBarkerChannelFre:channel ID is invalid,channelID = "
                    + nChannelId);
            return -1;
        } else {
            return mAVCommandExecutor.avSwitchToBarkerChannelFre(nChannelId);
        }

    }

    @Override
    public int trickPlay(EnTrickMode trickMode) {

        if ((null != mNetworkManager) && (mNetworkManager.getCurrentNetworkType() == EnNetworkType.RF)) {
            return -2;
        }

        // INVALID_TRICK_MODE is rejected along with null.
        if (trickMode == null || trickMode == EnTrickMode.INVALID_TRICK_MODE) {
            Log.v(TAG, "trickPlay:EnTrickMode parameter is invalid.");
            return -1;
        }

        return mPVRCommandExecutor.pvrTimeShiftTrickPlay(mPlayerID, trickMode);
    }
    
    
    @Override
    public int setSurface(Surface surface) {
       
        if (surface != null) {
            int retValue;
            Log.v(TAG, " surface=" + surface);
            if (surface.isValid()) {
                Log.v(TAG, "setSurface end");
                // When this system property equals "true" the surface is sized 1280x720; any other
                // value, unset included, gives 1920x1080.
                String key = "persist.display.720p";
                if ("true".equals(SystemProperties.get(key))) {
                    retValue = mCommonCommandExecutor.commSetSurface(surface, 1280, 720);
                } else {
                    retValue = mCommonCommandExecutor.commSetSurface(surface, 1920, 1080);
                }
            } else {
                Log.v(TAG, "surface is invalid,ignore it.");
                return -1;
            }
            return retValue;
        } else {
            // A null surface passes null with zero size, which the log message describes as
            // creating a surface inside.
            Log.v(TAG, "setSurface:Surface is null! Create surface inside.");
            return mCommonCommandExecutor.commSetSurface(null, 0, 0);
        }
    }

}
