/*
 * Drives the EasyLink (CEC) options and looks up CEC devices on the current HDMI input through the
 * HdmiCEC object fetched once in the constructor. The CEC handle and the input manager are static
 * and are filled when the single instance is first built. Every device query walks the full
 * getDeviceList result and matches each entry's HDMI port against the input manager's current
 * source. Speaker handling joins SCommonImpl's TV speaker and ARC settings with mute calls on the
 * input manager. EasyLink speaker routing is written to the mstar.cec.speaker system property, and
 * isEasylinkAMPAct reads it back.
 */
package com.bellatra.tv.tvmanager.tpvtvhdmimgr;

import android.content.Context;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.HdmiCEC;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SCommonImpl;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;

/**
 * Singleton that bridges EasyLink settings to the SelneLor HdmiCEC UI switches and mutes the TV
 * speaker through the input manager.
 */
public class TpvTvHdmiCecMgr extends TVManager {

    private static String TAG = "[TpvTvHDMICecMgr]:";
    private static TpvTvHdmiCecMgr instance;
    /**
     * Static, but set only in the constructor, so it is null until getInstance has run once. Every
     * CEC call in this class depends on that.
     */
    private static HdmiCEC mCecMgr;
    private static TpvTvInputMgr mInputMgr;
    private final String EASYLINK_AMP_ACT = "ACT_AMP";
    private final String EASYLINK_SPEAKER_ACT = "ACT_SPEAKER";
    private final String EASYLINK_NONE_ACT = "ACT_NONE";
    /**
     * These are the values of SCommonImpl's TV speaker setting. setArcStatus compares the setting
     * against off and on only, so any other value counts the same as the EasyLink auto mode.
     */
    private final int TV_SPEAKER_OFF = 0;
    private final int TV_SPEAKER_ON = 1;
    private final int TV_SPEAKER_EASYLINK_AUTO = 2;
    private Context context;
    /**
     * Switch indices passed to getUIStatus and setUIStatus on the HdmiCEC object.
     */
    private static final int HI_MW_CEC_UI_MENU_ENABLE = 0;
    private static final int HI_MW_CEC_UI_MENU_ONETCHPLY = 1;
    private static final int HI_MW_CEC_UI_MENU_STANDBY = 2;
    private static final int HI_MW_CEC_UI_MENU_DEVMENUCTRL = 3;
    private static final int HI_MW_CEC_UI_MENU_AMPLIFIER = 4;
    private static final int HI_MW_CEC_UI_MENU_ARC = 5;
    private static final int HI_MW_CEC_UI_MENU_BUTT = 6;
    
    private TpvTvHdmiCecMgr(Context context) {
        this.context = context;
        mCecMgr = HitvManager.getInstance().getHdmiCEC();
        mInputMgr = TpvTvInputMgr.getInstance(context);
    }

  public static TpvTvHdmiCecMgr getInstance(Context context) {
    if(instance == null) {
      instance = new TpvTvHdmiCecMgr(context);
    }
    return instance;
  }

  public ArrayList<String> getHdmiCecList(){
	  ArrayList<String> result = new ArrayList<String>();
    return result;
  }

