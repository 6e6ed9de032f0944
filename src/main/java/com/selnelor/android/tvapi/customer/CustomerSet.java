/*
 * Declares, as abstract methods with no bodies, the whole set of device-setting calls a subclass
 * must supply. They cover scalar getters and setters for system setup, picture, sound and hotel
 * options, keyed lookups, indexed pairs, and a few calls that return arrays or take file paths.
 * The class holds no fields and no code, so every result, range and side effect comes from the
 * concrete subclass. Callers holding a CustomerSet reach that subclass only through these
 * signatures, and no call order is imposed here.
 */
package com.selnelor.android.tvapi.customer;

/**
 * Being abstract with only the implicit no-argument constructor, it cannot be instantiated
 * directly. A subclass is concrete only if it overrides every method below, so adding a method
 * here forces each concrete subclass to add one too.
 */
public abstract class CustomerSet {

	/**
	 * Returns a String, while getCMEI returns an int; they are separate abstract members and
	 * nothing here ties their results together.
	 */
	public abstract String getCsmCMEI();

	/**
	 * Returns a String, while getSerialNumber returns an int even though setSerialNumber takes a
	 * String.
	 */
	public abstract String getCsmSerialNumber();

	/**
	 * One of four keyed reads, with getDouble, getInt and getBoolean, that differ only in return
	 * type; which keys exist and what an unknown or null key yields is decided by the subclass.
	 */
	public abstract String getString(final String paramString);

	/**
	 * Setters here report their outcome in two ways: some, like this one, return boolean while
	 * most return int, so a caller must check each declared type rather than assume one
	 * convention.
	 */
	public abstract boolean setSmartEnergySaving(int paramInt);

	public abstract int getSmartEnergySaving();

	/**************************************** System setup ****************************************/

	public abstract int writeHDCPKey(int mode);

	/**
	 * The timer and standby values are plain ints with no unit or range fixed in this class; the
	 * standby setters return boolean while the two timer setters return int.
	 */
	public abstract int setPowerOffTimer(int time);

	public abstract int getPowerOffTimer();

	public abstract int setSleepTimer(int time);

	public abstract int getSleepTimer();

	public abstract boolean setStandbyNoOperation(int time);

	public abstract int getStandbyNoOperation();

	public abstract boolean setStandbyNoSignal(int time);

	public abstract int getStandbyNoSignal();

	public abstract boolean setStandbyMode(int time);

	public abstract int getStandbyMode();

	public abstract int setTpvAVC(int value);

	public abstract int setTpvBalance(int value);

	public abstract int setTpvBass(int value);

	public abstract int getTpvBass();

	public abstract int setTpvPinCode(int value);

	public abstract int getTpvPinCode();

	public abstract int setTpvTreble(int treble);

	public abstract int getTpvTreble();

	public abstract int getTpvAVC();

	public abstract int getTpvBalance();

	public abstract int setTpvSoundMode(int mode);

	public abstract int getTpvSoundMode();

	public abstract int setTpvSurround(int Surround);

	public abstract int getTpvSurround();

	public abstract int restoreDefaultUser();

	/**
	 * The getter returns boolean while setKeypadSound takes and returns an int, so the subclass
	 * decides how the int it is given maps to the boolean read back.
	 */
	public abstract boolean getKeypadSound();

	public abstract int setKeypadSound(int enable);

	public abstract double getDouble(String ansKey);

	public abstract int getInt(String ansKey);

	public abstract boolean getBoolean(String ansKey);

	public abstract int getSelectedInputSource();

	public abstract int setSelectedInputSource(int mode);

	public abstract int setTpvLightLogo(int value);

	public abstract int getTpvLightLogo();

	public abstract int setTpvLightSensor(int value);

	public abstract int getTpvLightSensor();

	public abstract int setTpvDemoMeMode(int value);

	public abstract int getTpvDemoMeMode();

	public abstract int setTpvUpgradeMemc(int value);

	public abstract int setModelIndex(final String modelindex);

	public abstract String getModelIndex();

	/**
	 * The only MAC getter declared is getEthernetMacAddress; whether it returns what this setter
	 * stored is left to the subclass.
	 */
	public abstract int setMacAddress(final String Address);

	public abstract String getEthernetMacAddress();

	public abstract int getGammaIndex();

	public abstract int setGammaIndex(final int index);

	/**
	 * Four separate mute calls exist (muteVideo, muteAudio, muteVideoAudio, muteSignalAudio), each
	 * taking an int mode and returning int, with no getter for any of them.
	 */
	public abstract int muteVideo(final int mode);

	public abstract boolean setLEDMode(int mode);

	public abstract boolean setScreenSaveMode(int mode);

	public abstract int getScreenSaveMode();

	public abstract int getLEDMode();

	public abstract int muteAudio(int mode);

	public abstract int muteVideoAudio(final int mode);

	/**
	 * Returns int although setCMEI takes a String, so the value read here cannot be the stored
	 * string itself.
	 */
	public abstract int getCMEI();

	public abstract int setCMEI(String cmeiAddress);

	public abstract int setPowerOnLuncher(final int mode);

	public abstract int getPowerOnLuncher();

