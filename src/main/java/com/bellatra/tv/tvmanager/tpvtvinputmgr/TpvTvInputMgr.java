/*
 * Adapts the generic TVManager API to the platform's HitvManager source and picture services for
 * TV input control. It selects and deselects sources, reports the current source and its timing,
 * and classifies that source as ATV, DTV, HDMI/DVI, VGA or storage. One instance is created lazily
 * through getInstance, and its constructor caches the source and picture managers in static fields
 * that later calls use. Signal events enter through NotifyInputSignalStatus, which fans an integer
 * event code out to every listener in a static list. Last and selected sources are stored through
 * CustomerSetImpl, and many methods return fixed values without touching the platform.
 */
package com.bellatra.tv.tvmanager.tpvtvinputmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Picture;
import com.selnelor.android.tvapi.SourceManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.bellatra.tv.tvmanager.TVGeneralDefs;
import com.bellatra.tv.tvmanager.TVManager;

import java.util.ArrayList;
import java.util.List;

public class TpvTvInputMgr extends TVManager {

    // Audio Format Type
    public static final int                        MONO = 0;
    /**
     * Audio format codes are not contiguous: nothing is defined for 1 to 3, and UNKNOWN sits at 7
     * between HIDEV_MONO and K_STEREO; getSoundFormat returns UNKNOWN.
     */
    public static final int                        FORCED_MONO = 4;
    public static final int                        G_STEREO = 5;
    public static final int                        HIDEV_MONO = 6;
    public static final int                        K_STEREO = 8;
    public static final int                        LEFT_LEFT = 9;
    public static final int                        LEFT_RIGHT = 10;
    public static final int                        MONO_SAP = 11;
    public static final int                        NICAM_DUAL_A = 12;
    public static final int                        NICAM_DUAL_AB = 13;
    public static final int                        NICAM_DUAL_B = 14;
    public static final int                        NICAM_MONO = 15;
    public static final int                        NICAM_STEREO = 16;
    public static final int                        RIGHT_RIGHT = 17;
    public static final int                        STEREO_SAP = 18;
    public static final int                        UNKNOWN = 7;

    //Audio Mute Flag
    public static final int                        AudioMuteReason_MUTE_BY_USER = 1;
    /**
     * Audio mute reasons span 0 to 4, with MUTE_SWITCH_SOURCE as 0; setAudioMute and
     * getIsMutedEnable accept a reason but neither reads it.
     */
    public static final int                        AudioMuteReason_MUTE_INTERNAL1 = 3;
    public static final int                        AudioMuteReason_MUTE_PERMANENT = 2;
    public static final int                        AudioMuteReason_MUTE_SWITCH_SOURCE = 0;
    public static final int                        AudioMuteReason_MUTE_USER_SPEAKER = 4;


    public static final int                        COLOR_SPACE_RGB = 0;
    public static final int                        COLOR_SPACE_YUV = 1;

    public static final int                        DUAL_A = 1;
    public static final int                        DUAL_AB = 2;
    public static final int                        DUAL_B = 3;

    // Video scan type
    public static final int                        VIDEO_SCAN_PROGRESSIVE = 0;
    public static final int                        VIDEO_SCAN_INTERLACED = 1;

    /**
     * Event codes 0 to 4 are private, so a caller outside this class must pass the raw integer to
     * NotifyInputSignalStatus, where each code selects one listener callback.
     */
    private static final int                    	SIGNAL_AUTO_SWITCH = 4;

    private static final int                    	SIGNAL_INPUT_SWITCH = 3;

    private static final int                    	SIGNAL_LOCK_EVENT = 1;

    private static final int                    	SIGNAL_LOSS_EVENT = 0;

    //signal event
    private final static int                       SIGNAL_VIDEO_INFO_UPDATE = 2;

    /**
     * getSignalStatus returns SIGNAL_STATUS_OK without asking the platform; isSignalStabled is the
     * method that queries the hardware status.
     */
    public static final int                        SIGNAL_STATUS_OK = 0;
    public static final int                        SIGNAL_STATUS_NO_SIGNAL = 1;

