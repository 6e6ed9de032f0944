/*
 * Acts as a single access point for TV system settings, spread across a local settings database,
 * vendor TV API calls and app-wide broadcasts. Most database-backed getters reload the user system
 * setting record through TpvTvDatabaseMgr and cache it in stUsrData. Most database-backed setters
 * change one field of that cached record and write the whole record back. Timer, PIN code,
 * ambilight and light sensor calls go straight to CustomerSetImpl without touching the database.
 * Sleep timer, auto switch-off and burn-in changes are also announced with broadcast intents so
 * other components can react.
 */
package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selnelor.android.tpvtvapi.TPVPicture;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabaseMgr;

/**
 * Created once per process through getCommonInstance; the private constructor blocks direct
 * construction.
 */
public class SCommonImpl {
    /**
     * Holds the lazily created singleton that getCommonInstance returns.
     */
    private static SCommonImpl commomImpl = null;
    private TpvTvDatabaseMgr databaseMgrImpl = TpvTvDatabaseMgr.getInstance();
    /**
     * Cached user system setting record shared by the database getters and setters. Getters
     * replace it with a fresh copy, and setters write back whichever copy was loaded last, so each
     * such setter persists every field of that copy, not just the one it changes.
     */
    private TpvTvDatabase.MS_USER_SYSTEM_SETTING stUsrData = null;
    /**
     * Used to send broadcasts and passed to SSoundImpl; it is the context given on the first
     * getCommonInstance call.
     */
    private Context mContext = null;

    /**
     * Only the first call builds the instance, so the context from any later caller is ignored and
     * the first one stays in use.
     */
    public static SCommonImpl getCommonInstance(Context context) {
        if (commomImpl == null) {
            commomImpl = new SCommonImpl(context);
        }
        Log.i("SCommonImpl", "getCommonInstance()");
        return commomImpl;
    }

    private SCommonImpl(Context context) {
        System.out.println("===============SCommonImpl Constructor called=====================");
        mContext = context;
        // Loads the record up front so that setters called before any getter have a record to
        // modify.
        stUsrData = databaseMgrImpl.queryUserSysSetting();
    }

    /**
     * Fetched from the HitvManager singleton on each call rather than kept in a field.
     */
    public static TPVPicture getTPVPictureManager() {
        return HitvManager.getInstance().getTPVPicture();
    }

    public void broadCastSleepTimeChanged(int iSleepTime) {
        Intent intent = new Intent("com.bellatra.floatui.receiver.SLEEP_TIMER");
        // Receivers read the new value from the "Time" extra.
        intent.putExtra("Time", iSleepTime);
        mContext.sendBroadcast(intent);
    }

    /**
     * Carries no extra, so receivers must read the new value themselves, for example through
     * getAutoSwitchOffSetting.
     */
    public void broadCastAutoSwitchOffTimeChanged() {
        Intent intent = new Intent("com.bellatra.xmic.AUTO_SWITCHOFFTIME_CHANGED");
        mContext.sendBroadcast(intent);
    }

    /**
     * Goes straight to CustomerSetImpl; nothing is written to the settings database.
     */
    public void setPowerOffTimer(int seconds) {
        CustomerSetImpl.getInstance().setPowerOffTimer(seconds);
    }

    public int getPowerOffTimer() {
        return CustomerSetImpl.getInstance().getPowerOffTimer();
    }

    public void setLanguage(int lang) {
    }

    public boolean setScreenEdgeApi(int iEdge) {
        return true;
    }

    public int getScreenEdge() {
        return getTPVPictureManager().getScreenEdges();
    }


    // Stores the value in the settings database only; the hardware is not touched
    public boolean updateScreenEdgeValue(int value) {
        stUsrData.bScreenEdge = value;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }


    /**
     * Applies the edge to the picture manager without storing it; getScreenEdge reads back from
     * the picture manager, while updateScreenEdgeValue is needed to keep the database in step.
     */
    public boolean setScreenEdge(int iEdge) {
        getTPVPictureManager().setScreenEdges(iEdge);
        return true;
    }

