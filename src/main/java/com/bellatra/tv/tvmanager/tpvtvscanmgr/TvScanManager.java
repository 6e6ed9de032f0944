/*
 * Runs TV channel scans for an analog tuner, reached through HitvManager's ATV channel, and for
 * digital DTMB, terrestrial and DVB-C networks, reached through the DTV plugin's network, channel
 * and player managers. Public start calls pack their arguments into a Bundle and post it to
 * CmdHandler, whose looper thread unpacks it and runs the matching _exec method, so scans start
 * off the caller's thread and one at a time. Counters and flags in static fields are reset by the
 * auto-scan path and read by TpvScanGetScanProgress. getChanelById fills the per-scan TV and radio
 * counts and the first found channel, and startNextScan or startNextAutoScan later read them to
 * stop the scan, save it and switch playback. init must run before any digital step, because it
 * sets mDtv and the manager fields that those steps use.
 */
package com.bellatra.tv.tvmanager.tpvtvscanmgr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.TVScanParam;
import com.bellatra.tv.tvmanager.TVScanProgress;
import com.bellatra.tv.tvmanager.TvInterface;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTVChannel;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTvChannelSettingMgr;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Single shared instance created by getInstance. The constructor starts the command thread, so
 * start requests can be posted right after getInstance returns.
 */
public class TvScanManager extends TVManager {

	/**
	 * Runs each posted command on cmdThread, so a long scan setup blocks later commands until it
	 * ends instead of blocking the caller.
	 */
	class CmdHandler extends Handler{

		public CmdHandler(Looper looper){
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
            // The per-scan counts and the first found channel are cleared before every command, so
            // getDTVProgramCount and startNextScan see only channels reported since the latest
            // start request.
            mTVCount = 0;
            mRadioCount = 0;

			Log.i("jdoe","mTVCount=111111==="+mTVCount);
			Log.i("jdoe","mRadioCount=111111==="+mRadioCount);
			mFirstScanChannel = null;
			Log.i("CmdHandler","HandleMessage...");
			switch(msg.what){
				case CMD_START_AUTO_SCAN:{
					TVScanParam param = new TVScanParam();
					param.dtmb = new TVScanParam.DTMB();
					param.analog = new TVScanParam.Analog();
					Bundle bundle = msg.getData();
					// The mode is compared with 1, where the preset step is skipped, and with the
					// ordinal of E_SCAN_REINSTALL, which triggers the full digital reinstall.
					int mode = bundle.getInt("update_mode");
					int scanconfig = bundle.getInt("scan_config");
					// The sender stores ScanConfig.ordinal(); these fixed numbers map it back. Any
					// value outside 0 to 3 leaves scanConfig as the previous command set it.
					switch(scanconfig){

						case 0:  scanConfig = TvInterface.ScanConfig.SCAN_DIGITAL;break;
						case 1:  scanConfig = TvInterface.ScanConfig.SCAN_ANALOG;break;
						case 2:  scanConfig = TvInterface.ScanConfig.SCAN_DIGITAL_ANALOG; break;
						case 3:  scanConfig = TvInterface.ScanConfig.INVALID;break;
		    			default: break;
					}

					// Only the demod and bandwidth travel in the Bundle for an auto scan; every
					// other field of param keeps the default of a freshly built object.
					param.demod = bundle.getInt("dtv_demod");
					param.dtmb.iBandWidth = bundle.getInt("dtv_bandwidth");
					Log.i(TAG,"TpvScanStartAutoChannelScan_exec start...");
					TpvScanStartAutoChannelScan_exec(mode,scanConfig,param);
					Log.i(TAG,"TpvScanStartAutoChannelScan_exec finished...");
				}
					break;
				// A manual command reads both the DTMB/analog keys and the DVB-C keys. Each sender
				// overload puts only one group, and Bundle.getInt returns 0 for any key that is
				// absent, so the other group's fields read as 0.
				case CMD_START_MANUAL_SCAN:{
					Log.i("jdoe","receive manual scan message..");
    				TVScanParam param = new TVScanParam();
    				param.dtmb = new TVScanParam.DTMB();
    				param.analog = new TVScanParam.Analog();
					Bundle bundle = msg.getData();
					boolean ds = bundle.getBoolean("is_save");
					param.demod = bundle.getInt("dtv_demod");
					param.dtmb.iBandWidth = bundle.getInt("dtv_bandwidth");
					// The channel number is narrowed to short, so values above 32767 wrap around.
					param.dtmb.iChNo = (short)bundle.getInt("dtv_ch_no");
					param.dtmb.iFreq = bundle.getInt("dtv_ch_freq");
					param.analog.startFreq = bundle.getInt("atv_start_freq");

    				param.dvbc = new TVScanParam.DVB_C();
					param.dvbc.iFreq = bundle.getInt("dvbc_ch_freq");
					param.dvbc.iSymRate = bundle.getInt("dvbc_ch_symrate");
					param.dvbc.iModulation = bundle.getInt("dvbc_ch_modulation");
					Log.i(TAG,"TpvScanStartSingleChannelScan_exec start...");
					TpvScanStartSingleChannelScan_exec(ds,param);
					Log.i(TAG,"TpvScanStartSingleChannelScan_exec finished...");
				}
					break;
				default:break;
			}
		}
	}

	public interface ChannelScanListener {
		public void onScanProgressChange();
		public void onScanCancel();
		public void onScanComplete();
		public void onSignalChange();
		public void onScanFreqTuned(int nTunedFreq, boolean bLocked, String szChannelName, int nSignalStrength, int nAudioSystem, int nVideoSystem);
		public void onDtvProgramInfoUpdate();
		public void onAtvProgramInfoUpdate();
		public void onScanError(int nErrCode);
	}

	/**
	 * Created lazily on the first getInstance call; the Context passed then is the one kept for
	 * every later broadcast and manager lookup.
	 */
	private static TvScanManager instance;
	private Context context;
	private static boolean initialized = false;
	private static final int COMPLETE_SCAN_ATV = 111;
	private static final int COMPLETE_SCAN_DTV = 222;
	private static final String TPV_CHANNEL_CHANGE_ACTION = "com.bellatra.tv.changeChannel";
	private static int previousFreq = TvScanManager.ATV_MIN_FREQ;
	private static int atv_video_system = 1;
	private static int atv_audio_system = 4;
	private static int bakLcn = -1;
	private static int m_DTV_Manual_Ch = 0;

	private CmdHandler cmdHandler;
	private HandlerThread cmdThread;
	public IDTVListener mScanListener;

	private static final String TAG = "TvScanManager";

	  /**
	   * Passed to DTV.getInstance in init to obtain the DTV service object.
	   */
	  private static final String DTV_PLUGIN_NAME =
	          "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";

	  private DTV mDtv = null;
	  private NetworkManager mNetworkManager = null;
	  private PlayerManager mPlayerManager = null;
	  private DVBCChannelDot DvbcMultipiex = null;
	  protected EnStopType stopType = null;
	  private Player mPlayer = null;
	  private ChannelManager mChannelManager = null;
	  private Network mCurrentScanNetwork = null;

	  private DVBTChannelDot DVBTMultiplex = null;
	  private DVBCChannelDot DVBCMultiplex = null;
	  /**
	   * Ordered from QAM16 to QAM256, so index 2 is QAM64, which the DTMB single scan applies to
	   * every multiplex it scans.
	   */
	  private EnModulation[] mModulStrings = new EnModulation[] {
			  EnModulation.QAM16, EnModulation.QAM32, EnModulation.QAM64,
			  EnModulation.QAM128, EnModulation.QAM256 };
	  /**
	   * Keyed by each multiplex's position in the selected network's preset list, in list order.
	   * It is rebuilt by prePareforScan and prePareforScan_DVBC, and the DTMB single scan looks up
	   * RF channel minus one in it.
	   */
	  LinkedHashMap<Integer, Object> multiplexMap = null;
	  private ScanType mScantype = null;

