package com.huawei.dtv;

import android.util.Log;

import com.selnelor.dtv.DTV;
import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.channel.AtvChannelManager;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.ci.CiManager;
import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.service.ClosedCaptionManager;
import com.selnelor.dtv.ota.OTA;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.play.CIPlus;
import com.selnelor.dtv.play.PlayerManager;
import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.RecorderManager;
import com.huawei.dtv.book.LocalBookManager;
import com.huawei.dtv.channel.LocalAtvChannelManager;
import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.ci.LocalCiManager;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.config.LocalDTVConfig;
import com.huawei.dtv.epg.LocalEPG;
import com.huawei.dtv.hardware.LocalHardwareManager;
import com.huawei.dtv.network.LocalNetworkManager;
import com.huawei.dtv.network.service.LocalClosedCaptionManager;
import com.huawei.dtv.ota.LocalOTA;
import com.huawei.dtv.pc.LocalParentalControlManager;
import com.huawei.dtv.play.LocalCIPlus;
import com.huawei.dtv.play.LocalPlayerManager;
import com.huawei.dtv.pvrfileplay.LocalPVRFileManager;
import com.huawei.dtv.pvrfileplay.LocalPVRFilePlayer;
import com.huawei.dtv.record.LocalRecorderManager;

import java.io.IOException;

/**
 * DTV backed by one shared HiDtvMediaPlayer, with a lazily built manager for each subsystem. After
 * release(), most getters stop building new managers.
 */
public class LocalDTV extends DTV {
  private static final String TAG = "LocalDTV";

  private HiDtvMediaPlayer mHiDtvMediaPlayer = null;
  private LocalChannelManager localChannelManager = null;
  private LocalAtvChannelManager localAtvChannelManager = null;
  private LocalPlayerManager localPlayerManager = null;
  private LocalPVRFileManager localPVRFileManager = null;

  private LocalClosedCaptionManager mLocalCCManager = null;

  private LocalNetworkManager mLocalNetworkManager = null;

  private LocalDTVConfig mLocalDTVConfig = null;

  private LocalEPG mLocalEPGMgr = null;

  private LocalBookManager mLocalBookManager = null;

  private LocalCiManager mLocalCiManager = null;

  private LocalHardwareManager mLocalHardwareManager = null;

  private LocalRecorderManager mLocalRecorderManager = null;

  private LocalPVRFilePlayer mLocalPVRFilePlayer = null;

  private LocalOTA mLocalOTAMgr = null;

  private LocalParentalControlManager mLocalPCManager = null;

  private LocalCIPlus mLocalCIPlus = null;
  /**
   * volatile makes the unlocked read in getDTVInstance see a fully constructed instance.
   */
  private static volatile LocalDTV sInstance = null;

  private FECommandExecutor mFECommandExecutor = null;
  private CommonCommandExecutor mCommonCommandExecutor = null;
  private CfgCommandExecutor mCfgCommandExecutor = null;
  /**
   * Set by release(). While true, the lazy getters that check it never create new managers.
   */
  private boolean mRelease = false;
  /**
   * Double-checked singleton. dtvParam is used only by the call that builds the instance; later
   * calls ignore it until release() clears sInstance.
   */
  public static LocalDTV getDTVInstance(String dtvParam) {
    if (sInstance != null) {
      return sInstance;
    }

    // A second check under the lock stops two threads that both saw null from each building an
    // instance.
    synchronized (LocalDTV.class) {
      if (sInstance == null) {
        sInstance = new LocalDTV(dtvParam);
      }
    }

    return sInstance;
  }