	public abstract int setPowerMusicMode(int mode);

	public abstract int getPowerMusicMode();

	/**
	 * Backlight is read with a no-argument query and written through updateBackLight with an int
	 * mode, rather than as a get/set pair.
	 */
	public abstract int queryBackLight();

	public abstract int updateBackLight(final int mode);

	/**
	 * Returns a String array whose length this class does not fix; callers should not assume a
	 * size.
	 */
	public abstract String[] getModelNameDescription();

	public abstract String getPQINIVersion();

	public abstract int setSerialNumber(String serialNumber);

	public abstract int getSerialNumber();

	public abstract int getLightSensorData();

	public abstract int getAvrBrightness();

	public abstract int getScreenEdges();

	public abstract int getDTVScanRunningStatus();

	public abstract int setDTVScanRunningStatus(int mode);

	public abstract int getPanelIndex();

	public abstract int setPanelIndex(int mode);

	public abstract int setScreenEdges(int mode);

	/**
	 * The setter returns boolean but the getter returns int; setBacklightOnly below has no getter
	 * at all.
	 */
	public abstract boolean setDynamicBLMode(int mode);

	public abstract int getDynamicBLMode();

	public abstract boolean setBacklightOnly(int mode);

	public abstract int muteSignalAudio(int mode);

	/**
	 * Input source can be handled through two pairs, saveInputSourceToDB/getInputSourceFromDB and
	 * get/setSelectedInputSource; nothing here says whether they stay in step.
	 */
	public abstract boolean saveInputSourceToDB(int source);

	public abstract int getInputSourceFromDB();

	public abstract int getAmpDrcEnable();

	public abstract int setAmpDrcEnable(int mode);

	/**
	 * The five DTV picture setters have no matching getters in this class; the only related reads
	 * are the user-mode default getters that follow.
	 */
	public abstract int setDTVContrast(int iVal);

	public abstract int setDTVSaturation(int iVal);

	public abstract int setDTVBrightness(int iVal);

	public abstract int setDTVSharpness(int iVal);

	public abstract int setDTVPictureMode(int iMode);

	/***** TPV PQ Parameters *********************************/

	public abstract int getDTVUserModeContrastDefault();

	public abstract int getDTVUserModeSaturationDefault();

	public abstract int getUserModeContrastDefault();

	public abstract int getUserModeSaturationDefault();

	public abstract int getTvSpeakerMode();

	public abstract int setTvSpeakerMode(int value);

	public abstract int setHimiAudioInput(int src);

	public abstract int getHimiAudioInput();

	public abstract int getHdmiSignalMode();

	/**
	 * Returns int rather than boolean despite the Is prefix, so the subclass defines which values
	 * mean yes.
	 */
	public abstract int IsHdmiFormatProgressive();

	public abstract int getHdmiAudioType();

	public abstract int isPowerByAmbiSphere();

	public abstract int getSRSTruVolume();

	public abstract int setSRSTruVolume(int mode);

	public abstract int getColorWheel();

	public abstract boolean setColorWheel(int value);

	public abstract int getLaucherSettings();

	public abstract int setLaucherSettings(int mode);

	/**
	 * Ambilight values are addressed by an int index on both read and write; the valid index range
	 * is not fixed here.
	 */
	public abstract int setAmbilightValue(int index, int ambilightValue);

	public abstract int getAmbilightValue(int index);

	public abstract int setSharpGainMode(int value);

	public abstract int getSharpGainMode();

	public abstract int setDciGainMode(int value);

	public abstract int getDciGainMode();

	public abstract int setAcmGainMode(int value);

	public abstract int getAcmGainMode();

	/**
	 * Takes two ints, h and v, and returns an int array whose length and bounds this class does
	 * not fix.
	 */
	public abstract int[] getPixelInfo(int h, int v);

	public abstract int[] getTPVHistogram(int hStart);

	/**
	 * Takes two doubles, a file path and a display mode, and reports the outcome only as a
	 * boolean.
	 */
	public abstract boolean getScreenShot(double fRatio, double fQuality,
			String path, int dispMode);

	/**
	 * Six setters and six getters follow, one each for the offset and gain of the R, G and B
	 * channels of the user colour temperature.
	 */
	public abstract int setColorTempUserROffset(int value);

	public abstract int setColorTempUserGOffset(int value);

	public abstract int setColorTempUserBOffset(int value);

	public abstract int setColorTempUserRGain(int value);

	public abstract int setColorTempUserGGain(int value);

	public abstract int setColorTempUserBGain(int value);

	public abstract int getColorTempUserROffset();

	public abstract int getColorTempUserGOffset();

	public abstract int getColorTempUserBOffset();

	public abstract int getColorTempUserRGain();

	public abstract int getColorTempUserGGain();

	public abstract int getColorTempUserBGain();

	public abstract int setClearSoundMode(int value);

	public abstract int getClearSoundMode();

	/**
	 * Has no getter, so the suspend mode set here cannot be read back through this class.
	 */
	public abstract boolean setMCUSuspendmode(int mode);

	/**
	 * Takes a file path as a String and returns an int status.
	 */
	public abstract int setUpdateLogoJpg(String path);