	  private EnNetworkType mNetWorkType = EnNetworkType.TERRESTRIAL;
	  private DVBTChannelDot CurrentChannelMultiplex = null;
	  private DVBCChannelDot CurrentChannelMultiplex_DVBC = null;
	  /**
	   * Counted up by getChanelById, reset at every command and by resetDTVProgramCount.
	   * startNextAutoScan saves only when either count is above zero.
	   */
	  private int mTVCount = 0;
	  private int mRadioCount = 0;
	  /**
	   * Holds the outcome of the latest saveScanResult, where true means saveNetworks returned 0,
	   * and is handed back by returnResult. It starts false.
	   */
	  private boolean mIsResultSaved = false;
	  private Tuner mTuner = null;

	  private Network mNetwork = null;
	  /**
	   * The channel to switch to after a scan. getChanelById sets it to the first TV channel, or
	   * to the first radio channel until a TV channel arrives.
	   */
	  private Channel mFirstScanChannel = null;

	  IDTVListener dtvListener = null;

	  private TpvTvInputMgr mTpvTvInputMgr = null;

	private final static int ATV_MAX_FREQ = 877250;
	private final static int DTV_MAX_FREQ = 900000;
	private final static int ATV_MIN_FREQ = 46250;
	private final static int DTV_MIN_FREQ = 50000;
	private final static int TUNER_STEP	= 62;
    private final static int TP_UNIT_RATE = 1000;

    /**
     * CmdHandler acts only on CMD_START_AUTO_SCAN and CMD_START_MANUAL_SCAN; a message with any
     * other what value falls to its default branch and does nothing.
     */
    private static final int CMD_START_AUTO_SCAN = 0x01;
    private static final int CMD_START_MANUAL_SCAN = 0x2;
	private static final int CMD_START_MANUAL_DTV_SCAN = 0x03;
	private static final int CMD_START_MANUAL_ATV_SCAN = 0x4;
    private static final int CMD_START_MANUAL_ATV_FINE_TUNE = 0x5;

    /**
     * These one-element static arrays are shared counters. TpvScanStartAutoChannelScan_exec sets
     * them back to 0, and TpvScanGetScanProgress reads them.
     */
    private final static int[] scanPercentageDigital = new int[1];
	private final static int[] scanPercentageAnalog = new int[1];
	private final static int[] isComplete = new int[1];
	private static boolean tv_scan_atv_started = false;
	private static boolean tv_scan_dtv_started = false;
	private final static int[] tv_scan_force_stop = new int[1];
	private final static int[] scanATVFrequencyKHz = new int[1];
	private static boolean tv_scan_is_auto = false;
	private final static int[] scanATVChannelCount = new int[1];
	private final static int[] scanDTVChannelCount = new int[1];
	private final static int[] scanDTVStatus = new int[1];

	/**
	 * Service totals reported by TpvScanGetScanProgress. The auto-scan exec path zeroes them at
	 * the start of each run.
	 */
	private static int m_ATV_nServiceNum = 0;
	private static int m_DTV_nServiceNum = 0;
	private static int m_DTV_nRadioNum = 0;
	private static int m_DTV_nDataNum = 0;
	private static int m_DTV_nSignalQuality = 0;
	private static int m_DTV_Delete_nServiceNum = 0;

	private static int dtvServiceCount = 0;
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	private boolean tv_scan_started = false;
	private int mCurChannelIndex = 0;
	private int m_nServiceNum = 0;
	/**
	 * Set through TpvEnableTuneToSearchedChannel and written to the log by
	 * TpvTuneToSearchedChannel.
	 */
	private boolean bTuneToChannel = true;
	private int tuneChannelCase = 0;
	/**
	 * Stays INVALID until an auto scan with a valid config runs. While it is INVALID,
	 * TpvScanGetScanProgress leaves iProgress at 0 unless isComplete is set.
	 */
	private TvInterface.ScanConfig scanConfig = TvInterface.ScanConfig.INVALID;

	private TvScanManager(Context context) {
		this.context = context;
		// Commands are handled on a dedicated looper thread. getLooper waits until that thread's
		// looper is ready, so the handler is set before getInstance returns.
		cmdThread = new HandlerThread(TAG);
		cmdThread.start();
		cmdHandler = new CmdHandler(cmdThread.getLooper());
		initialized = true;
		// Field initializers run before this body and leave this field null, so the input manager
		// is always fetched here.
		if (mTpvTvInputMgr == null) {
			mTpvTvInputMgr = TpvTvInputMgr.getInstance(context);
		}
	}

	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static TvScanManager getInstance(Context context) {
		if (instance == null) {
			instance = new TvScanManager(context);
		}
		return instance;
	}

	/**
	 * Returns 0 as soon as the message is posted, before any scan work. The caller must supply a
	 * non-null dtmb, because its bandwidth is read here.
	 */
	public int TpvScanStartAutoChannelScan(int update_mode,TvInterface.ScanConfig scan_config,TVScanParam scan_parmas){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		Log.i(TAG,"TpvScanStartAutoChannelScan start");
		msg.what = CMD_START_AUTO_SCAN;
		bundle.putInt("update_mode",update_mode);
		bundle.putInt("scan_config",scan_config.ordinal());
		bundle.putInt("dtv_demod",scan_parmas.demod);
		bundle.putInt("dtv_bandwidth",scan_parmas.dtmb.iBandWidth);
		msg.setData(bundle);
		cmdHandler.sendMessage(msg);
		Log.i(TAG,"TpvScanStartAutoChannelScan send msg finshed");
		return 0;
	}

	/**
	 * An INVALID config returns 0 before any counter is reset. Every other config first zeroes all
	 * progress and service counters, so the next progress query starts from 0.
	 */
	private int TpvScanStartAutoChannelScan_exec(int mode,TvInterface.ScanConfig scan_config, TVScanParam scan_parmas){
		if(scan_config == TvInterface.ScanConfig.INVALID) return 0;
		scanConfig = scan_config;
		scanDTVChannelCount[0] = 0;
		scanATVChannelCount[0] = 0;
		tv_scan_is_auto = true;
		tuneChannelCase = 0;
		dtvServiceCount = 0;
		isComplete[0] = 0;
		scanPercentageDigital[0] = 0;
		scanPercentageAnalog[0] = 0;
		tv_scan_force_stop[0] = 0;
		tv_scan_started = false;
		m_ATV_nServiceNum = 0;

		scanDTVStatus[0] = 0;
		m_DTV_nServiceNum = 0;
		m_DTV_nRadioNum = 0;
		m_DTV_nDataNum = 0;
		m_DTV_nSignalQuality = 0;
		m_DTV_Delete_nServiceNum = 0;
		// Mode 1 skips the preset step. Every other mode calls TpvScanPresetChannels first.
		if (mode != 1) {
			TpvScanPresetChannels();
		}
		switch (scanConfig){
			case SCAN_DIGITAL:
				tv_scan_dtv_started = true;
				tv_scan_started= true;
				return privateStartAutoChannelScanDigital(mode, scan_parmas);
			case SCAN_DIGITAL_ANALOG:
				// Both passes start, digital first, as TpvScanGetScanProgress counts them.
				tv_scan_dtv_started = true;
				tv_scan_atv_started = true;
				tv_scan_started= true;
				privateStartAutoChannelScanDigital(mode, scan_parmas);
				// The returned value comes from the analog start only. The digital start returns 0
				// as well, so the combined call also returns 0.
				return privateStartAutoChannelScanAnalog();
			case SCAN_ANALOG:
				tv_scan_atv_started = true;
				tv_scan_started= true;
				return privateStartAutoChannelScanAnalog();
			default:
		}
		return 0;
	}

