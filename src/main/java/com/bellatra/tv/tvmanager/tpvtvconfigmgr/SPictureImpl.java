/*
 * Bridges a settings UI to the TV platform's picture controls. It reaches the Picture, TPVPicture
 * and PCSetting managers through the HitvManager singleton on every call, and reaches user
 * color-temperature and DTV values through CustomerSetImpl. Several getter and setter pairs
 * translate between UI indices and platform values with fixed tables, for aspect ratio, picture
 * mode and color temperature. Each instance holds three pieces of state: the videoPara snapshot
 * loaded from the database manager when the instance is built, the Context used for broadcasts,
 * and the VGA auto-adjust status written by a background thread. Instances come only from the two
 * getPictureMgrInstance factories, so the Context is set before any method can broadcast.
 */
package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selnelor.android.tpvtvapi.TPVPicture;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.PCSetting;
import com.selnelor.android.tvapi.Picture;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabaseMgr;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

public class SPictureImpl {
    private static final int AMBI_LIGHT_ONOFF = 0;
    private static final int AMBI_MUSIC_ONOFF = 1;
    private static final int AMBI_L_BRIGHT = 3;
    private static final int AMBI_L_COLOUR = 4;
    private static final int AMBI_L_DYNAMIC = 2;
    private static final int AMBI_L_PALLETE = 5;
    private static final int AMBI_L_SAT = 6;
    
    private static SPictureImpl pictureMgrImpl;
    /**
     * Field initializers run before either constructor body, so the database manager and the
     * videoPara snapshot below are fetched once per new instance, before mContext is assigned.
     */
    private TpvTvDatabaseMgr databaseMgrImpl = TpvTvDatabaseMgr.getInstance();
    /**
     * In-memory video settings record. astPicture is indexed by the ordinal of the current picture
     * mode ePicture, and eNRMode is indexed by a color-temperature ordinal. ExecVideoItem and
     * updateArc write into this record and make no platform call themselves.
     */
    private TpvTvDatabase.T_MS_VIDEO videoPara = databaseMgrImpl.queryVideoSetting();
    private TpvTvDatabase.T_MS_COLOR_TEMPEX m_stFactoryColorTempEx = null;
    /**
     * Status polled through getVgaAutoAdjustment: 0 means no adjustment has been started on this
     * instance, -1 means one is running, 1 means success and 2 means failure.
     */
    private int vga_auto_adjustment_result = 0;
    private static final String TAG="SPictureImpl";
    private Context mContext = null;
    /**
     * Stays -1 when the instance comes from the one-argument factory; the two-argument factory
     * stores the caller's id here.
     */
    private int mInputSourceID = -1;
    