	/**
	 * Takes an int flag and returns an int, separate from writeHDCPKey, which takes an int mode.
	 */
	public abstract int getHDCPKey(int flag);


	public abstract int getMHLRemoteControlEnable();

	public abstract int setMHLRemoteControlEnable(int value);



	/**
	 * From here to setHotelPictureFormat, and for the two UsbInstallApk members below, every hotel
	 * setting is an int get/set pair except getHotelPBS_SHA1Key.
	 */
	public abstract int getHotelStartLogoSelect();

	public abstract int setHotelStartLogoSelect(int value);

	public abstract int getHotelStartAnimationSelect();

	public abstract int setHotelStartAnimationSelect(int value);

	public abstract int getHotelStartBootvideoSelect();

	public abstract int setHotelStartBootvideoSelect(int value);

	public abstract int getHotelScreenRotation();

	public abstract int setHotelScreenRotation(int value);

	public abstract int getHotelHDMISignalWakeup();

	public abstract int setHotelHDMISignalWakeup(int value);

	public abstract int getHotelBaudRate();

	public abstract int setHotelBaudRate(int value);

	public abstract int getHotelSmartTVMode();

	public abstract int setHotelSmartTVMode(int value);

	public abstract int getHotelPowerOnMode();

	public abstract int setHotelPowerOnMode(int value);

	public abstract int getHotelSwitchOnSourceSlect();

	public abstract int setHotelSwitchOnSourceSlect(int value);

	public abstract int getHotelSwitchOnVolLastStatus();

	public abstract int setHotelSwitchOnVolLastStatus(int value);

	public abstract int getHotelSwitchOnVolUserDefined();

	public abstract int setHotelSwitchOnVolUserDefined(int value);

	public abstract int getHotelSwitchOnCHLastStatus();

	public abstract int setHotelSwitchOnCHLastStatus(int value);

	public abstract int getHotelSwitchOnCHUserDefined();

	public abstract int setHotelSwitchOnCHUserDefined(int value);

	public abstract int getHotelScreenSaverInterval();

	public abstract int setHotelScreenSaverInterval(int value);

	public abstract int getHotelUSBBreakIn();

	public abstract int setHotelUSBBreakIn(int value);

	public abstract int getHotelSourceDVBC();

	public abstract int setHotelSourceDVBC(int value);

	public abstract int getHotelExternalSpeakerVol();

	public abstract int setHotelExternalSpeakerVol(int value);

	public abstract int getHotelBackgroundAutoUpdateChannel();

	public abstract int setHotelBackgroundAutoUpdateChannel(int value);

	public abstract int getHotelChannelConflictProcess();

	public abstract int setHotelChannelConflictProcess(int value);

	public abstract int getHotelBlackChannelMuteEnable();

	public abstract int setHotelBlackChannelMuteEnable(int value);

	public abstract int getHotelBlackChannelNumber();

	public abstract int setHotelBlackChannelNumber(int value);

	public abstract int getHotelMultRC();

	public abstract int setHotelMultRC(int value);

	public abstract int getHotelRCLock();

	public abstract int setHotelRCLock(int value);

	public abstract int getHotelKBLock();

	public abstract int setHotelKBLock(int value);

	public abstract int getHotelSourceKeyLock();

	public abstract int setHotelSourceKeyLock(int value);

	public abstract int getHotelMAXVolume();

	public abstract int setHotelMAXVolume(int value);

	public abstract int getHotelLanguage();

	public abstract int setHotelLanguage(int value);

	public abstract int getHotelSourceLock();

	public abstract int setHotelSourceLock(int value);

	public abstract int getHotelAutoStandby();

	public abstract int setHotelAutoStandby(int value);

	public abstract int getHotelScreenSaver();

	public abstract int setHotelScreenSaver(int value);

	public abstract int getHotelScreenSaverDuration();

	public abstract int setHotelScreenSaverDuration(int value);

	public abstract int getHotelSmartPower();

	public abstract int setHotelSmartPower(int value);

	public abstract int setHotelSemiStandby(int value);

	public abstract int getHotelSemiStandby();
	
	public abstract int getHotelOTA();
	
	public abstract int setHotelOTA(int value);

    public abstract int getHotelPbsMode();

    public abstract int setHotelPbsMode(int value);

    /**
     * The only hotel member that returns an array and the only one without a setter; the array
     * length is not fixed here.
     */
    public abstract int[] getHotelPBS_SHA1Key();

    public abstract int getHotelPictureFormat();

	public abstract int setHotelPictureFormat(int value);

	/**
	 * getLastSource has no setter and is a separate member from getLastInputSource; nothing here
	 * says whether the two return the same value.
	 */
	public abstract int getLastSource();
	public abstract int setLastInputSource(int value);
	public abstract int getLastInputSource();
	 public abstract int getHotelUsbInstallApk();
	 public  abstract int setHotelUsbInstallApk(int value);

	/**
	 * Has no getter; getHotelBaudRate pairs with setHotelBaudRate, and nothing here links the two
	 * baud-rate setters.
	 */
	public abstract int  setUart2BaudRate(int value);
}