	private void registerSystemListeners() {
	}

	private void AtvAutoScanInit() {
		// A running ATV scan is ended with exitScan before autoScan, so the new scan does not
		// begin while an old one is still active.
		HitvManager.getInstance().getAtvChannel().exitScan();
		HitvManager.getInstance().getAtvChannel().autoScan();
	}

	private void AtvManualScan() {
	}

	/**
	 * Clears the whole channel database and saves the empty list before scanning, so a reinstall
	 * never mixes old and new channels. mNetwork and mScantype come from autoScanInit. If mNetwork
	 * is null, the channels are still deleted but no scan starts.
	 */
	private void AutostartScan() {
		mChannelManager.deleteAll();
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		mChannelManager.save();
		mPlayer.releaseResource(0);
		if (mNetwork != null) {
			// A nonzero return from startScan is treated as a failed start, and stopScan(false)
			// then puts the network back into the stopped state.
			if (mScantype != null && mNetwork.startScan(mScantype) != 0) {
				mNetwork.stopScan(false);
			}
		}
	}

	private int privateStartAutoChannelScanAnalog() {
		AtvAutoScanInit();
		return 0;
	}

	/**
	 * mPlayerManager is set only by init, so dtvAutoScanInit or another init caller must have run
	 * first. The first existing player is reused; a new one is created only when the list is
	 * empty.
	 */
	private int privateStartAutoChannelScanDigital(int mode, TVScanParam scan_parmas) {
		if (mPlayerManager.getPlayers().size() > 0) {
			mPlayerManager.getPlayers().get(0).resumeResource();
		} else {
			mPlayerManager.createPlayer().resumeResource();
		}

		// The full reinstall runs only for demod 1 or 3, the two demod values handled as digital
		// networks by the single-channel path, and only in reinstall mode.
		if((scan_parmas.demod == 1 || scan_parmas.demod == 3)  && mode == TvInterface.EN_SCAN_MODE.E_SCAN_REINSTALL.ordinal()){
			AutostartScan();
		}
		return 0;
	}

	public void TpvEnableTuneToSearchedChannel(boolean bEnable) {
		bTuneToChannel = bEnable;
	}

	/**
	 * Reduces the tuner's audio-system code to a smaller set: 0 to 2 give 2, 3 gives 1, 4 to 8
	 * give 4, 10 to 13 give 3, and any other code, 9 included, gives 0.
	 */
	public int TpvGetAnalogSoundSystem() {
		int nSoundSystem = HitvManager.getInstance().getAtvChannel().getAudioSystem();
		Log.i("jdoe", "analog sound system="+nSoundSystem);
		switch (nSoundSystem) {
		case 0:
		case 1:
		case 2:
			return 2;
		case 3:
			return 1;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			return 4;
		case 10:
		case 11:
		case 12:
		case 13:
			return 3;
		}
        return 0;
	}

	/**
	 * Color-system code 3 becomes 4 and 7 becomes 3; all others pass through. This mirrors
	 * TpvSetAnalogVideoSystem, where setting 4 writes 3, which reads back here as 4.
	 */
	public int TpvGetAnalogVideoSystem() {
		int nVideoSystem = HitvManager.getInstance().getAtvChannel().getColorSystem();
		if (nVideoSystem == 3) {
			return 4;
		}
		else if (nVideoSystem == 7) {
			return 3;
		}

		return nVideoSystem;
	}


	public boolean TpvSaveAtvToCh(boolean saveas) {
		Log.i("TvScanManager", "TpvSaveAtvToNewCh");
		return true;
	}

	public void TpvScanAtvManualSearch(boolean save, TVScanParam param) {
		TpvScanStartSingleChannelScan(save, param);
	}

	public void TpvScanAtvManualSearchDown(boolean save, TVScanParam param) {
		TpvScanStartSingleChannelScan(save, param);
	}

	public void TpvScanAtvManualSearchUp(boolean save, TVScanParam param) {
		TpvScanStartSingleChannelScan(save, param);
	}

	/**
	 * Ends a manual ATV scan only when the current input is ATV. It always raises the force-stop
	 * flag and broadcasts CHANNEL_UPDATE, and it returns 1 in every case.
	 */
	public int TpvScanCancelScan() {
		if (mTpvTvInputMgr.isATV()) {
			HitvManager.getInstance().getAtvChannel().endManualScan();
		}

		tv_scan_force_stop[0] = 1;

		Intent intent = new Intent(CHANNEL_UPDATE);
		context.sendBroadcast(intent);
		// Only an auto scan triggers the tune-to-result step; manual scans leave tv_scan_is_auto
		// unchanged.
		if(tv_scan_is_auto){
			TpvTuneToSearchedChannel();
		}
		return 1;
	}

	public int TpvScanFineTune(int afcmode) {
		// Moves the tuner one 62 kHz step toward the given frequency.
		int nCurrentFreq = HitvManager.getInstance().getAtvChannel().getCurrentFrequency();
		// The argument is treated as a target frequency. For example, a current frequency of
		// 100000 with afcmode 99000 steps down by TUNER_STEP. The returned value is the frequency
		// read before the step, and AFT is switched off afterwards.
		if(nCurrentFreq > afcmode){
			HitvManager.getInstance().getAtvChannel().fineTune(-1 * TUNER_STEP);
		}else{
			HitvManager.getInstance().getAtvChannel().fineTune(TUNER_STEP);
		}
		HitvManager.getInstance().getAtvChannel().enableAFT(false);
		return nCurrentFreq;
	}

	public int TpvScanGetCurrentAtvFrequency() {
		return HitvManager.getInstance().getAtvChannel().getCurrentFrequency();
	}

	public int TpvScanGetCurrentDtvCh() {
		Log.i("TvScanManager", "TpvScanGetCurrentDtvCh: Not supported yet");
		return 1;
	}

	/**
	 * mTuner is set only by the digital single-channel scan paths. Before one of them has run it
	 * is null, and both signal getters fail.
	 */
	public int TpvScanGetCurrentSignalQuality() {
		return mTuner.getSignalQuality();
	}

	public int TpvScanGetCurrentSignalStrength() {
		return mTuner.getSignalStrength();
	}

	/**
	 * In a combined scan, the digital pass fills 0 to 50 and the analog pass fills 50 to 100. For
	 * example, digital 60 reports 30, and analog 40 reports 70. The analog half is used only while
	 * tv_scan_dtv_started is false.
	 */
	public TVScanProgress TpvScanGetScanProgress() {
			TVScanProgress progress = new TVScanProgress();
			if (scanConfig == TvInterface.ScanConfig.SCAN_DIGITAL_ANALOG) {
				if (tv_scan_dtv_started) {
					progress.iProgress = scanPercentageDigital[0] / 2;
					progress.scanStage = scanPercentageDigital[0];
				}
				else if (tv_scan_atv_started) {
					progress.iProgress = 50 + (scanPercentageAnalog[0] / 2);
					progress.scanStage = scanPercentageAnalog[0];
				}
			}
			else if (scanConfig == TvInterface.ScanConfig.SCAN_DIGITAL) {
				progress.iProgress = scanPercentageDigital[0];
				progress.scanStage = scanPercentageDigital[0];
			}
			else if (scanConfig == TvInterface.ScanConfig.SCAN_ANALOG) {
				progress.iProgress = scanPercentageAnalog[0];
				progress.scanStage = scanPercentageAnalog[0];
			}
			// A completed scan reports 100 whatever the percentage arrays hold.
			if (isComplete[0] == 1) {
				progress.iProgress = 100;
				progress.scanStage = 100;
			}
			progress.iAnalogNum = m_ATV_nServiceNum;
			// The DTV total adds TV, radio and data services, so iDTVTVNum already includes the
			// radio and data counts also reported below.
			progress.iDTVTVNum =
					(m_DTV_nServiceNum + m_DTV_nRadioNum + m_DTV_nDataNum);
			progress.iDTVDataNum = m_DTV_nDataNum;
			progress.iDTVRadioNum = m_DTV_nRadioNum;
			if (progress.iProgress >= 100)
				progress.scanStage = 100;
			return progress;
	}