    /**
     * Writes one item into the videoPara slot of the current picture mode and returns true for
     * every item and value. Natural motion and clear LCD change nothing. Backlight stores the
     * value and then broadcasts it, while dynamic backlight broadcasts before storing; both
     * branches need a non-null mContext.
     */
    private boolean ExecVideoItem(TpvTvDatabase.EN_MS_VIDEOITEM videoitem, short value) {
        int ordinal = videoPara.ePicture.ordinal();
        if ((videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_NATURAL_MOTION.ordinal()) || (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_100HZ_CLEAR_LCD.ordinal())) {
            // Natural motion and clear LCD are not stored here
        }else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_GAMMA.ordinal()) {
            videoPara.astPicture[ordinal].eGamma = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_BRIGHTNESS.ordinal()) {
            videoPara.astPicture[ordinal].brightness = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_CONTRAST.ordinal()) {
            videoPara.astPicture[ordinal].contrast = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_SATURATION.ordinal()) {
            videoPara.astPicture[ordinal].saturation = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_SHARPNESS.ordinal()) {
            videoPara.astPicture[ordinal].sharpness = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_HUE.ordinal()) {
            videoPara.astPicture[ordinal].hue = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_BACKLIGHT.ordinal()) {
            videoPara.astPicture[ordinal].backlight = value;
            broadCastBackLight(value);
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_PERFECT_CLEAR.ordinal()) {
            videoPara.astPicture[ordinal].ePerfectClear = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_DYNAMIC_CONTRAST.ordinal()) {
            videoPara.astPicture[ordinal].eDynamicContrast = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_DYNAMIC_BACKLIGHT.ordinal()) {
            broadCastDynamicBackLight(value);
            videoPara.astPicture[ordinal].eDynamicBacklight = value;
        } else if (videoitem.ordinal() == TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_LIGHT_SENSOR.ordinal()) {
            // Only 0 and 1 are mapped: 0 becomes MS_OFF and 1 becomes MS_LOW. Any other value
            // leaves eAutoBrightnessSensor as it was and the method still returns true.
            if (value == 0) {
                videoPara.astPicture[ordinal].eAutoBrightnessSensor = TpvTvDatabase.EN_MS_PIC_ADV.MS_OFF;
            } else if (value == 1) {
                videoPara.astPicture[ordinal].eAutoBrightnessSensor = TpvTvDatabase.EN_MS_PIC_ADV.MS_LOW;
            }
        }
        return true;
    }

    /**
     * getMfc and getPictureLightSensor both read through here, so each of them returns 80. An item
     * missing from the case list only adds a console message before the same return.
     */
    private short GetVideoItem(TpvTvDatabase.EN_MS_VIDEOITEM videoitem) {
        int ordinal = videoPara.ePicture.ordinal();
        switch (videoitem) {
        case MS_VIDEOITEM_BRIGHTNESS:
        case MS_VIDEOITEM_HUE:
        case MS_VIDEOITEM_CONTRAST:
        case MS_VIDEOITEM_SATURATION:
        case MS_VIDEOITEM_SHARPNESS:
        case MS_VIDEOITEM_BACKLIGHT:
        case MS_VIDEOITEM_PERFECT_CLEAR:
        case MS_VIDEOITEM_DYNAMIC_CONTRAST:
        case MS_VIDEOITEM_DYNAMIC_BACKLIGHT:
        case MS_VIDEOITEM_LIGHT_SENSOR:
        case MS_VIDEOITEM_NATURAL_MOTION:
        case MS_VIDEOITEM_100HZ_CLEAR_LCD:
        case MS_VIDEOITEM_GAMMA:
            break;
        default:
            System.out.println("Haven't this item internal error !!");
        }
        // Every known item reports a fixed value
        return (short) 80;
    }

    public void disableBacklight() {
        getPictureManager().enableBacklight(false);
    }

    public void enableBacklight() {
        getPictureManager().enableBacklight(true);
    }

    /**
     * Only 0 turns game mode off; any other value, negative ones included, turns it on.
     */
    public void enableGameMode(int iValue) {
        if (iValue == 0) {
            getPictureManager().enableGameMode(false);
        } else {
            getPictureManager().enableGameMode(true);
        }
    }

    public int getAdaptiveContrast() {
        return getTPVPictureManager().getDciGainMode();
    }

    /**
     * Worked values: platform 0 gives UI 6, platform 8 gives UI 0, and both 3 and 5 give UI 7.
     * setAspectRatioValue applies the reverse table, sending 6 back as 0 and 0 back as 8; UI 7
     * goes back as 5 or 3 depending on the source type.
     */
    public int getAspectRatioValue() {
        int aspect = getPictureManager().getAspect();
        // Map platform aspect value to UI value; unknown values pass through
        int itemvalue = aspect;
        switch (aspect) {
        case 0:
            itemvalue=6;
            break;
        case 1:
            itemvalue=4;
            break;
        case 2:
            itemvalue=1;
            break;
        case 3:
        case 5:
            itemvalue=7;
            break;
        case 4:
            itemvalue=2;
            break;
        case 6:
            itemvalue=3;
            break;
        case 8:
            itemvalue=0;
            break;
        case 11:
            itemvalue=5;
            break;
        }
        return itemvalue;
    }

    public int getAmbilightDynamic() {
        return -1;
    }

    /**
     * Broadcasts the backlight level under the BgColorValue extra. It dereferences mContext, so it
     * throws if the factory was given a null context.
     */
    private void broadCastBackLight(int val){        
        Intent mIntent = new Intent("com.xmic.BgColor.FunctionFlag");
        mIntent.putExtra("BgColorValue",val);
        mContext.sendBroadcast(mIntent);
    }

    /**
     * Same pattern as broadCastBackLight, with the DynamicBacklight extra key carrying the dynamic
     * backlight mode.
     */
    private void broadCastDynamicBackLight(int val) {
        Intent mIntent = new Intent("com.xmic.DynamicBacklight.FunctionFlag");
        mIntent.putExtra("DynamicBacklight", val);
        mContext.sendBroadcast(mIntent);
    }

    public int getAmbilightOnOff() {
        return -1;
    }

    public int getBlueGain() {
        return CustomerSetImpl.getInstance().getColorTempUserBGain();
    }

    public int getBlueOffset() {
        return CustomerSetImpl.getInstance().getColorTempUserBOffset();
    }

    public int getClearLCD() {
        return 0;
    }

    public int getColorCorrection() {
        return getTPVPictureManager().getAcmGainMode();
    }

    /**
     * Only 0 and 1 are swapped. Any other platform value passes through, for example 2 stays 2,
     * matching the reverse swap in setColorTempMode.
     */
    public int getColorTempMode() {
        int colorTemp = getPictureManager().getColorTemp();
        // Values 0 and 1 are swapped between platform and UI
        int value = colorTemp;
        switch (colorTemp) {
        case 0:
            value = 1;
            break;
        case 1:
            value = 0;
            break;
        }
        return value;
    }

    public int getDolbyVisionPictureMode() {
        return 0;
    }

    public int getDTVUserModeContrastDefault() {
        return CustomerSetImpl.getInstance().getDTVUserModeContrastDefault();
    }

    public int getDTVUserModeSaturationDefault() {
        return CustomerSetImpl.getInstance().getDTVUserModeSaturationDefault();
    }

    public int getEdgeEnhancement() {
        Log.d(TAG, "Brenlo getSharpGainMode");
        return getTPVPictureManager().getSharpGainMode();
    }

    public int getGamma() {
        return getTPVPictureManager().getGamma(); 
    }

    /**
     * Reads the green gain twice, once for the log line and once for the returned value.
     */
    public int getGreenGain() {
        Log.d(TAG, " Hisi gGain = "+CustomerSetImpl.getInstance().getColorTempUserGGain());
        return CustomerSetImpl.getInstance().getColorTempUserGGain();
    }

    public int getGreenOffset() {
        return CustomerSetImpl.getInstance().getColorTempUserGOffset();
    }

    public int getHdrType() {
        return getPictureManager().getHdrType();
    }

    public short getLightSensorValue() {
        return 0;
    }

    public int getMfc() {
        short mfcVal = GetVideoItem(TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_100HZ_CLEAR_LCD);
        Log.i(TAG, "getMfc(), ret="+mfcVal);
        return mfcVal;
    }

    /**
     * Looks up two cached values: the color temperature stored in the current picture mode's slot,
     * and then that color temperature's MPEG NR setting. The result is the setting's ordinal, not
     * a platform read.
     */
    public int getMpegNR() {
        int ordinal = videoPara.ePicture.ordinal();
        int colorTemp = videoPara.astPicture[ordinal].eColorTemp.ordinal();
        return videoPara.eNRMode[colorTemp].eMPEG_NR.ordinal();
    }

    public int getNaturalMotion() {        
        Log.i(TAG, "Orin>>>SPictureImpl getNaturalMotion()" );
        int freq = getPictureManager().getMEMCLevel();
        return freq;
    }

    public int getNR() {
        return getPictureManager().getNR();
    }

    public short getPictureDynamicBacklight() {
        return (short) getTPVPictureManager().getDbcMode();
    }

    public short getPictureLightSensor() {
        return GetVideoItem(TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_LIGHT_SENSOR);
    }

    /**
     * Inverse of setPictureMode's table. For example, platform 4 gives UI 0, which setPictureMode
     * sends back as 4; platform values above 6 pass through unchanged.
     */
    public int getPictureMode() {
        int pictureMode = getPictureManager().getPictureMode();
        // Map platform picture mode to UI value; unknown values pass through
        int value = pictureMode;
        switch (pictureMode) {
        case 0:
            value = 2;
            break;
        case 1:
            value = 4;
            break;
        case 2:
            value = 3;
            break;
        case 3:
            value = 6;
            break;
        case 4:
            value = 0;
            break;
        case 5:
            value = 1;
            break;
        case 6:
            value = 5;
            break;
        }
        return value;
    }

    /**
     * Reads only the cached videoPara slot of the current picture mode, not the platform.
     */
    public int getPictureModeEnergyCost() {
        // The result is backlight scaled by two factors out of 10, using integer division. With
        // backlight 80, dynamic backlight on and the sensor on: 80*9*6/100 = 43. With both off:
        // 80*10*10/100 = 80.
        int ordinal = videoPara.ePicture.ordinal();
        int dynamicBacklightCost =
                videoPara.astPicture[ordinal].eDynamicBacklight != 0 ? 9 : 10;
        // Any sensor ordinal other than 0 counts as active and lowers the factor to 6.
        int autoBrightnessCost =
                (videoPara.astPicture[ordinal].eAutoBrightnessSensor.ordinal() != 0) ? 6 : 10;
        // The short backlight is promoted to int, so even the largest short times 100 fits without
        // overflow.
        int brightnessDec = videoPara.astPicture[ordinal].backlight * dynamicBacklightCost * autoBrightnessCost / 100;
        return  brightnessDec;
    }

    /**
     * Returns the stored personal-mode defaults in the fixed order backlight, contrast,
     * brightness, saturation, sharpness, hue. Callers depend on these six index positions. A null
     * result from the query would throw here.
     */
    public short[] getPictureModePersonalDefault() {
        TpvTvDatabase.T_MS_PICTURE spe = 
            databaseMgrImpl.queryDefaultPicModeSetting(2, TpvTvDatabase.EN_MS_PICTURE.PICTURE_PERSONAL);
        short values[] = new short[6];
        values[0] = spe.backlight;
        values[1] = spe.contrast;
        values[2] = spe.brightness;
        values[3] = spe.saturation;
        values[4] = spe.sharpness;
        values[5] = spe.hue;
        return values;
    }

    public short getPictureSharpness() {
        return (short) getPictureManager().getSharpness();
    }

    public String getPQINIVersion() {
        Log.d(TAG, "Brenlo getTPVPictureManager");
        return CustomerSetImpl.getInstance().getPQINIVersion();
    }

    public short getPictureBacklight() {
        return (short) (getPictureManager().getBacklight());
    }

    public short getPictureBrightness() {
        return (short) (getPictureManager().getBrightness());
    }

    public short getPictureColor() {
        return (short) (getPictureManager().getSaturation());
    }

    public short getPictureContrast() {
        return (short) (getPictureManager().getContrast());
    }

    public int getRedGain() {
        return CustomerSetImpl.getInstance().getColorTempUserRGain();
    }

    public int getRedOffset() {
        return CustomerSetImpl.getInstance().getColorTempUserROffset();
    }

    public short getSoftBlueMode() {
        return  (short) getTPVPictureManager().getSoftBlueMode();
    }

    public int getUserModeContrastDefault() {
        return CustomerSetImpl.getInstance().getUserModeContrastDefault();
    }

    public int getUserModeSaturationDefault() {
        return CustomerSetImpl.getInstance().getUserModeSaturationDefault();
    }

    /**
     * Returns the status last written by startVgaAutoAdjustment or its worker thread, so callers
     * poll it until it leaves -1.
     */
    public int getVgaAutoAdjustment() {
        return vga_auto_adjustment_result;
    }

    public int getVgaClock() {
        return getPCSettingManager().getClock();
    }

    public int getVgaHPos() {
        return getPCSettingManager().getHPosition();
    }

    public int getVgaPhase() {
        return getPCSettingManager().getPhase();
    }

    public int getVgaVPos() {
        return getPCSettingManager().getVPosition();
    }

    public int getVideoArc() {
        return getPictureManager().getAspect();
    }

    public int getavrbrightness() {
        return HitvManager.getInstance().getPicture().getAvrBrightness();
    }

    public boolean isBacklightEnable() {
        return getPictureManager().isBacklightEnable();
    }

    public boolean isGameModeEnable() {
        boolean bValue = getPictureManager().isGameModeEnable();
        Log.d(TAG, "Brenlo isGameModeEnable = "+bValue);
        return bValue;
    }

    public boolean isHdmiPCSignalMode() {
        boolean bValue = getPictureManager().isGraphicsMode();
        Log.d(TAG, "Orin>>> isHdmiPCSignalMode = "+bValue);
        return bValue;
    }

    /**
     * Returns CustomerSetImpl's value unchanged, as an int rather than a boolean.
     */
    public int isHdmiProgressiveMode() {
        int val=CustomerSetImpl.getInstance().IsHdmiFormatProgressive();
        Log.d(TAG, "zrt test isHdmiProgressiveMode val = "+val);
        return val;
    }

    /**
     * Only a signal mode of exactly 1 counts as HDMI; 0, 2 or any negative value returns false.
     */
    public boolean isHdmiSignalMode() {
        int signal = CustomerSetImpl.getInstance().getHdmiSignalMode();
        boolean bValue = signal == 1;
        return bValue;
    }

    public boolean isTpvDolbyVision() {
        return true;
    }

    /**
     * Waits about 600 ms in two 300 ms sleeps, then re-applies the cached mode ordinal through
     * setPictureMode. That call treats the ordinal as a UI index, so ordinal 2 is sent to the
     * platform as 0. An interrupt only cuts a sleep short and does not skip the re-apply.
     */
    public void resetPictureVarUnderCurrentPicMode() {
        int ordinal = videoPara.ePicture.ordinal();
        int sleeptime = 300;
        sleepXXXms(sleeptime);
        sleepXXXms(sleeptime);
        setPictureMode(ordinal);
    }

    public boolean setAdaptiveContrast(int iValue) {
        getTPVPictureManager().setDciGainMode(iValue);

        return true;
    }

    public boolean setAmbilightDynamic(int iDynamic) {
        return false;
    }

    public boolean setAmbilightOnOff(int iOnOff) {
        return false;
    }

    /**
     * Resets the screen edges to 0 before translating the UI index to an arc value, for example 3
     * to 10 and 4 to 8. Values outside 0 to 6 use 0, the same as index 6.
     */
    public void setAspectRatioApi(int iValue) {
        getTPVPictureManager().setScreenEdges(0);
        switch (iValue) {
        case 0:
            this.setVideoArcApi(4);
            break;
        case 1:
            this.setVideoArcApi(2);
            break;
        case 2:
            this.setVideoArcApi(5);
            break;
        case 3:
            this.setVideoArcApi(10);
            break;
        case 4:
            this.setVideoArcApi(8);
            break;
        case 5:
            this.setVideoArcApi(1);
            break;
        case 6:
            this.setVideoArcApi(0);
            break;
        default:
            this.setVideoArcApi(0);
            break;
        }
    }

    /**
     * Forward table for getAspectRatioValue. Unlike that getter, this method starts itemvalue at 0
     * and relies on the default branch to pass unknown values such as 9 through unchanged.
     */
    public void setAspectRatioValue(int iValue) {
        int itemvalue = 0;
        switch (iValue) {
        case 0:
            itemvalue=8;
            break;
        case 1:
            itemvalue=2;
            break;
        case 2:
            itemvalue=4;
            break;
        case 3:
            itemvalue=6;
            break;
        case 4:
            itemvalue=1;
            break;
        case 5:
            itemvalue=11;
            break;
        case 6:
            itemvalue=0;
            break;
        case 7: // storage sources use a different platform value
            // Needs mContext to look up the input manager. The choice between 5 and 3 mirrors the
            // getter, where both platform values map back to UI 7.
            if (TpvTvInputMgr.getInstance(mContext).isStorageSource()) {
                itemvalue = 5;
            } else {
                itemvalue = 3;
            }
            break;
        default:
            itemvalue = iValue;
            break;
        }
        Log.d(TAG, "tomev@setAspectRatioValue UiValue = "+iValue+" FuncValue = "+itemvalue);
        getPictureManager().setAspect(itemvalue, false);
    }

    public boolean setBacklightOnly(int iValue) {
        getTPVPictureManager().setBLOnly(iValue);
        return true;
    }

    public boolean setBlueGain(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserBGain(iValue);
        return true;
    }

    public boolean setBlueOffset(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserBOffset(iValue);
        return true;
    }

    public void setClearLCD(int iValue) {
    }

    public boolean setColorCorrection(int iValue) {
        getTPVPictureManager().setAcmGainMode(iValue);
        return true;
    }

    /**
     * Converts in the opposite direction to getColorTempMode. The result is always true, whatever
     * the platform does with the value.
     */
    public boolean setColorTempMode(int iValue) {
        // Values 0 and 1 are swapped between UI and platform
        int value = iValue;
        switch (iValue) {
        case 0:
            value = 1;
            break;
        case 1:
            value = 0;
            break;
        }
        getPictureManager().setColorTemp(value);

        return true;
    }

    public boolean setDigitalNrLevel(int iDigitalNrLevel) {
        return false;
    }

    public boolean setDolbyVisionPictureMode(int iPicMode) {
        return true;
    }

    public boolean setDTVBrightness(int iValue) {
        CustomerSetImpl.getInstance().setDTVBrightness(iValue);
        return true;
    }

    public boolean setDTVContrast(int iValue) {
        CustomerSetImpl.getInstance().setDTVContrast(iValue);
        return true;
    }

    /**
     * Uses the same UI-to-platform table as setPictureMode, for example UI 2 becomes 0, but sends
     * the result to CustomerSetImpl's DTV picture mode and makes no broadcast.
     */
    public boolean setDTVPictureMode(int iPicMode) {
        int itemvalue = iPicMode;
        switch (iPicMode) {
        case 0:
            itemvalue=4;
            break;
        case 1:
            itemvalue=5;
            break;
        case 2:
            itemvalue=0;
            break;
        case 3:
            itemvalue=2;
            break;
        case 4:
            itemvalue=1;
            break;
        case 5:
            itemvalue=6;
            break;
        case 6:
            itemvalue=3;
            break;
        }
        iPicMode = itemvalue;
        CustomerSetImpl.getInstance().setDTVPictureMode(iPicMode);
        return true;
    }

    public boolean setDTVSaturation(int iValue) {
        CustomerSetImpl.getInstance().setDTVSaturation(iValue);
        return true;
    }

    public boolean setDTVSharpness(int iValue) {
        CustomerSetImpl.getInstance().setDTVSharpness(iValue);
        return true;
    }

    public boolean setEdgeEnhancement(int iValue) {
        getTPVPictureManager().setSharpGainMode(iValue);
        return true;
    }

    public void setGamma(int iValue) {
        getTPVPictureManager().setGamma(iValue);
    }

    public boolean setGreenGain(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserGGain(iValue);
        return true;
    }

    public boolean setGreenOffset(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserGOffset(iValue);
        return true;
    }

    /**
     * As with enableGameMode, 0 turns graphics mode off and any other value turns it on.
     */
    public void setHDMIPCSignalMode(int iOn) {
        if (iOn == 0) {
            getPictureManager().setGraphicsMode(false);
        } else {
            getPictureManager().setGraphicsMode(true);
        }
    }

    /**
     * Returns CustomerSetImpl's result unchanged, so the meaning of the int follows that call.
     */
    public int setMemcUpgrade(int iValue) {
        Log.i(TAG, "Orin>>>setMemcUpgrade("+iValue+")");
        return CustomerSetImpl.getInstance().setTpvUpgradeMemc(iValue);
    }

    public boolean setMemcDemoMode(int iValue) {        
        return false;

    }

    public void setMfc(int iMfc) {
    }

    public boolean setNaturalMotion(int iValue) {
        Log.i(TAG, "Orin>>>SPictureImpl setNaturalMotion()");
        getPictureManager().setMEMCLevel(iValue);
       return true;
    }

    public boolean setNR(int iValue) {
        getPictureManager().setNR(iValue);
        return true;
    }

    public boolean setMpegNR(int iValue) {
        return true;
    }

    /**
     * Sets the platform backlight first and then broadcasts the same value. It needs a non-null
     * mContext and returns true whatever the platform does.
     */
    public boolean setPictureBacklight(int iValue) {
        getPictureManager().setBacklight(iValue);
        broadCastBackLight(iValue);
        return true;
    }

    public boolean setPictureBrightness(int iValue) {
        getPictureManager().setBrightness(iValue);
        return true;
    }

    public boolean setPictureColor(int iValue) {
        getPictureManager().setSaturation(iValue);
        return true;
    }

    public boolean setPictureContrast(int iValue) {
        getPictureManager().setContrast(iValue);
        return true;
    }

    /**
     * Broadcasts before setting the DBC mode, which is the reverse of setPictureBacklight's order.
     */
    public boolean setPictureDynamicBacklight(int iValue) {
        broadCastDynamicBackLight(iValue);
        getTPVPictureManager().setDbcMode(iValue);
        return true;
    }

    /**
     * Unlike the other picture setters, this one changes only the cached videoPara through
     * ExecVideoItem; values other than 0 and 1 are accepted and leave the sensor field as it was.
     */
    public boolean setPictureLightSensor(int iValue) {
        return this.ExecVideoItem(TpvTvDatabase.EN_MS_VIDEOITEM.MS_VIDEOITEM_LIGHT_SENSOR,(short)iValue);
    }

    /**
     * Worked value: UI 0 is sent as platform 4 and UI 6 as platform 3. Both ordinals from
     * resetPictureVarUnderCurrentPicMode and UI indices arrive here.
     */
    public boolean setPictureMode(int iValue) {
        // Map UI picture mode to platform value; unknown values pass through
        int itemvalue = iValue;
        switch (iValue) {
        case 0:
            itemvalue=4;
            break;
        case 1:
            itemvalue=5;
            break;
        case 2:
            itemvalue=0;
            break;
        case 3:
            itemvalue=2;
            break;
        case 4:
            itemvalue=1;
            break;
        case 5:
            itemvalue=6;
            break;
        case 6:
            itemvalue=3;
            break;
        }
        iValue = itemvalue;
        getPictureManager().setPictureMode(iValue);
        // After the mode switch, this reads the current DBC mode back and sets it again, which
        // also broadcasts it on the dynamic-backlight action.
        setPictureDynamicBacklight(getPictureDynamicBacklight());
        // This broadcast reuses the backlight action but carries no BgColorValue extra, so
        // receivers get no new level from it.
        Intent mIntent = new Intent("com.xmic.BgColor.FunctionFlag");
        mContext.sendBroadcast(mIntent);
        return true;
    }

    public boolean setPictureSharpness(int iValue) {
        getPictureManager().setSharpness(iValue);
        return true;
    }

    public boolean setRedGain(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserRGain(iValue);
        return true;
    }

    public boolean setRedOffset(int iValue) {
        CustomerSetImpl.getInstance().setColorTempUserROffset(iValue);
        return true;
    }

    public boolean setSoftBlueMode(int iValue) {
        getTPVPictureManager().setSoftBlueMode(iValue);
        return true;
    }

    /**
     * The argument is not used. Each call starts a new background adjustment and returns true at
     * once, before the outcome is known.
     */
    public boolean setVgaAutoAdjustment(int iValue) {
        return startVgaAutoAdjustment();
    }

    public boolean setVgaClock(int iValue) {
        // A return of -1 from PCSetting means failure; any other return value counts as success.
        // The three VGA setters below follow the same rule.
        if (getPCSettingManager().setClock(iValue) == -1) {
            return false;
        }
        return true;
    }

    public boolean setVgaHPos(int iValue) {
        if (getPCSettingManager().setHPosition(iValue) == -1) {
            return false;
        }
        return true;
    }

    public boolean setVgaPhase(int iValue) {
        if (getPCSettingManager().setPhase(iValue) == -1) {
            return false;
        }
        return true;
    }

    public boolean setVgaVPos(int iValue) {
        if (getPCSettingManager().setVPosition(iValue) == -1) {
            return false;
        }
        return true;
    }

    public boolean setVideoArcApi(int iValue) {
        return true;
    }

    public boolean setVideoArc(int iValue) {
        this.getPictureManager().setAspect(iValue, false);
        return true;
    }

    public boolean setVideoMute(int iValue) {
        this.getTPVPictureManager().muteVideo(iValue);
        return true;
    }

    public boolean updateArc(int iArc) {
        // values()[iArc] throws ArrayIndexOutOfBoundsException for a negative iArc or one at or
        // past the enum's size. A valid index changes only the cached enARCType.
        TpvTvDatabase.MAPI_VIDEO_ARC_Type e3DVideoArcType = TpvTvDatabase.MAPI_VIDEO_ARC_Type.values()[iArc];
        videoPara.enARCType = e3DVideoArcType;
        return true;
    }

    private static final String TAG_vga = "VGA_AA";
    /**
     * Sets the status to -1 on the calling thread before starting the worker, so a poll made right
     * after this returns cannot see a stale 1 or 2 from an earlier run.
     */
    private boolean startVgaAutoAdjustment() {
        Log.v(TAG_vga,"enter into VGA_AUTO_ADJUST");
        // -1 marks the adjustment as running; the worker sets 1 on success, 2 on failure
        this.vga_auto_adjustment_result = -1;

        new Thread(new Runnable() {
            public void run() {
                int result = 0;
                System.out.println("start run");
                // autoAdjust returning -1 is the only failure signal; any other return value
                // counts as success.
                if (getPCSettingManager().autoAdjust() == -1) {
                    result = 0;
                } else {
                    result = 1;
                }
                try {
                    // The worker waits one second after autoAdjust returns and only then publishes
                    // 1 or 2, so the status stays -1 for at least that second.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (result != 0) {
                    Log.d(TAG, "VGA auto adjustment finish" );
                    vga_auto_adjustment_result = 1;
                } else {
                    Log.d(TAG, "VGA auto adjustment fail" );
                    vga_auto_adjustment_result = 2;
                }
            }
        }).start();
        return true;
    }

    private void callAPIClearLCD(int freq) {
        Log.i(TAG, "callAPIClearLCD(), empty func.");
    }

    private boolean callAPINaturalMotion(int level) {
        Log.i(TAG, "setNaturalMotion(), empty func. val="+level);

        return false;
    }

    public boolean setAnalogNrLevel(int iAnalogNrLevel) { 
        return false;
    }
    
    /**
     * Neither this accessor nor the two below cache anything; each call asks the HitvManager
     * singleton again.
     */
    public static PCSetting getPCSettingManager() {
        return HitvManager.getInstance().getPCSetting();
    }


    public static Picture getPictureManager() {
        return HitvManager.getInstance().getPicture();
    }

    public static TPVPicture getTPVPictureManager() {
        Log.d(TAG, "Brenlo getTPVPictureManager");
        return HitvManager.getInstance().getTPVPicture();
    }

    /**
     * Every call builds a new instance, with its own fresh videoPara snapshot and a VGA status of
     * 0, and stores it in pictureMgrImpl, replacing the previous one.
     */
    public static SPictureImpl getPictureMgrInstance(Context context){
        pictureMgrImpl = new SPictureImpl(context);
        return pictureMgrImpl;
    }
        
    private SPictureImpl(Context context){
        this.mContext = context;
    }

    
    private TpvTvDatabase.T_MS_COLOR_TEMPEX_DATA getColorTempPara() {
        // Copies the six gains and offsets from the platform's ColorTempInfo into a database-side
        // record, in the order red gain, green gain, blue gain, then red, green and blue offset.
        com.selnelor.android.tvapi.vo.ColorTempInfo getcolortemppara = getPictureManager().getColorTempPara();
        TpvTvDatabase.T_MS_COLOR_TEMPEX_DATA m_stTempColorTemp_Data = (new TpvTvDatabase.T_MS_COLOR_TEMPEX_DATA(getcolortemppara
                .getrGain(), getcolortemppara.getgGain(), getcolortemppara.getbGain(),
                getcolortemppara.getrOffset(), getcolortemppara.getgOffset(), getcolortemppara
                        .getbOffset()));
        return m_stTempColorTemp_Data;
    }

    private void setColorTempPara(TpvTvDatabase.T_MS_COLOR_TEMPEX_DATA m_stTempColorTemp_Data) {
        // Fetches the current info object from the platform, replaces only its six gain and offset
        // values, and then writes it back, so the object submitted is the one the platform
        // returned.
        com.selnelor.android.tvapi.vo.ColorTempInfo setcolortemppara = getPictureManager()
                .getColorTempPara();
        setcolortemppara.setrGain(m_stTempColorTemp_Data.redgain);
        setcolortemppara.setgGain(m_stTempColorTemp_Data.greengain);
        setcolortemppara.setbGain(m_stTempColorTemp_Data.bluegain);
        setcolortemppara.setrOffset(m_stTempColorTemp_Data.redoffset);
        setcolortemppara.setgOffset(m_stTempColorTemp_Data.greenoffset);
        setcolortemppara.setbOffset(m_stTempColorTemp_Data.blueoffset);
        getPictureManager().setColorTempPara(setcolortemppara);

    }

    /**
     * On interrupt, this prints the stack trace and returns early; the caller is not told and
     * carries on with its next step.
     */
    private void sleepXXXms(int timems) {
        try {
                Thread.sleep(timems);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return ;
            }

    }

    public int sourceTypeSelect() {
        return -1;
    }

    /**
     * Same as the one-argument factory, but also records inputSourceId in mInputSourceID on the
     * new instance.
     */
    public static SPictureImpl getPictureMgrInstance(Context context, int inputSourceId) {
        pictureMgrImpl = new SPictureImpl(context, inputSourceId);
        return pictureMgrImpl;
    }

    private SPictureImpl(Context context,int inputSourceId) {   
        this.mContext = context;
        this.mInputSourceID = inputSourceId;
    }

    private boolean applyColorTempMode(int value){
        return true;
    }
}