	public boolean getEasyLink() {
		// Reads the CEC enable switch and logs the value at verbose level before returning it.
		boolean bCECEnable = mCecMgr.getUIStatus(HI_MW_CEC_UI_MENU_ENABLE);
		Log.v(TAG, "bCECEnable = " + bCECEnable);
		if (bCECEnable) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getEasylinkRemoteControl() {
		boolean bResult = mCecMgr.getUIStatus(HI_MW_CEC_UI_MENU_DEVMENUCTRL);
		if (bResult) {
			return true;
		} else {
			return false;
		}
	}

	public void setMenuLanguage(int curMenuLanguage) {
	}

	public short getArc() {
		return -1;
	}

	/**
	 * Always passes bonlyChange false, so arcStatus has no effect on the outcome. The two-argument
	 * overload recomputes the ARC state from the saved settings.
	 */
	public boolean setArcStatus(boolean arcStatus) {
		int mTvSpeaker = SCommonImpl.getCommonInstance(this.context)
				.getTvSpeaker();
		if (mTvSpeaker == TV_SPEAKER_EASYLINK_AUTO) {
			// EasyLink auto speaker mode without an amplifier: keep the TV speaker unmuted
			if (!isAMPConnected() == true) {
				mInputMgr.setAudioMute(4, false);
			}
		}
		return setArcStatus(arcStatus, false);
	}

	/**
	 * When bonlyChange is true, arcStatus is applied as given. Otherwise ARC is opened only when
	 * the speaker mode is neither off nor on and the ARC setting is above 0. For example, speaker
	 * 2 with ARC 1 opens it, while speaker 1 or ARC 0 closes it. The method returns true in every
	 * case.
	 */
	public boolean setArcStatus(boolean arcStatus, boolean bonlyChange) {
		int mTvSpeaker = SCommonImpl.getCommonInstance(this.context)
				.getTvSpeaker();
		int mHdmiArcEnable = SCommonImpl.getCommonInstance(this.context)
				.getHdmiArcEnable();
		boolean bIfOpen = false;
		if (bonlyChange) {
			bIfOpen = arcStatus;
		} else {
			bIfOpen = mTvSpeaker != TV_SPEAKER_ON && mTvSpeaker != TV_SPEAKER_OFF
					&& mHdmiArcEnable > 0;
		}
		setArc(bIfOpen);
		return true;
	}

	private void setArc(boolean bIfOpen) {
	}

	/**
	 * Returns true if at least one listed device sits on the HDMI port equal to the current input
	 * source id. An empty device list gives false.
	 */
	public boolean isAnyCECDeviceConnected() {
		boolean isCecDeviceConnect = false;
		ArrayList<HdmiCecDeviceInfo> cecDeviceList = mCecMgr.getDeviceList();
		int curHdmi = mInputMgr.getCurInputSource();
		for (int i = 0; i < cecDeviceList.size(); i++) {
			if (cecDeviceList.get(i).getHdmiDevPort() == curHdmi) {
				isCecDeviceConnect = true;
			}
		}
		return isCecDeviceConnect;
	}

	public boolean isAMPConnected() {
		boolean isAmpDeviceConnect = false;
		ArrayList<HdmiCecDeviceInfo> cecDeviceList = mCecMgr.getDeviceList();
		int curHdmi = mInputMgr.getCurInputSource();
		for (int i = 0; i < cecDeviceList.size(); i++) {
			if (cecDeviceList.get(i).getHdmiDevPort() == curHdmi
					&& cecDeviceList.get(i).getLogicAddr()== 5/* CEC_AUDIO_SYSTEM */) {
				isAmpDeviceConnect = true;
			}
		}
		return isAmpDeviceConnect;
	}

  public boolean isAMPOutput() {
    return false;
  }

  private boolean isTVOutput() {
    return false;
  }

	/**
	 * Calls the ARC update with arcStatus false and audioMute as bonlyChange. So when audioMute is
	 * true, ARC is set closed directly, and otherwise it is recomputed from the settings. After
	 * that, the TV audio is muted exactly when enable is false.
	 */
	public void setTvSeaker(boolean enable, boolean audioMute) {
		if (enable == true) {
			setArcStatus(false, audioMute);
		} else {
			setArcStatus(false, audioMute);
		}
		boolean mute;
		if (enable == false) {
			mute = true;
		} else {
			mute = false;
		}
		mInputMgr.setAudioMute(4, mute);
	}

	public void setTvSpeaker(boolean enable) {
		setTvSeaker(enable, false);
	}

	/**
	 * Checks amplifier output first and TV output second. If neither holds, it writes ACT_NONE.
	 */
	public void setTvSpeakerEasyLink() {

		if (isAMPOutput() == true) {
			SystemProperties.set("mstar.cec.speaker", "ACT_AMP");
		} else if (isTVOutput() == true) {
			SystemProperties.set("mstar.cec.speaker", "ACT_SPEAKER");
		} else {
			SystemProperties.set("mstar.cec.speaker", "ACT_NONE");
		}
	}

	public boolean isEasylinkAMPAct() {
		if (SystemProperties.get("mstar.cec.speaker", "").equalsIgnoreCase(
				"ACT_AMP")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * With an amplifier on the current port, the TV audio is muted. The ARC update also runs, but
	 * only when the ARC setting is exactly 1. Without an amplifier, the TV audio is unmuted.
	 */
	public void setTvSpeakerEasyLinkAutoStart() {
		if (isAMPConnected()) {
			boolean bArcEnable = SCommonImpl.getCommonInstance(this.context)
					.getHdmiArcEnable() == 1;
			if (bArcEnable) {
				mInputMgr.setAudioMute(4, true);
				setArcStatus(bArcEnable, false);
			} else {
				mInputMgr.setAudioMute(4, true);
			}
		} else {
			mInputMgr.setAudioMute(4, false);
		}
	}

	/**
	 * Returns 0xff when no device matches the current port. If several match, the last one in the
	 * list wins, because the loop keeps overwriting logicAddr.
	 */
	public int getCECDeviceLogicAddr() {
		int logicAddr = 0xff;
		ArrayList<HdmiCecDeviceInfo> cecDeviceList = mCecMgr.getDeviceList();
		int curHdmi = mInputMgr.getCurInputSource();
		for (int i = 0; i < cecDeviceList.size(); i++) {
			if (cecDeviceList.get(i).getHdmiDevPort() == curHdmi) {
				logicAddr = cecDeviceList.get(i).getLogicAddr();
			}
		}
		return logicAddr;
	}

	/**
	 * Returns a single space when nothing matches. If several devices match, the last one's OSD
	 * name is used.
	 */
	public String getCECDeviceName() {
		String cecName = " ";
		ArrayList<HdmiCecDeviceInfo> cecDeviceList = mCecMgr.getDeviceList();
		int curHdmi = mInputMgr.getCurInputSource();
		for (int i = 0; i < cecDeviceList.size(); i++) {
			if (cecDeviceList.get(i).getHdmiDevPort() == curHdmi) {
				cecName = cecDeviceList.get(i).getosdName();
				int logicAddr = cecDeviceList.get(i).getLogicAddr();
			}
		}
		return cecName;
	}

	/**
	 * One-touch play and standby are switched on even when bEasyLink is false. The method returns
	 * true whatever the platform calls do.
	 */
	public boolean setEasylink(boolean bEasyLink) {
		boolean ret = true;
		mCecMgr.setUIStatus(HI_MW_CEC_UI_MENU_ENABLE, bEasyLink);
		mCecMgr.setUIStatus(HI_MW_CEC_UI_MENU_ONETCHPLY, true);
		mCecMgr.setUIStatus(HI_MW_CEC_UI_MENU_STANDBY, true);
		return ret;
	}

	/**
	 * Logs the requested value to standard output, writes the device-menu-control switch, and
	 * always returns true.
	 */
	public boolean setEasylinkRemoteControl(boolean bEasylinkRemoteControl) {
		boolean ret = true;
		System.out.println("setEasylinkRemoteControl = "
				+ bEasylinkRemoteControl);
		mCecMgr.setUIStatus(HI_MW_CEC_UI_MENU_DEVMENUCTRL,
				bEasylinkRemoteControl);
		return ret;
	}

  public void setHdmiCecAutoStandby(boolean value) {
  }

  public boolean getHdmiCecAutoStandby() {
    return false;
  }

  public boolean sendCECKey(int key) {
    return false;
  }
}