	public int TpvScanGetTunerMode() {
		Log.i("TvScanManager", "TpvScanGetTunerMode: Not supported yet");
		return -1;
	}

	public boolean TpvScanIsAtvNtsc() {
		return false;
	}

	public void TpvScanPause() {
	}

	public int TpvScanPresetChannels() {
		return 0;
	}

	public void TpvScanRemoveScanListener() {
		mScanListener = null;
	}

	public void TpvScanResetDtvManualScan() {
		Log.i("TvScanManager",	"TpvScanResetDtvManualScan: Not finished yet");
	}

	public void TpvScanResume() {
	}

	public int TpvScanSetCurrentDtvCh(int ch) {
		Log.i("TvScanManager",	"TpvScanSetCurrentDtvCh: Not supported yet");
		return 1;
	}

	public void TpvScanSetScanListener() {
	}

	public void TpvScanSetTunerMode(int mode) {
		Log.i("TvScanManager", "TpvScanSetTunerMode: Not supported yet");
	}

	public void TpvScanStop() {
		TpvScanCancelScan();
	}

	/**
	 * Maps a UI index to a tuner audio-system code: 0 to 2, 1 to 3, 2 to 0, 3 to 10 and 4 to 4.
	 * Any other value is passed through unchanged, and the method always returns true.
	 */
	public boolean TpvSetAnalogSoundSystem(int soundsystem) {
			switch(soundsystem)
			{
			case 0:
				soundsystem = 2;
				break;

			case 1:
				soundsystem = 3;
				break;

			case 2:
				soundsystem = 0;
				break;

			case 3:
				soundsystem = 10;
				break;

			case 4:
				soundsystem = 4;
				break;

			default:
			}

			HitvManager.getInstance().getAtvChannel().setAudioSystem(soundsystem);
		return true;
	}

	/**
	 * Swaps the UI codes 4 and 3 to tuner codes 3 and 7; every other value is written unchanged.
	 */
	public boolean TpvSetAnalogVideoSystem(int videosystem) {
		if(videosystem == 4) {
			videosystem = 3;
		} else if(videosystem == 3){
			videosystem = 7;
		}

		HitvManager.getInstance().getAtvChannel().setColorSystem(videosystem);
		return true;
	}

	public void TpvTuneToSearchedChannel() {
		Log.i("TvScanManager", "TpvTuneToSearchedChannel(), bTuneToChannel:" + (bTuneToChannel ? "1" : "0") + ", tuneChannelCase:" + tuneChannelCase);
	}

	/**
	 * Broadcast action sent by TpvScanCancelScan so listeners reload their channel lists.
	 */
	public final String CHANNEL_UPDATE = "com.tvmenu.tvservice.CHANNEL_UPDATE";


	/**
	* DTV function
	*/
	private void init() {
		  // Each call fetches the DTV object again and resets the manager fields. The first
		  // existing player is reused, so repeated calls do not add players while one exists.
		  Log.e("jdoe", "==============Dtv scan init....====================");
			mDtv = DTV.getInstance(DTV_PLUGIN_NAME);
		    if (mDtv.getPlayerManager().getPlayers().size() > 0) {
			      mPlayer =
			              mDtv.getPlayerManager().getPlayers().get(0);
		    } else {
		      mPlayer = mDtv.getPlayerManager().createPlayer();
		    }
		    mNetworkManager = mDtv.getNetworkManager();
		    mChannelManager = mDtv.getChannelManager();
		    mPlayerManager = mDtv.getPlayerManager();
	  }


  public void setDtvListener(IDTVListener listener) {
    dtvListener = listener;

  }

  /**
   * Looks through list type 1 for a channel whose frequency maps to the RF channel in
   * m_DTV_Manual_Ch. It returns true at the first match, or false if none matches, and only logs
   * the channel without switching to it.
   */
  private boolean playDtvManualTuneChannel() {
    List<?> allChannellist = TpvTvChannelSettingMgr.getInstance(context).getAllChannellist(1);
    Log.i(TAG, "DTV Channel list size: " + allChannellist.size());
    for (int i = 0; i < allChannellist.size(); i++) {
      TpvTVChannel channel = (TpvTVChannel) allChannellist.get(i);
      if (getDtmbChFromFreq(channel.getFrequency()) == m_DTV_Manual_Ch) {
        Log.i(TAG, "Tune to DTV ph channel: " + m_DTV_Manual_Ch + ", LCN:" + channel.getLogicChannelNumber()
                + ", success?false");
        return true;
      }
    }
    Log.i(TAG, "Try to tune to DTV channel, but channel not found!");
    return false;
  }