    /**
     * Video mute reasons are sequential values from 0x0000 to 0x0005, not bit flags: ORing
     * PARENTAL (1) with CHANNEL_LOCK (2) gives 3, which is RESIZE.
     */
    public static final int 	                   VideoMuteReason_BLANK_CHANNEL_LOCK                = 0x0002;

    public static final int 	                   VideoMuteReason_BLANK_NOT_SUPPORT                  = 0x0004;

    public static final int 	                   VideoMuteReason_BLANK_UPGRADE                      = 0x0005;
    public static final int 	                   VideoMuteReason_BLANK_PARENTAL                	 = 0x0001;

    public static final int 	                   VideoMuteReason_BLANK_RESIZE                       = 0x0003;
    //Video Mute Flag
    public static final int 	                   VideoMuteReason_BLANK_SWITCH_SOURCE               = 0x0000;

    /**
     * getVideoInformation never sets aspectRatio, so that field reads 0, the same value as the
     * CINEMASCOPE code.
     */
    public static final int  AspectRatios_ASPECT_RATIO_CINEMASCOPE         = 0;
    public static final int  AspectRatios_ASPECT_PANAVISION         = 1;

    // Var/Const
    public static final int AutoAdjustAttribute_AUTO_PHASE = 0;
    public static final int AutoAdjustAttribute_AUTO_CLOCK = 1;
    public static final int AutoAdjustAttribute_AUTO_XY    = 2;

    /**
     * Set once by getInstance and never cleared, so the Context from the first call is the one
     * kept while the class stays loaded.
     */
    private static TpvTvInputMgr                   instance;
    /**
     * Static and created on the first AddOnInputSignalStatusListener call; until then
     * NotifyInputSignalStatus and RemoveOnInputSignalStatusListener return at once.
     */
    private static List<OnInputSignalStatusListener> mInputSingalListenerList;

    private boolean mIsScreenOn;
    /**
     * Both platform managers are static but assigned in the instance constructor, so they stay
     * null until getInstance has run once.
     */
    private static Picture HaistarPictureMgr;
    private static SourceManager HaistarSourceMgr;

    private final String TAG = "TpvTvInputMgr";

    private Context mContext;

    // Interfaces
    public interface OnInputSignalStatusListener {

        /**
         * NotifyInputSignalStatus maps code 4 to onCecAutoSwitch, 3 to onInputSwitch, 1 to
         * onSignalLock, 0 to onSignalLoss and 2 to onVideoUpdate.
         */
        public abstract void onCecAutoSwitch();

        public abstract void onInputSwitch();

        public abstract void onSignalLock();

        public abstract void onSignalLoss();

        public abstract void onVideoUpdate();
    }
    // Classes
    public class AudioInformation {

        /**
         * These holders are inner, not static, classes, so creating one needs a TpvTvInputMgr
         * instance; getAudioInformation returns one with eAUdioFormat left at 0.
         */
        public int                                 eAUdioFormat;
    }


    /**
     * getHDMIMode returns HDMI_MODE with no query; DVI detection is done by isDVISignalMode
     * instead.
     */
    public static final  int HDMI_MODE = 0;
    public static final  int DVI_MODE = 1;

    /**
     * getScreenInformation returns this with height and width both 0.
     */
    public class ScreenInformation {

        public int                                 height;

        public int                                 width;
    }
    /**
     * getVideoCroppingInformation returns all four crop rates as 0, and
     * setVideoCroppingInformation ignores its argument.
     */
    public class VideoCropInformation {

        public int                                 bottomCropRate;

        public int                                 leftCropRate;

        public int                                 rightCropRate;

        public int                                 topCropRate;
    }

    /**
     * getVideoInformation fills only width, height, frameRate and isProgressive; every other field
     * keeps its default of 0 or false.
     */
    public class VideoInformation {

        public int                                 aspectRatio;

        public int                                 colorSpace;

        public int                                 eVideoFormat;

        public int                                 frameRate;

        public int                                 height;

        public boolean                             is3D;

        public boolean                             isHD;

        public boolean                             isProgressive;

        public boolean                             isWideScreen;

        public int                                 scanType;

        public int                                 width;
    }


    /**
     * Private so that getInstance is the only way to build the object; it fetches both managers
     * from HitvManager before any other method can run.
     */
    private TpvTvInputMgr(Context context){
        mContext = context;
		HaistarSourceMgr = HitvManager.getInstance().getSourceManager();
		HaistarPictureMgr = HitvManager.getInstance().getPicture();
    }