  /**
   * DTV constructor.
   *
   * @param dtvParam plugin string, must start with dtv-live://
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  public LocalDTV(String dtvParam) {
    Log.v(TAG, "LocalDTV created by " + dtvParam + ".");
    mHiDtvMediaPlayer = HiDtvMediaPlayer.getInstance();

    // A new instance starts unreleased even if an earlier one was released.
    mRelease = false;

    mFECommandExecutor = new FECommandExecutor();
    mCommonCommandExecutor = new CommonCommandExecutor();
    mCfgCommandExecutor = new CfgCommandExecutor();

    if (dtvParam == null || !dtvParam.startsWith("dtv-live://")) {
      throw new IllegalArgumentException("parameter is invalid,the string should be start with dtv-live://");
    }

    // A plugin load IOException is rethrown as IllegalArgumentException, so callers handle only
    // one exception type.
    try {
      mHiDtvMediaPlayer.setPlugins(dtvParam);
    } catch (IOException ex) {
      throw new IllegalArgumentException("parameter is invalid,library file load failure");
    }

    Log.v(TAG, "+++ mHiDtvMediaPlayer=" + mHiDtvMediaPlayer);

    initSubObject();
  }

  private void initSubObject() {
  }

  /**
   * Obtain a subscriber manager instance that manages all TV programs.
   *
   * @return ChannelManager Instance
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see ChannelManager
   */
  @Override
  public ChannelManager getChannelManager() {
    // Built on first use. After release() the field is null and mRelease blocks a rebuild, so this
    // returns null.
    if (localChannelManager == null && !mRelease) {
      localChannelManager = new LocalChannelManager();
    }

    return (ChannelManager) localChannelManager;
  }

  /**
   * Obtain a manager instance that manages all ATV programs.
   *
   * @return AtvChannelManager Instance
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see AtvChannelManager
   */
  @Override
  public AtvChannelManager getAtvChannelManager() {
    // release() does not clear this field. After release it returns the instance built before, or
    // null if none was built.
    if (null == localAtvChannelManager && !mRelease) {
      localAtvChannelManager = new LocalAtvChannelManager();
    }
    return localAtvChannelManager;
  }

  /**
   * Obtain a player manager instance.
   *
   * @return PlayerManager Instance
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see PlayerManager
   */
    @Override
    public PlayerManager getPlayerManager() {
        if (localPlayerManager == null && !mRelease) {
            // Passes this DTV to the player manager it builds.
            localPlayerManager = new LocalPlayerManager(this);
        }

        return (PlayerManager) localPlayerManager;
    }

  /**
   * Obtain a PVR file manager instance.
   *
   * @return Instance of the PVR file manager
   *
   * @par
   *      Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see PVRFileManager
   */
  @Override
  public PVRFileManager getPVRFileManager() {
    // release() does not clear this field. After release it returns the earlier instance, or null
    // if none existed.
    if (null == localPVRFileManager && !mRelease) {
      localPVRFileManager = new LocalPVRFileManager();
    }
    return localPVRFileManager;
  }

  /**
   * Obtain CC manager instance
   *
   * @return CC Instance.
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see ClosedCaptionManager
   */
  @Override
  public ClosedCaptionManager getCCManager() {
    Log.i(TAG, " ----- getCCManager ----------");
    if (null == mLocalCCManager && !mRelease) {
      mLocalCCManager = new LocalClosedCaptionManager();
    }
    return (ClosedCaptionManager) mLocalCCManager;
  }

  /**
   * Obtain network manager instance.
   *
   * @return NetworkManager Instance.
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see NetworkManager
   */
  @Override
  public NetworkManager getNetworkManager() {
    if (null == mLocalNetworkManager && !mRelease) {
      mLocalNetworkManager = new LocalNetworkManager();
    }
    return (NetworkManager) mLocalNetworkManager;
  }

  /**
   * Obtain DTV config instance.
   *
   * @return DTVConfig Instance.
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see DTVConfig
   */
  @Override
  public DTVConfig getConfig() {
    if (null == mLocalDTVConfig && !mRelease) {
      mLocalDTVConfig = new LocalDTVConfig();
    }
    return (DTVConfig) mLocalDTVConfig;
  }

  /**
   * Obtain EPG instance.
   *
   * @return EPG instance
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see EPG
   */
  @Override
  public EPG getEPG() {
    if (null == mLocalEPGMgr && !mRelease) {
      mLocalEPGMgr = new LocalEPG();
    }

    return mLocalEPGMgr;
  }