  /**
   * Sets up a single-multiplex DTMB or terrestrial scan with NIT off and all scrambled and
   * TV/radio services allowed. It selects a network and fills multiplexMap. The caller then calls
   * getTuner on mCurrentScanNetwork, so at least one network of the current type must exist.
   */
  private void prePareforScan() {

    Log.d("TvScanManager", "prePareforScan");

    mScantype = new ScanType();
    mScantype.setBaseType(ScanType.EnBaseScanType.SINGLE_MULTI);
    mScantype.enableNit(false);
    mScantype.setFTAFilter(EnScrambleFilter.ALL);
    mScantype.setTVRadioFilter(EnTVRadioFilter.ALL);
    NetworkManager netwrokManager = mDtv.getNetworkManager();
    mNetWorkType= netwrokManager.getCurrentNetworkType();

    Log.d("rroe", "mDtv.getCountry()=" + mDtv.getCountry() + ",mNetWorkType=" + mNetWorkType);
    List<Network> lstTNetwork = null;

    if (mNetWorkType == EnNetworkType.DTMB) {

     lstTNetwork = netwrokManager.getNetworks(EnNetworkType.DTMB, mDtv.getCountry());
    } else if (mNetWorkType == EnNetworkType.CABLE) {
      lstTNetwork = netwrokManager.getNetworks(EnNetworkType.CABLE, mDtv.getCountry());

    } else {
      lstTNetwork = netwrokManager.getNetworks(EnNetworkType.TERRESTRIAL, mDtv.getCountry());
    }
    Log.d("rroe", "lstTNetwork.size()=" + lstTNetwork.size());
    mCurrentScanNetwork = null;
    // If several networks are marked selected, the last one wins. If none is, the first network is
    // taken and marked selected.
    for (int i = 0; (i < lstTNetwork.size()); i++) {
      Network network = lstTNetwork.get(i);
      if (network.isSelected()) {
        mCurrentScanNetwork = network;
      }
    }
    Log.d("rroe", "kkkkk mCurrentScanNetwork");
    if (mCurrentScanNetwork == null) {
      if (lstTNetwork.size() > 0) {
        mCurrentScanNetwork = lstTNetwork.get(0);
        mCurrentScanNetwork.setSelect(true);
         Log.d("rroe", "kkkkk mCurrentScanNetwork1111");
      }
    }
    if (mCurrentScanNetwork != null) {
     Log.d("rroe", "kkkkk mCurrentScanNetwork22222");
      multiplexMap = new LinkedHashMap<Integer, Object>();

      List<Multiplex> listMult = mCurrentScanNetwork.getPresetMultiplexes();
      Log.i(TAG, "listMult.size()=" + listMult.size());
      if (listMult.size() > 0) {
        DVBTMultiplex = (DVBTChannelDot) listMult.get(0);
      }
      ChannelFilter filter = new ChannelFilter();
      ChannelList allChannels = mChannelManager.getChannelList(filter);
      int channelCount = allChannels.getChannelCount();
      // The current channel's multiplex is taken only when the database holds channels and the
      // player has a current channel. The cast assumes that multiplex is a DVBTChannelDot.
      if((mPlayer != null)&&(mPlayer.getCurrentChannel() != null)){
    	  if (channelCount > 0) {
    		    CurrentChannelMultiplex =
    		              (DVBTChannelDot) mPlayer.getCurrentChannel()
    		                      .getBelongMultiplexe();
    		    }
      }

      for (int i = 0; i < listMult.size(); i++) {

        Multiplex obj = listMult.get(i);
        multiplexMap.put(i, obj);
        Log.i(TAG, "obj.getID()=" + obj.getID());
        Log.i(TAG, "obj.getFrequency()=" + obj.getFrequency());
        Log.i(TAG, "DVBTMultiplex.getID()=" + DVBTMultiplex.getID());
        Log.i(TAG, "DVBTMultiplex.getFrequency()=" + DVBTMultiplex.getFrequency());

      }

      // CurrentChannelMultiplex is not cleared on entry, so a multiplex found on an earlier call
      // is still preferred. The caller uses DVBTMultiplex only to connect the tuner before it
      // picks the multiplex to scan.
      if (CurrentChannelMultiplex != null) {
        DVBTMultiplex = CurrentChannelMultiplex;
        Log.i(TAG, "2.DVBTMultiplex.getID()=" + DVBTMultiplex.getID());
        Log.i(TAG, "2.DVBTMultiplex.getFrequency()=" + DVBTMultiplex.getFrequency());
      } else {

        DVBTMultiplex = (DVBTChannelDot) multiplexMap.get(0);

        Log.i(TAG, "3.DVBTMultiplex.getID()=" + DVBTMultiplex.getID());
        Log.i(TAG, "3.DVBTMultiplex.getFrequency()=" + DVBTMultiplex.getFrequency());
      }
    }

  }
  /**
   * Same network and multiplex selection as prePareforScan, but for the DVB-C fields, with each
   * multiplex cast to DVBCChannelDot.
   */
  private void prePareforScan_DVBC() {

    Log.d("TvScanManager", "prePareforScan_DVBC");

    mScantype = new ScanType();
    mScantype.setBaseType(ScanType.EnBaseScanType.SINGLE_MULTI);
    mScantype.enableNit(false);
    mScantype.setFTAFilter(EnScrambleFilter.ALL);
    mScantype.setTVRadioFilter(EnTVRadioFilter.ALL);
    NetworkManager netwrokManager = mDtv.getNetworkManager();
    mNetWorkType= netwrokManager.getCurrentNetworkType();

    Log.d("TvScanManager", "mDtv.getCountry()=" + mDtv.getCountry() + ",mNetWorkType=" + mNetWorkType);
    List<Network> lstTNetwork = null;

    if (mNetWorkType == EnNetworkType.DTMB) {

     lstTNetwork = netwrokManager.getNetworks(EnNetworkType.DTMB, mDtv.getCountry());
    } else if (mNetWorkType == EnNetworkType.CABLE) {
      lstTNetwork = netwrokManager.getNetworks(EnNetworkType.CABLE, mDtv.getCountry());

    } else {
      lstTNetwork = netwrokManager.getNetworks(EnNetworkType.TERRESTRIAL, mDtv.getCountry());
    }
    Log.d("TvScanManager", "lstTNetwork.size()=" + lstTNetwork.size());
    mCurrentScanNetwork = null;
    for (int i = 0; (i < lstTNetwork.size()); i++) {
      Network network = lstTNetwork.get(i);
      if (network.isSelected()) {
        mCurrentScanNetwork = network;
      }
    }
    Log.d("TvScanManager", "kkkkk mCurrentScanNetwork");
    if (mCurrentScanNetwork == null) {
      if (lstTNetwork.size() > 0) {
        mCurrentScanNetwork = lstTNetwork.get(0);
        mCurrentScanNetwork.setSelect(true);
         Log.d("TvScanManager", "kkkkk mCurrentScanNetwork1111");
      }
    }
    if (mCurrentScanNetwork != null) {
     Log.d("TvScanManager", "kkkkk mCurrentScanNetwork22222");
      multiplexMap = new LinkedHashMap<Integer, Object>();

      List<Multiplex> listMult = mCurrentScanNetwork.getPresetMultiplexes();
      Log.i(TAG, "listMult.size()=" + listMult.size());



      if (listMult.size() > 0) {
        DVBCMultiplex = (DVBCChannelDot) listMult.get(0);
      }
      ChannelFilter filter = new ChannelFilter();
      ChannelList allChannels = mChannelManager.getChannelList(filter);
      int channelCount = allChannels.getChannelCount();
      if((mPlayer != null)&&(mPlayer.getCurrentChannel() != null)){
    	  if (channelCount > 0) {
    		  CurrentChannelMultiplex_DVBC =
    	              (DVBCChannelDot) mPlayer.getCurrentChannel()
    	                      .getBelongMultiplexe();
    	    }
      }

      for (int i = 0; i < listMult.size(); i++) {

        Multiplex obj = listMult.get(i);
        multiplexMap.put(i, obj);
        Log.i(TAG, "obj.getID()=" + obj.getID());
        Log.i(TAG, "obj.getFrequency()=" + obj.getFrequency());
        Log.i(TAG, "DVBCMultiplex.getID()=" + DVBCMultiplex.getID());
        Log.i(TAG, "DVBCMultiplex.getFrequency()=" + DVBCMultiplex.getFrequency());

      }

      // The multiplex of the playing channel is preferred over preset entry 0. The DVB-C single
      // scan then retunes this one object to the requested parameters.
      if (CurrentChannelMultiplex_DVBC != null) {
        DVBCMultiplex = CurrentChannelMultiplex_DVBC;
        Log.i(TAG, "2.DVBCMultiplex.getID()=" + DVBCMultiplex.getID());
        Log.i(TAG, "2.DVBCMultiplex.getFrequency()=" + DVBCMultiplex.getFrequency());
      } else {

        DVBCMultiplex = (DVBCChannelDot) multiplexMap.get(0);

        Log.i(TAG, "3.DVBCMultiplex.getID()=" + DVBCMultiplex.getID());
        Log.i(TAG, "3.DVBCMultiplex.getFrequency()=" + DVBCMultiplex.getFrequency());
      }
    }

  }
  /**
   * this is used to scan single ch manually.
   */
  public void startDigitalScanTest(IDTVListener listener, int frequency) {
    // Builds a DTMB request with demod 1, bandwidth code 1 and channel number 0, and posts it with
    // saving off. Only the frequency selects the multiplex, through getDtmbChFromFreq.
    TVScanParam scanparam = new TVScanParam();
    scanparam.dtmb = new TVScanParam.DTMB();
    scanparam.analog = new TVScanParam.Analog();
    scanparam.demod = 1;
    scanparam.dtmb.iFreq = frequency;
    scanparam.dtmb.iChNo = 0;
    scanparam.dtmb.iBandWidth = 1;
    TpvScanStartSingleChannelScan(false, scanparam);
  }