    /**
     * Lazy singleton: later calls return the first instance and ignore the context they pass.
     */
    public static TpvTvInputMgr getInstance(Context context){

        // Get Singleton
        if(instance == null){
            instance = new TpvTvInputMgr(context);
        }
        return instance;
    }

    /**
     * Matches by reference with ==, not equals; i reaching the list size means no match, so only
     * then is the listener appended. Adding listener A twice leaves the list as [A].
     */
    public void AddOnInputSignalStatusListener(OnInputSignalStatusListener listener) {
        if (mInputSingalListenerList == null) {
            mInputSingalListenerList = new ArrayList();
        }
        int i = 0;
        while (i < mInputSingalListenerList.size()) {
            if (listener == mInputSingalListenerList.get(i)) {
                break;
            }
            i++;
        }
        if (i == mInputSingalListenerList.size()) {
            mInputSingalListenerList.add(listener);
        }

    }

    /**
     * Each matching callback runs on every listener in registration order; a code outside 0 to 4
     * matches no case and nothing is called. For example, type 1 runs onSignalLock on each
     * listener.
     */
    public void NotifyInputSignalStatus(int type){
        if( mInputSingalListenerList == null ) return;
        switch(type) {
            case SIGNAL_LOSS_EVENT:
                for (int i = 0; i < mInputSingalListenerList.size(); i++) {
                    mInputSingalListenerList.get(i).onSignalLoss();
                }
                break;
            case SIGNAL_LOCK_EVENT:
                for (int i = 0; i < mInputSingalListenerList.size(); i++)
                    mInputSingalListenerList.get(i).onSignalLock();
                break;
            case SIGNAL_AUTO_SWITCH:
                for (int i = 0; i < mInputSingalListenerList.size(); i++)
                    mInputSingalListenerList.get(i).onCecAutoSwitch();
                break;
            case SIGNAL_INPUT_SWITCH:
                for (int i = 0; i < mInputSingalListenerList.size(); i++)
                    mInputSingalListenerList.get(i).onInputSwitch();
                break;
            case SIGNAL_VIDEO_INFO_UPDATE:
                for (int i = 0; i < mInputSingalListenerList.size(); i++) {
                    mInputSingalListenerList.get(i).onVideoUpdate();
                }
                break;
        }
    }

    /**
     * Removes only the first reference-equal entry; since adding refuses duplicates, there is at
     * most one such entry.
     */
    public void RemoveOnInputSignalStatusListener(OnInputSignalStatusListener listener) {
            if (mInputSingalListenerList == null) return;
            for (int i = 0; i < mInputSingalListenerList.size(); i++) {
                if (listener == mInputSingalListenerList.get(i)) {
                    mInputSingalListenerList.remove(i);
                    break;
                }
            }
    }

    /**
     * Passes both arguments straight to the platform source manager.
     */
    public void deselectInputSource(int eIdent, boolean bOnNow) {

		HaistarSourceMgr.deselectSource(eIdent, bOnNow);
    }

    public boolean freezeInputSource(boolean bOnNow) {
		Log.e(TAG, "freezeInputSource not implement yet!!");
        return false;
    }

    /**
     * Walks the list from getAllInputSource and keeps the position i, not the stored value, of
     * each entry above zero: a list [0, 5, 3] yields [1, 2].
     */
    public ArrayList<Integer> getAllActiveInputSource() {
        ArrayList allactavie = new ArrayList();
        ArrayList allActive = getAllInputSource();
        for (int i=0; i < allActive.size();i++) {
            if((Integer)allActive.get(i) > 0)
               allactavie.add(i);
        }
        return allactavie;
    }

    /**
     * Copies the platform list element by element into a new ArrayList, so changes to the returned
     * list do not reach the platform's list.
     */
    public ArrayList<Integer> getAllInputSource() {
        ArrayList<Integer> sourceConnect = new ArrayList<Integer>();
		ArrayList<Integer> sourceList = HaistarSourceMgr.getSourceList();
		
		for (int i=0; i < sourceList.size();i++) {
            sourceConnect.add(sourceList.get(i));
        }
        return sourceConnect;
    }