    /**
     * Writes from the cached record, which is the copy loaded at construction if no getter has run
     * since.
     */
    public boolean setCurTvServiceType(int inValue) {
        stUsrData.bCurTvServiceType = inValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    /**
     * Re-reads the record before returning, so changes written by other users of TpvTvDatabaseMgr
     * are seen, and the refreshed copy becomes the base for later setters.
     */
    public int getCurTvServiceType() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bCurTvServiceType;
    }


    public boolean setTvName(String tv_name) {
        stUsrData.tvName = tv_name;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public String getTvName() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.tvName;
    }


    /**
     * Both speaker methods delegate to the SSoundImpl singleton with this class's context.
     */
    public int getTvSpeaker() {
        return SSoundImpl.getSoundMgrInstance(mContext).getTvSpeaker();
    }

    public boolean setTvSpeaker(int iSpeaker) {
        return SSoundImpl.getSoundMgrInstance(mContext).setTvSpeaker(iSpeaker);
    }


    public boolean setVolumeBarVisible(int iValue) {
        stUsrData.bVolumeBarVisible = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getVolumeBarVisible() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bVolumeBarVisible;
    }


    public boolean setTvMount(int iValue) {
        stUsrData.bTvMount = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getTvMount() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bTvMount;
    }

    public int getAutoChannelUpdate() {
        return 0;
    }

    public boolean setAutoChannelUpdate(int iEnable) {
        return false;
    }

    public int getAutoChannelUpdateMsg() {
        return 0;
    }

    public boolean setAutoChannelUpdateMsg(int iEnable) {
        return false;
    }