  /**
   * Stops the manual scan, then switches to the first scanned channel,
   * or to the default open channel if none was found.
   */
  public void startNextScan() {
	  // The manual scan must be stopped before finishAndPlayChannel prepares DTV, and the
	  // one-second sleep gives the stop time to settle first. The first channel is looked up again
	  // by ID, so the switch uses the stored database copy.
	  Log.d(TAG, "startNextScan");
	  dtvManualStopScan();
	  try {
		  Thread.sleep(1000);
	  } catch (InterruptedException e) {
		  Log.e(TAG, "startNextScan sleep error :" + e);
	  }
	  finishAndPlayChannel();
	  Channel channel =  mFirstScanChannel;
	  if (channel != null) {
		  Log.d(TAG, "CHANNEL ID" + channel.getChannelID());
		  Channel channel1 =
		              mChannelManager.getChannelByID(channel.getChannelID());
		  // Playback resources released by the scan are resumed before the change-channel
		  // broadcast, so the receiver can play at once.
		  if (mPlayer.getStatus() == EnPlayStatus.RELEASEPLAYRESOURCE) {
			  Log.d(TAG, "mPlayer.resumeResource() ");
			  mPlayer.resumeResource();
		  }
		  if (channel1 != null) {
            Intent intent = new Intent(TPV_CHANNEL_CHANGE_ACTION);
            intent.putExtra("changetype", "byChnID");
            intent.putExtra("channelID", channel.getChannelID());
            context.sendBroadcast(intent);
		  }
        ChannelFilter filter = new ChannelFilter();
        ChannelList allChannels = mChannelManager.getChannelList(filter);

        // The default open channel is set from the lookup result, which is null when the ID is no
        // longer stored.
        mChannelManager.setDefaultOpenChannel(channel1,
                allChannels.getGroupType());
	  } else {
		  Log.e("jdoe", "first channel null");
		  Channel defaultChannel = mChannelManager.getDefaultOpenChannel();
		  mPlayer.changeChannel(defaultChannel);
	  }
  }
  /**
   * Stops the auto scan, saves the result if channels were found, then
   * switches to the first scanned channel or to the default open channel.
   */
  public void startNextAutoScan() {
    // Follows the same order as startNextScan but stops the auto-scan network. It saves only when
    // a TV or radio channel was counted: for example, 0 TV and 2 radio channels still save, while
    // 0 and 0 skip the save.
    Log.d(TAG, "startNextScan");
    dtvAutoStopScan();
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {

      Log.e(TAG, "startNextScan sleep error :" + e);
    }
	if(mTVCount>0 || mRadioCount > 0){
      saveScanResult();
	}
    finishAndPlayChannel();
    Channel channel = mFirstScanChannel;
    if (channel != null) {
      Log.d(TAG, "CHANNEL ID" + channel.getChannelID());
      Channel channel1 =
              mChannelManager.getChannelByID(channel.getChannelID());
      if (mPlayer.getStatus() == EnPlayStatus.RELEASEPLAYRESOURCE) {
        Log.d(TAG, "mPlayer.resumeResource() ");
        mPlayer.resumeResource();
      }

      if (channel1 != null) {
        Intent intent = new Intent(TPV_CHANNEL_CHANGE_ACTION);
        intent.putExtra("changetype", "byChnID");
        intent.putExtra("channelID", channel.getChannelID());
        context.sendBroadcast(intent);
      }

      ChannelFilter filter = new ChannelFilter();
      ChannelList allChannels = mChannelManager.getChannelList(filter);

      mChannelManager.setDefaultOpenChannel(channel1,
              allChannels.getGroupType());
    } else {
		Log.e("jdoe","first channel null");
        Channel defaultChannel = mChannelManager.getDefaultOpenChannel();
        mPlayer.changeChannel(defaultChannel);
    }
  }

  /**
   * Clearing mNetwork makes a second call do nothing, and isScanRuning fetches the network again
   * before it checks.
   */
  public void dtvAutoStopScan() {
		if (mNetwork != null) {
		      mNetwork.stopScan(false);
		      mNetwork = null;
		    }
  }

  /**
   * Clears mCurrentScanNetwork after stopping it; the next digital single scan rebuilds it through
   * prePareforScan.
   */
  public void dtvManualStopScan() {
		if (mCurrentScanNetwork != null) {
		      mCurrentScanNetwork.stopScan(false);
		      mCurrentScanNetwork = null;
		    }
  }
  /**
   * this is used to scan single ch manually DVBC.
   */
  public void startDigitalScanTest(IDTVListener listener, int frequency,
          int symbRate, int qamMods) {
    // qamMods is an index from 0 to 4 into 16, 32, 64, 128 and 256; any other index gives 64. For
    // example, 3 gives 128, which the exec path turns into QAM128.
    TVScanParam scanparam = new TVScanParam();
    scanparam.dvbc = new TVScanParam.DVB_C();
    scanparam.demod = 3;

    scanparam.dvbc.iFreq = frequency;
    scanparam.dvbc.iSymRate = symbRate;
	switch(qamMods){
		case 0: scanparam.dvbc.iModulation = 16; break;
		case 1: scanparam.dvbc.iModulation = 32; break;
		case 2: scanparam.dvbc.iModulation = 64; break;
		case 3: scanparam.dvbc.iModulation = 128; break;
		case 4: scanparam.dvbc.iModulation = 256; break;
		default: scanparam.dvbc.iModulation = 64;break;
	}

    // Channel type 0 is passed but not put into the Bundle.
    TpvScanStartSingleChannelScan(false, scanparam, 0);
  }

  /**
   * Only the DVB-C keys and the demod are packed, so the handler reads the DTMB and analog fields
   * as 0. parmas.dvbc must be non-null.
   */
  public int TpvScanStartSingleChannelScan(boolean bSaveToNew,TVScanParam parmas,int channelType){
	  Message msg = new Message();
	  Bundle bundle = new Bundle();
	  Log.i(TAG,"TpvScanStartSingleChannelScan start===dvbc");
	  msg.what = CMD_START_MANUAL_SCAN;
	  bundle.putBoolean("is_save", bSaveToNew);
	  bundle.putInt("dtv_demod", parmas.demod);
	  bundle.putInt("dvbc_ch_freq", parmas.dvbc.iFreq);
	  bundle.putInt("dvbc_ch_symrate", parmas.dvbc.iSymRate);
	  bundle.putInt("dvbc_ch_modulation", parmas.dvbc.iModulation);
	  msg.setData(bundle);
	  cmdHandler.sendMessage(msg);
	  Log.i(TAG,"TpvScanStartSingleChannelScan send msg finshed");
	  return 0;
  }

  /**
   * Needs non-null dtmb and analog parts. No DVB-C keys are packed, so the handler reads the DVB-C
   * fields as 0.
   */
  public int TpvScanStartSingleChannelScan(boolean bSaveToNew, TVScanParam param) {
	  Message msg = new Message();
	  Bundle bundle = new Bundle();
	  Log.i(TAG,"TpvScanStartSingleChannelScan start");
	  msg.what = CMD_START_MANUAL_SCAN;
	  bundle.putBoolean("is_save", bSaveToNew);
	  bundle.putInt("dtv_demod", param.demod);
	  bundle.putInt("dtv_bandwidth", param.dtmb.iBandWidth);
	  bundle.putInt("dtv_ch_no", param.dtmb.iChNo);
	  bundle.putInt("dtv_ch_freq", param.dtmb.iFreq);
	  bundle.putInt("atv_start_freq",param.analog.startFreq);
	  msg.setData(bundle);
	  cmdHandler.sendMessage(msg);
	  Log.i(TAG,"TpvScanStartSingleChannelScan send msg finshed");
	  return 0;
  }