  /**
   * Obtain the book manager instance.
   *
   * @return bookManager Instance.
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see BookManager
   */
  @Override
  public BookManager getBookManager() {
    if (null == mLocalBookManager && !mRelease) {
      mLocalBookManager = new LocalBookManager();
    }
    return mLocalBookManager;
  }

  @Override
  public CIPlus getCIPlus() {
    // Not gated on mRelease, so a new instance is still created after release().
    if (mLocalCIPlus == null) {
      mLocalCIPlus = new LocalCIPlus();
    }
    return mLocalCIPlus;
  }

  @Override
  public CiManager getCiManager() {
    // Not gated on mRelease, so a new instance is still created after release().
    if (mLocalCiManager == null) {
      mLocalCiManager = new LocalCiManager();
    }
    return mLocalCiManager;
  }

  @Override
  public HardwareManager getHWManager() {
    Log.e(TAG, " == mHiDtvMediaPlayer=" + mHiDtvMediaPlayer);
    if (null == mLocalHardwareManager && !mRelease) {
      // getConfig() builds the config first if needed, so the hardware manager gets the same
      // config instance that getConfig() returns.
      mLocalHardwareManager = new LocalHardwareManager(getConfig());
    }
    return mLocalHardwareManager;
  }

  @Override
  public RecorderManager getRecordManager() {
    if (null == mLocalRecorderManager && !mRelease) {
      mLocalRecorderManager = new LocalRecorderManager();
    }
    return mLocalRecorderManager;
  }

  @Override
  public PVRFilePlayer getPVRFilePlayer() {
    if (null == mLocalPVRFilePlayer && !mRelease) {
      mLocalPVRFilePlayer = new LocalPVRFilePlayer();
    }
    return mLocalPVRFilePlayer;
  }

  @Override
  public OTA getOTA() {
    // release() does not clear this field. After release it returns the earlier instance, or null
    // if none existed.
    if (null == mLocalOTAMgr && !mRelease) {
      mLocalOTAMgr = new LocalOTA();
    }
    return mLocalOTAMgr;
  }

  /**
   * Obtain the parental control manager instance.
   *
   * @return parental control manger instance
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   * @see ParentalControlManager
   */
  @Override
  public ParentalControlManager getParentalControlManager() {
    // release() does not clear this field. After release it returns the earlier instance, or null
    // if none existed.
    if (null == mLocalPCManager && !mRelease) {
      mLocalPCManager = new LocalParentalControlManager();
    }
    return mLocalPCManager;
  }

  /******* Interface: build DTV environment start *******/

  /**
   * Prepare DTV environment.
   *
   * @return int result code
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  @Override
  public int prepareDTV() {
    return mCommonCommandExecutor.commPrepareDTV();
  }

  /**
   * UnPrepare DTV environment.
   *
   * @return int result code
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  @Override
  public int unPrepareDTV() {
    return mCommonCommandExecutor.commUnPrepareDTV();
  }

  /**
   * Release DTV memory.
   *
   * @return int result code
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  @Override
  public int releaseDTVMem() {
    return mCommonCommandExecutor.commReleaseDTVMem();
  }

  @Override
  public int resumeDTVMem() {
    return mCommonCommandExecutor.commResumeDTVMem();
  }

  /**
   * Set the current DTV system.
   *
   * @return int result code
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  @Override
  public int setDtvSystem(EnDtvSystem dtvSystem) {
    // ATSC maps to 1 and every other system maps to 0. getDtvSystem() reads the value back with
    // the same mapping.
    int param = dtvSystem == EnDtvSystem.ATSC_STANDARD ? 1 : 0;

    return mCommonCommandExecutor.commSetDtvSystem(param);
  }

  /**
   * Obtain current DTV system.
   *
   * @return DtvSystemType
   *
   * @par Dependency
   *      com.selnelor.dtv.DTV: This method belongs to the DTV class.
   */
  @Override
  public DTV.EnDtvSystem getDtvSystem() {
    int ret = mCommonCommandExecutor.commGetDtvSystem();

    // Only 1 means ATSC. Any other return, including a negative error code, is reported as DVB.
    if (ret == 1) {
      return EnDtvSystem.ATSC_STANDARD;
    } else {
      return EnDtvSystem.DVB_STANDARD;
    }
  }