    /**
     * Returns the stored setting, which can differ from the value getSleepTimer reads from
     * CustomerSetImpl.
     */
    public int getSleepTimerSetting() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.uSleepTimer;
    }

    /**
     * Hands the time to CustomerSetImpl only; the database setting and its broadcast are handled
     * by setSleepTimerSetting.
     */
    public void setSleepTimer(int time) {
        CustomerSetImpl.getInstance().setSleepTimer(time);
    }

    public int getSleepTimer() {
        return CustomerSetImpl.getInstance().getSleepTimer();
    }

    /**
     * Stores the value and then broadcasts it; updateSleepTimerSettingValue does the same store
     * without the broadcast. Neither calls CustomerSetImpl, which is done through setSleepTimer.
     */
    public boolean setSleepTimerSetting(int iValue) {
        stUsrData.uSleepTimer = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        broadCastSleepTimeChanged(iValue);
        return true;
    }

    // Stores the value in the settings database without broadcasting the change
    public boolean updateSleepTimerSettingValue(int iValue) {
        stUsrData.uSleepTimer = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getAutoSwitchOffSetting() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.uAutoSwitchOff;
    }

    /**
     * The broadcast follows the database write, so receivers that re-read the setting see the new
     * value.
     */
    public boolean setAutoSwitchOffSetting(int iValue) {
        stUsrData.uAutoSwitchOff = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        broadCastAutoSwitchOffTimeChanged();
        return true;
    }

    public int getHdmiPcMode() {
        return 0;
    }

    public boolean setHdmiPcMode(int iHdmiPcMode) {
        return true;
    }


    /**
     * The demo setting lives in the bFreezeControl field of the record.
     */
    public int getDemoMeEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bFreezeControl;
    }

    public boolean setRcKeyBeep(int iRcKeyBeep) {
        CustomerSetImpl.getInstance().setKeypadSound(iRcKeyBeep);
        return true;
    }

    /**
     * CustomerSetImpl reports the keypad sound as a boolean; true maps to 1 and false to 0 to
     * match the int setter.
     */
    public int getRcKeyBeep() {
        return CustomerSetImpl.getInstance().getKeypadSound() ? 1 : 0;
    }

    /**
     * Writes bFreezeControl, the same field getDemoMeEnable reads, whereas setTpvDemoMeMode goes
     * to CustomerSetImpl instead.
     */
    public boolean updateDemoMeEnableValue(int inValue) {
        Log.i("TvConfigMgr", "setDemoMeEnable " + inValue);
        stUsrData.bFreezeControl = inValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getHdmiEdidVersion() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bHdmiEdidVersion;
    }

    /**
     * Both stores the version in the database and applies it through CustomerSetImpl, unlike
     * setHdmiEdidVersionBySource, which only applies it for the current source.
     */
    public boolean setHdmiEdidVersion(int iValue) {
        stUsrData.bHdmiEdidVersion = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        CustomerSetImpl.getInstance().setHdmiEdidVersion(iValue);
        return true;
    }

    public int getHdmiCecRc() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bHdmiCecRc;
    }

    public boolean setHdmiCecRc(int iValue) {
        stUsrData.bHdmiCecRc = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getHdmiArcEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bHdmiArc;
    }

    public boolean setHdmiArcEnable(int iValue) {
        stUsrData.bHdmiArc = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getGestureCtrlEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bGestureControl;
    }

    public boolean setGestureCtrlEnable(int iValue) {
        Log.i("TvConfigMgr", "setGestureCtrlEnable " + iValue);
        stUsrData.bGestureControl = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    /**
     * Unlike most setters here, reloads the record first, so the write carries the latest database
     * values plus the new gesture init flag.
     */
    public boolean setGestureInit(int iValue) {
        Log.i("TvConfigMgr", "setGestureInit " + iValue);
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        stUsrData.bGestureInit = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getGestureInit() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bGestureInit;
    }

    public int getVoiceCtrlEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bVoiceControl;
    }

    public boolean setVoiceCtrlEnable(int iValue) {
        Log.i("TvConfigMgr", "setVoiceCtrlEnable " + iValue);
        stUsrData.bVoiceControl = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getVoicePrompt() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bVoicePrompt;
    }

    public boolean setVoicePrompt(int iValue) {
        stUsrData.bVoicePrompt = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getGestureListEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bGestureList;
    }

    public boolean setGestureListEnable(int iValue) {
        Log.i("TvConfigMgr", "setGestureListEnable " + iValue);
        stUsrData.bGestureList = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getVoiceListEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bVoiceList;
    }

    public boolean setVoiceListEnable(int iValue) {
        Log.i("TvConfigMgr", "setVoiceListEnable " + iValue);
        stUsrData.bVoiceList = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getDlnaDmp() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bDlnaDmp;
    }

    public boolean setDlnaDmp(int iValue) {
        stUsrData.bDlnaDmp = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getDlnaDms() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bDlnaDms;
    }

    public boolean setDlnaDms(int iValue) {
        stUsrData.bDlnaDms = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    public int getDlnaDmr() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bDlnaDmr;
    }

    public boolean setDlnaDmr(int iValue) {
        stUsrData.bDlnaDmr = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    /**
     * Returns the enum constant's position in its declaration, so reordering the enum's constants
     * changes the numbers callers receive.
     */
    public int getMyRemoteEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.myRemote.ordinal();
    }

    public boolean setMyRemoteEnable(int value) {
        return true;
    }

    public int getWifiMirrcastEnable() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.wifiMirrcast.ordinal();
    }

    public boolean setWifiMirrcastEnable(int value) {
        return true;
    }

    public int getSleepDetection() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        return stUsrData.bSleepDetection;
    }

    public boolean setSleepDetection(int iValue) {
        stUsrData.bSleepDetection = iValue;
        databaseMgrImpl.updateUserSysSetting(stUsrData);
        return true;
    }

    /**
     * The string is parsed with Integer.valueOf, so a non-numeric string throws
     * NumberFormatException and leading zeros are dropped, e.g. "0042" is stored as 42; getPinCode
     * restores them.
     */
    public boolean setPinCode(String iValue) {
        CustomerSetImpl.getInstance().setTpvPinCode(Integer.valueOf(iValue));
        return true;
    }

    /**
     * Left-pads the stored number to four digits: 7 gives "0007", 42 gives "0042", 512 gives
     * "0512", while 1234 and larger values such as 12345 are returned as they are.
     */
    public String getPinCode() {
        String pinCode = "0000";
        int tpvPinCode = CustomerSetImpl.getInstance().getTpvPinCode();

        // A stored zero returns the default "0000" directly.
        if (tpvPinCode == 0) {
            return pinCode;
        }

        if (tpvPinCode < 10) {
            pinCode = "000" + tpvPinCode;
        } else if (tpvPinCode < 100) {
            pinCode = "00" + tpvPinCode;
        } else if (tpvPinCode < 1000) {
            pinCode = "0" + tpvPinCode;
        } else {
            pinCode = tpvPinCode + "";
        }
        return pinCode;
    }

    /**
     * Any nonzero value from CustomerSetImpl counts as plugged in.
     */
    public boolean getHeadPhonePlug() {
        return CustomerSetImpl.getInstance().getHeadPhonePlug() == 0 ? false : true;
    }

    /**
     * Looks up the current source id on each call, so the version read belongs to whichever source
     * is active at that moment.
     */
    public int getHdmiEdidVersionBySource() {
        int curSourceId = SourceManagerImpl.getInstance().getCurSourceId(0);

        return CustomerSetImpl.getInstance().getHdmiEdidVersionBySource(curSourceId);
    }

    public boolean setHdmiEdidVersionBySource(int edidVersion) {
        int curSourceId = SourceManagerImpl.getInstance().getCurSourceId(0);

        CustomerSetImpl.getInstance().setHdmiEdidVersionBySource(curSourceId, edidVersion);

        return true;
    }


    /**
     * The type argument selects which ambilight value is read and is passed to CustomerSetImpl
     * unchanged.
     */
    public int getAmbilightValue(int type) {
        return CustomerSetImpl.getInstance().getAmbilightValue(type);
    }

    public boolean setAmbilightValue(int inType, int inValue) {
        CustomerSetImpl.getInstance().setAmbilightValue(inType, inValue);
        return true;
    }

    public int getMiracastEnable() {
        return CustomerSetImpl.getInstance().getScreenSaveMode();
    }

    // Miracast enable is stored as the screen save mode
    public boolean setMiracastEnable(int enable) {
        CustomerSetImpl.getInstance().setScreenSaveMode(enable);
        return true;
    }

    public boolean setTpvDemoMeMode(int value) {
        CustomerSetImpl.getInstance().setTpvDemoMeMode(value);
        return true;
    }

    public int getTpvDemoMeMode() {
        return CustomerSetImpl.getInstance().getTpvDemoMeMode();
    }

    public boolean setTpvLightSensor(int value) {
        CustomerSetImpl.getInstance().setTpvLightSensor(value);
        return true;
    }

    public int getTpvLightSensor() {
        return CustomerSetImpl.getInstance().getTpvLightSensor();
    }

    public boolean setTpvLightLogo(int value) {
        CustomerSetImpl.getInstance().setTpvLightLogo(value);
        return true;
    }

    public int getTpvLightLogo() {
        return CustomerSetImpl.getInstance().getTpvLightLogo();
    }

    public int getTpvLightSensorData() {
        return CustomerSetImpl.getInstance().getLightSensorData();
    }

    public TpvTvDatabase.FactoryBurnIn getBurnIn() {
        return databaseMgrImpl.queryFactoryBurnIn();
    }

    /**
     * The burn-in broadcast is sent whatever the update result, and that result is returned to the
     * caller.
     */
    public boolean setBurnIn(TpvTvDatabase.FactoryBurnIn stBurnIn) {
        boolean res = databaseMgrImpl.updateBurnIn(stBurnIn);
        broadcastBurnInChanged();
        return res;
    }

    public void broadcastBurnInChanged() {
        Intent i = new Intent("com.bellatra.xmic.FACTORY_BURNIN_CHANGED");
        mContext.sendBroadcast(i);
    }

    private int[] gamma_map = {1,2,3,4,0,5,6,7,8};
    /**
     * Accepted gamma values lie from -4 to 4; a stored 7 is reset to 0 and written back so later
     * reads also return 0, while -4 and 4 are kept.
     */
    public int getGamma() {
        stUsrData = databaseMgrImpl.queryUserSysSetting();
        // Reset out-of-range gamma values to the default
        if((stUsrData.u8Gamma > 4) || (stUsrData.u8Gamma < -4))
        {
            stUsrData.u8Gamma = 0;
            databaseMgrImpl.updateUserSysSetting(stUsrData);
        }
        return stUsrData.u8Gamma;
    }

    public boolean setGamma(int iGamma) {
        return true;
    }

    private int currentScreenEdge = 0;
}