  /**
   * Branches on demod: 1 scans one preset DTMB or terrestrial multiplex chosen by frequency, 3
   * scans one DVB-C multiplex retuned to the given parameters, and 0 starts an analog manual scan.
   * Any other demod does nothing, and every path returns 0.
   */
  private int TpvScanStartSingleChannelScan_exec(boolean bSaveToNew, TVScanParam parmas)
  {

  	Log.i(TAG,"TpvScanStartSingleChannelScan_exec isSave="+bSaveToNew);
	  int demod = parmas.demod;

	  if (demod ==1){
		  init();
	    Log.e(TAG, "tpv start single scan.");
	    prePareforScan();
	    // The tuner is connected to the multiplex chosen by prePareforScan before the target
	    // multiplex is looked up, so the connection may point at a different multiplex than the
	    // one scanned.
	    mTuner = mCurrentScanNetwork.getTuner();
	    mTuner.connect(DVBTMultiplex);
	    List<Multiplex> muxp = new ArrayList<Multiplex>();
		// The preset multiplex at map key chid is used for RF channel chid + 1, so 482000 kHz
		// gives channel 14 and key 13. A frequency outside every band maps to channel 0, which
		// becomes -1 here and returns before any scan starts, as does a channel past the preset list.
		int chid = getDtmbChFromFreq(parmas.dtmb.iFreq);
		chid--;
		if(chid == -1)
			return 0;
		Log.i("jdoe","freq="+parmas.dtmb.iFreq);
		if(multiplexMap.isEmpty()){
			Log.i("jdoe","hashmap is null");
		}else{
			Log.i("jdoe","hashmap is not null");
		}
		Log.i("jdoe","chid ="+chid);
		Multiplex obj = (Multiplex) multiplexMap.get(chid);
		if(obj ==null){
		   Log.i("jdoe","mult is null");
		   return 0;
		}
		DVBTMultiplex = (DVBTChannelDot) obj;
		if(DVBTMultiplex == null){
		   Log.i("jdoe","dvb is null");
		}
		DVBTMultiplex.setModulation(mModulStrings[2]);
	    // Playback stops with a black screen before the scan. Channels already stored for this
	    // multiplex are deleted first, so the scan results replace them instead of being added as
	    // duplicates.
	    stopType = EnStopType.BLACKSCREEN;
	    mPlayer.stop(stopType);
	    muxp.add(DVBTMultiplex);
		mChannelManager.deleteChannelsBySIElement(DVBTMultiplex);
	    // The scan list holds just this multiplex, which the SINGLE_MULTI scan type then scans on
	    // its own.
	    mCurrentScanNetwork.setScanMultiplexes(muxp);
	    if (mCurrentScanNetwork.startScan(mScantype) != 0) {
	      mCurrentScanNetwork.stopScan(false);
	    }
	  }else if (demod ==3){// DVBC
		  init();
	    Log.e(TAG, "tpv start single DVB_C scan.");
	    prePareforScan_DVBC();
	    mTuner = mCurrentScanNetwork.getTuner();
	    mTuner.connect(DVBCMultiplex);
	    List<Multiplex> muxp = new ArrayList<Multiplex>();

	    Log.e(TAG,"==dvbc==freq"+parmas.dvbc.iFreq);
        Log.e(TAG,"==dvbc==sym"+parmas.dvbc.iSymRate);
        Log.e(TAG,"==dvbc==modulationTemp"+parmas.dvbc.iModulation);
	    // Unlike the DTMB path, the multiplex is not looked up by channel number. The selected one
	    // takes the caller's frequency, symbol rate and modulation.
	    DVBCMultiplex.setFrequency(parmas.dvbc.iFreq);

        EnModulation modulationTemp = EnModulation.QAM64;

        // Accepts the QAM order as a plain number. Anything other than 16, 32, 64, 128 or 256
        // falls back to QAM64.
        switch (parmas.dvbc.iModulation) {
            case 16:
                modulationTemp = EnModulation.QAM16;
                break;
            case 32:
                modulationTemp = EnModulation.QAM32;
                break;
            case 64:
                modulationTemp = EnModulation.QAM64;
                break;
            case 128:
                modulationTemp = EnModulation.QAM128;
                break;
            case 256:
                modulationTemp = EnModulation.QAM256;
                break;

            default:
                modulationTemp = EnModulation.QAM64;
                break;
        }


        if (DVBCMultiplex instanceof DVBCChannelDot)
        {
            Log.e(TAG,"==dvbc==modulationTemp"+modulationTemp);
            DVBCChannelDot sdvbc = DVBCMultiplex;
            sdvbc.setSymbolRate(parmas.dvbc.iSymRate);
            sdvbc.setModulation(modulationTemp);
        }


	    stopType = EnStopType.BLACKSCREEN;
	    mPlayer.stop(stopType);
	    muxp.add(DVBCMultiplex);
	    mChannelManager.deleteChannelsBySIElement(DVBCMultiplex);
	    mCurrentScanNetwork.setScanMultiplexes(muxp);
	    if (mCurrentScanNetwork.startScan(mScantype) != 0) {
	      mCurrentScanNetwork.stopScan(false);
	    }

	 }else if(demod == 0){
		 // The end frequency is only logged; the scan runs from startFreq up to the tuner's
		 // maximum tunable frequency, with storing on.
		 Log.i("jdoe","channel freq is "+parmas.analog.startFreq+"-"+parmas.analog.endFreq);
		 int startfreq = parmas.analog.startFreq;
		 int endfreq = HitvManager.getInstance().getAtvChannel().getMaxTuneFreq();
		 boolean isStored = true;
		 HitvManager.getInstance().getAtvChannel().manualScan(startfreq, endfreq,isStored);
	  }

	  return 0;
  }

  /**
   * Sets the service-type mode to TV when the first channel is a TV service, and to radio
   * otherwise. The channel ID goes to the firstchannelid system property only when use groups
   * exist. prepareDTV runs even with no first channel, so mDtv must already be set by init.
   */
  public void finishAndPlayChannel() {
		if (mFirstScanChannel != null) {
			EnTVRadioFilter eFilterType = EnTVRadioFilter.RADIO;
			if (EnServiceType.getTVServiceTypes().contains(
					mFirstScanChannel.getServiceType())) {
				eFilterType = EnTVRadioFilter.TV;
			}

			mChannelManager.setChannelServiceTypeMode(eFilterType);
			 List<ChannelList> list = mChannelManager.getUseGroups();
		    if (list != null &&!list.isEmpty()) {
		    	Log.e("jdoe", "channel id="+mFirstScanChannel.getChannelID());
				SystemProperties.set("firstchannelid", String.valueOf(mFirstScanChannel.getChannelID()));

		    }
		}
		mDtv.prepareDTV();
  }

/**
 * saveNetworks returning 0 counts as success. Any other value marks the result as not saved.
 */
public void saveScanResult() {
    Log.d(TAG, "saveScanResult");
    if (mNetworkManager.saveNetworks() != 0) {
      mIsResultSaved = false;
    } else {
      mIsResultSaved = true;
    }
  }

  public void resetDTVProgramCount() {
	  mTVCount = 0;
	  mRadioCount = 0;
  }