    public AudioInformation getAudioInformation() {
        return (new AudioInformation());
    }

    /**
     * Reports the mIsScreenOn field and logs it; setBlueScreen does not assign this field.
     */
    public boolean getBlueScreen() {
        boolean ret;
        ret = mIsScreenOn;
        Log.i(TAG, "getBlueScreen, ret=" + ret);
        return ret;
    }

    /**
     * Reads source 0 through the SourceManagerImpl singleton; isATV, isDTV, isTVSource and
     * isDVISignalMode build on this value, and each call logs it.
     */
    public int getCurInputSource() {
        int retEvent = SourceManagerImpl.getInstance().getCurSourceId(0);

        Log.d(TAG, " getCurInputSource="+retEvent);
        return retEvent;
    }

    public int getCurSubInputSource() {
        return -1;
    }

    /**
     * Reads the timing again on each call: interlaced timing gives VIDEO_SCAN_INTERLACED (1),
     * otherwise VIDEO_SCAN_PROGRESSIVE (0).
     */
    public int getisVideoInfoScanType(){
        TimingInfo timInfo = HitvManager.getInstance().getSourceManager().getTimingInfo();
        if (timInfo.isbInterlace()){
            return VIDEO_SCAN_INTERLACED;
        }
        else {
            return VIDEO_SCAN_PROGRESSIVE;
        }
    }

    public int getLastInputSource() {
        return CustomerSetImpl.getInstance().getLastInputSource();
    }

    /**
     * The reserved id goes to InputSourceMapping.mapMStarSource, and the name() of the result is
     * returned.
     */
    public String getOriginalSourceName(int reserved) {
        return InputSourceMapping.mapMStarSource(reserved).name();
    }

    public ScreenInformation getScreenInformation(){
        return (new ScreenInformation());
    }

    /**
     * Runs the same query and log text as getCurInputSource; isStorageSource uses this method.
     */
    public int getSelectedInputSource() {

        int retEvent = SourceManagerImpl.getInstance().getCurSourceId(0);

        Log.d(TAG," getCurInputSource="+retEvent);
        return retEvent;
    }

    public int getSignalStatus() {
        return SIGNAL_STATUS_OK;
    }

    public int getSoundFormat() {
        return UNKNOWN;
    }

    public VideoCropInformation getVideoCroppingInformation() {
        return (new VideoCropInformation());
    }

    /**
     * Each field comes from one fresh TimingInfo read: a 1920 by 1080 interlaced timing gives
     * width 1920, height 1080 and isProgressive false.
     */
    public VideoInformation getVideoInformation() {
        VideoInformation videoInfo = new VideoInformation();
        TimingInfo timInfo = HitvManager.getInstance().getSourceManager().getTimingInfo();
        videoInfo.width = timInfo.getiWidth();
        videoInfo.frameRate = timInfo.getiFrame();
        videoInfo.height = timInfo.getiHeight();
            if (timInfo.isbInterlace()){
                videoInfo.isProgressive = false;
            }
            else{
                videoInfo.isProgressive = true;
            }
        return videoInfo;
    }

    public boolean isATV() {

		boolean isATV = getCurInputSource() == TVGeneralDefs.TpvInputSource_ATV;

        return isATV;
    }

    public boolean isDTV() {

		int curSource = getCurInputSource();
				
		// Both DTV inputs count, so either DTV_1 or DTV_2 makes this true.
		boolean isDTV = (curSource == TVGeneralDefs.TpvInputSource_DTV_1 || curSource == TVGeneralDefs.TpvInputSource_DTV_2); 
		return isDTV;
    }

    public boolean isDVISignalMode() {
        // The && short-circuits, so isDVIMode is asked only when the current source is HDMI_1 to
        // HDMI_4; getCurInputSource may run up to four times here, logging each time.
        boolean isDVI = HitvManager.getInstance() != null
				&& (getCurInputSource() == TVGeneralDefs.TpvInputSource_HDMI_1
				|| getCurInputSource() == TVGeneralDefs.TpvInputSource_HDMI_2
				|| getCurInputSource() == TVGeneralDefs.TpvInputSource_HDMI_3
				|| getCurInputSource() == TVGeneralDefs.TpvInputSource_HDMI_4);
        if(isDVI == true && SourceManagerImpl.getInstance().isDVIMode()){
            return  true;
        }
        return false;
    }