    /**
     * Play by file.
     *
     * @param [in] path File path
     * @return Execution result.
     */
    @Override
    public int startInject(String path) {
        Log.e(TAG, "aaa");
        return mHiDtvMediaPlayer.startInject(path);
    }

    /**
     * Stop file playing.
     *
     * @return Execution result.
     */
    @Override
    public int stopInject() {
        return mHiDtvMediaPlayer.stopInject();
    }

    /**
     * Subscribe to an event.
     *
     * @param [in] eventType Event type
     * @param [in] listener Listener
     * @param [in] flags Flag.
     */
    @Override
    public void subScribeEvent(int eventType, IDTVListener listener, int flags) {
        mHiDtvMediaPlayer.subScribeEvent(eventType, listener, flags);
    }

    /**
     * Unsubscribe from an event.
     *
     * @param [in] eventType Event type
     * @param [in] listener Listener
     */
    @Override
    public void unSubScribeEvent(int eventType, IDTVListener listener) {
        mHiDtvMediaPlayer.unSubScribeEvent(eventType, listener);
    }

    /* listener(null) */
    @Override
    public void unSubScribeEvent(int eventType) {
        mHiDtvMediaPlayer.unSubScribeEvent(eventType, null);
    }

    @Override
    public String getStackVersion() {
        return mCommonCommandExecutor.commGetStackVersion();
    }

    @Override
    public String getCountry() {
        return mCfgCommandExecutor.cfgGetCountry();
    }

    @Override
    public String getSysLang() {
        return mCfgCommandExecutor.cfgGetLang();
    }

    @Override
    public boolean getScreenBlueEnable() {
        return mCfgCommandExecutor.cfgGetScreenBlueEnable();
    }

    /**
     * Set the country by configuration parameter.
     *
     * @param country country
     * @return result code
     */
    @Override
    public int setCountry(String country) {
        return mCfgCommandExecutor.cfgSetCountry(country);
    }

    @Override
    public int setSysLang(String lang) {
        return mCfgCommandExecutor.cfgSetLang(lang);
    }

    /**
     * Set whether the blue screen is enabled.
     *
     * @param enable enable flag
     * @return result code
     */
    @Override
    public int setScreenBlueEnable(boolean enable){
        return mCfgCommandExecutor.cfgSetScreenBlueEnable(enable);
    }

    /**
     * Get the area code.
     *
     * @return area code
     */
    @Override
    public int getAreaCode() {
        return mCfgCommandExecutor.cfgGetAreaCode();
    }

    /**
     * Set the area code.
     *
     * @param code area code
     * @return result code
     */
    @Override
    public int setAreaCode(int code) {
        return mCfgCommandExecutor.cfgSetAreaCode(code);
    }

    @Override
    public int onStandby(){
        return mFECommandExecutor.commOnStandby();
    }
    @Override
    public int onWakeup(){
        return mCommonCommandExecutor.commOnWakeup();
    }
    @Override
    public void release() {
        // Disconnects from the player before the managers are dropped.
        mHiDtvMediaPlayer.dtvDisconnect();
        // Set before the fields are cleared, so getters return null instead of rebuilding what was
        // just dropped.
        mRelease = true;
        localChannelManager = null;
        localPlayerManager = null;
        mLocalCCManager = null;
        mLocalNetworkManager = null;
        mLocalDTVConfig = null;
        mLocalEPGMgr = null;
        mLocalBookManager = null;
        mLocalHardwareManager = null;
        mLocalRecorderManager = null;
        mLocalPVRFilePlayer = null;
        synchronized (lock){
            // Clearing the singleton lets the next getDTVInstance call construct a new LocalDTV.
            sInstance= null;
        }
    }

    @Override
    public int setFeFakeMode(boolean enable){
        return mHiDtvMediaPlayer.setFeFakeMode(enable);
    }
}