  /**
   * UHF from 472001 to 869999 uses (freq - 474000) / 8000 + 13, so 474000 gives 13, 482000 gives
   * 14 and 858000 gives 61. The VHF band from 170001 to 219999 uses 6 + (freq - 171000) / 8000, so
   * 179000 gives 7. Because integer division truncates toward zero, 170500 gives 6 and 473000
   * gives 13. Frequencies outside every listed range give 0.
   */
  private short getDtmbChFromFreq(int freq)
	{
		long u8RfCh = 0;

		if( freq < 870000 && freq > 472000)
			u8RfCh = ( freq-474000 ) / 8000 + 13;
		else if( freq > 51500 && freq < 53500 )
			u8RfCh = 1;
		else if( freq > 59500 && freq < 61500 )
			u8RfCh = 2;
		else if( freq > 67500 && freq < 69500 )
			u8RfCh = 3;
		else if( freq > 79000 && freq < 81000 )
			u8RfCh = 4;
		else if( freq > 87000 && freq < 89000 )
			u8RfCh = 5;
		else if( freq > 170000 && freq < 220000 )
			u8RfCh = 6 + (freq - 171000) / 8000;

		Log.i(TAG, "* Freq: "+freq+"KHz, at DTMB RfCh: "+u8RfCh);

		return (short)u8RfCh;
	}

	  /**
	   * Only a DTV input is checked. The network is fetched again, and a progress strictly between
	   * 1 and 100 counts as running, so a value of exactly 1 or 100 returns false.
	   */
	  public boolean isScanRuning() {
		    mTpvTvInputMgr.isATV();
		    if (mTpvTvInputMgr.isDTV()) {
		    	getDTVNetWork();
				 if (mNetwork != null) {
					 if ((mNetwork.getScanStatues().getProgress() > 1) && (mNetwork.getScanStatues().getProgress() < 100)) {
						 Log.d(TAG, "mmoe test : isScanRuning() -> DTV scan running!");
						    return true;
					    }
				    }
		    }
		    return false;
		  }

	/**
	 * Must run before an auto scan in reinstall mode, because it sets the player, network and
	 * AUTO_FULL scan type that AutostartScan uses.
	 */
	public void dtvAutoScanInit() {
		init();

	    stopType = EnStopType.BLACKSCREEN;
	    mPlayer.stop(stopType);

	    autoScanInit();
	 }

	/**
	 * Calls init and then finds the scan network without a country argument. For the terrestrial
	 * types, the last selected network is taken with no fallback, so mNetwork stays null when none
	 * is selected.
	 */
	private void getDTVNetWork() {
		init();

		NetworkManager netwrokManager = mDtv.getNetworkManager();
	    mNetWorkType= netwrokManager.getCurrentNetworkType();
		List<Network> lstTNetwork = null;

		// For all three cable types the first CABLE network is used.
		if (mNetWorkType == EnNetworkType.CABLE
		        || mNetWorkType == EnNetworkType.ATSC_CAB
		        || mNetWorkType == EnNetworkType.ISDB_CAB) {
		  // If no CABLE network exists, get(0) throws IndexOutOfBoundsException.
		  mNetwork = netwrokManager.getNetworks(EnNetworkType.CABLE).get(0);
		} else {
		  if (mNetWorkType == EnNetworkType.DTMB) {
		    lstTNetwork = netwrokManager.getNetworks(EnNetworkType.DTMB);
		  } else {
		    lstTNetwork = netwrokManager.getNetworks(EnNetworkType.TERRESTRIAL);
		  }

		  mNetwork = null;
		  for (int i = 0; (i < lstTNetwork.size()); i++) {
		    Network network = lstTNetwork.get(i);
		    if (network.isSelected()) {
			  mNetwork = network;
			  Log.d(TAG, "mmoe test : getDTVNetWork() -> mNetwork = " + mNetwork);
		    }
		  }
		}
	}

	/**
	 * Unlike getDTVNetWork, a terrestrial or DTMB type with no selected network falls back to the
	 * first one and marks it selected. A scan is stopped first on a cable network and on a
	 * fallback network, but not on a network that was already selected.
	 */
	private void autoScanInit() {
	    NetworkManager nwmanager = mDtv.getNetworkManager();
	    mNetWorkType = nwmanager.getCurrentNetworkType();
	    List<Network> lstTNetwork = null;
	    if (mNetWorkType == EnNetworkType.CABLE
	            || mNetWorkType == EnNetworkType.ATSC_CAB
	            || mNetWorkType == EnNetworkType.ISDB_CAB) {
	     mNetwork = nwmanager.getNetworks(EnNetworkType.CABLE).get(0);
		 mNetwork.stopScan(false);
	    } else {
	      if (mNetWorkType == EnNetworkType.DTMB) {
	       lstTNetwork = nwmanager.getNetworks(EnNetworkType.DTMB);
	      } else {
	       lstTNetwork = nwmanager.getNetworks(EnNetworkType.TERRESTRIAL);
	      }

	      mNetwork = null;
	      for (int i = 0; i < lstTNetwork.size(); i++) {
	    	Network network = lstTNetwork.get(i);
	        if (network.isSelected()) {
	          mNetwork = network;
	          Log.d(TAG, "mmoe test : autoScanInit() -> mNetwork = " + mNetwork);
	        }
	      }
	      if (mNetwork == null) {
	        if (lstTNetwork.size() > 0) {
	          mNetwork = lstTNetwork.get(0);
	          mNetwork.setSelect(true);
	          mNetwork.stopScan(false);
	        }
	      }
	    }

	    // AUTO_FULL scans the network's whole frequency range instead of a given multiplex list,
	    // with the same filters as the single-multiplex scans.
	    mScantype = new ScanType();
	    mScantype.setBaseType(ScanType.EnBaseScanType.AUTO_FULL);
	    mScantype.enableNit(false);
	    mScantype.setFTAFilter(EnScrambleFilter.ALL);
	    mScantype.setTVRadioFilter(EnTVRadioFilter.ALL);
	  }

	  public int getDTVProgramCount() {
			  Log.i("jdoe","mTVCount==eeeeeee=="+mTVCount);
			  Log.i("jdoe","mRadioCount===="+mRadioCount);
		      return (mTVCount+ mRadioCount);
	  }
	  
	  /**
	   * Returns nothing. It counts the channel with this ID as TV or radio and updates the first
	   * found channel: a TV channel replaces a null or radio first channel, while a radio channel
	   * fills only a null one. For example, radio A, then TV B, then TV C leaves B. Unknown IDs
	   * and channels of other types are not counted.
	   */
	  public void getChanelById(int id) {
    	Log.d(TAG, "getChanelById");
		Channel currChannel = mChannelManager.getChannelByID(id);
	    String errString = " not find channel id=" + id;
      	if (currChannel != null) {
        	if (EnServiceType.getTVServiceTypes().contains(
                	currChannel.getServiceType())) {
				mTVCount++;
				Log.i("jdoe","mTVCount=00000==="+mTVCount);
				if (mFirstScanChannel == null
						|| (mFirstScanChannel != null && !EnServiceType
								.getTVServiceTypes().contains(
										mFirstScanChannel.getServiceType()))) {
					mFirstScanChannel = currChannel;
				}
			}
			else if (EnServiceType.getRadioServiceTypes().contains(currChannel.getServiceType())) {
				mRadioCount++;
				if (mFirstScanChannel == null) {
					mFirstScanChannel = currChannel;
				}
			}
			errString = "find channel name=" + currChannel.getChannelName();
		}
	  }
	  
	  /**
	   * Stops the auto scan before reporting. The result reflects the latest saveScanResult, and
	   * is false if no save has run.
	   */
	  public boolean returnResult() {
		    dtvAutoStopScan();
		    return mIsResultSaved;
	  }
	
}