    public boolean isHdmiSignalMode() {
        return false;
    }

    public boolean isSignalStabled() {
		boolean ret = false;
		// A platform status of 0 is the only value treated as a stable signal; any other value
		// gives false.
		ret = (HaistarSourceMgr.getSignalStatus() == 0);
        return ret;
    }

    public boolean isStorageSource() {
        boolean ret = false;
        int s = getSelectedInputSource();
        // Either storage input id counts as a storage source.
        if((s == TVGeneralDefs.TpvInputSource_Storage) ||
                (s == TVGeneralDefs.TpvInputSource_Storage_2))
            ret = true;
        return ret;
    }

    public boolean isTVSource() {

        int s = getCurInputSource();
        // ATV and both DTV inputs count as TV; other inputs, such as HDMI and storage, give false.
        boolean istv = (s == TVGeneralDefs.TpvInputSource_ATV) || (s == TVGeneralDefs.TpvInputSource_DTV_1) ||(s == TVGeneralDefs.TpvInputSource_DTV_2);
        return istv;
    }

    public boolean isVGASource() {
        boolean ret;
        // Reads the source id from the cached source manager instead of SourceManagerImpl, and
        // matches PC_1 only.
        ret = HitvManager.getInstance() != null
				&& HaistarSourceMgr.getCurSourceId(0) == TVGeneralDefs.TpvInputSource_PC_1;
		
        return ret;
    }

    public boolean selectInputSource(int src) {
		// The selection is sent with a fixed second argument of 0, and false is returned whatever
		// the platform does.
		HaistarSourceMgr.selectSource(src, 0);
        return false;
    }

    public boolean selectLastInputSource() {
        return false;
    }

    public boolean selectSubInputSource(int inputSrcID) {
        return false;
    }

    public boolean setAutoSwitch(boolean bEnable) {
		Log.e(TAG, "setAutoSwitch not implement yet!!");
        return false;
    }

    public void setAudioMute(int muteReason, boolean blnMute) {
    }

    public void setAutoAdjust(int eStableTime) {
    }

    public boolean setBlueScreen(int muteReason, boolean isblueScreen) {
        Log.i("TpvTvInputMgr", "setBlueScreen, reason=" + muteReason + " isOn=" + isblueScreen);
        boolean ret;
        ret = false;
        return ret;
    }

    public void setDisplayWindowRect(int value, int value2, int value3,
            int height) {
    }

    public void setInputBlocked(int idx, boolean isblock) {
    }

    public void setLastInputSource(int inputSourceID) {
        // Stored through CustomerSetImpl; this class keeps no copy of its own.
        CustomerSetImpl.getInstance().setLastInputSource(inputSourceID);
    }

    public void setSelectedInputSource(int nST) {

		// Stored through CustomerSetImpl; getSelectedInputSource reads the live platform source
		// rather than this stored value.
		CustomerSetImpl.getInstance().setSelectedInputSource(nST);
    }

    public void setSubDisplayWinRect(int x, int y, int width, int height) {
    }

    public void setVideoCroppingInformation(VideoCropInformation videoOverScanValue) {
    }

    public void setVideoMute(int muteReason, boolean isblackScreen) {
		
        // isblackScreen goes unchanged to enableBacklight, and muteReason is not used.
        HaistarPictureMgr.enableBacklight(isblackScreen);
    }

    public void setVideoOverScan(int topval,int leftval,int rightval,int bottomval,int overScanMode) {
    }

    public boolean startAudio() {
        return true;
    }

    public boolean startVideo() {
        return true;
    }


    public boolean stopAudio() {
        return true;
    }

    public boolean stopVideo() {
        return true;
    }

    public int getHDMIMode(){
        return HDMI_MODE;
    }


    /**
     * Returns false for every reason, since setAudioMute keeps no mute state.
     */
    public boolean getIsMutedEnable(int muteReason){

        boolean ret = false;
        return ret;
    }

    /**
     * Returns -1 without querying the platform.
     */
    public int getAnalogColorSystem() {

    return -1;
    }



    }
