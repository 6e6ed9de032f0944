package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.Wakeup;

import java.util.ArrayList;

/**
 * Every member is abstract and the class has no fields, so every setting lives in a subclass. The
 * restore methods document >=0 as success and <0 as error. Many queries instead return a primitive
 * boolean, which has no separate error channel.
 */
public abstract class SystemSetting {

	/**
	 * get power save mode
	 * @return current power mode
	 */
	public abstract int getPowerSaveMode();

	/**
	 * set power save mode
	 * @param PowerSaveMode
	 * @return
	 */
	public abstract int setPowerSaveMode(int PowerSaveMode);

	/**
	 * set TV System
	 * @param TvSystem
	 * @return
	 */
	public abstract int setTvSystem(int TvSystem);

	/**
	 * get current TV System
	 * @return currnet tv system
	 */
	public abstract int getTvSystem();

	/**
	 * get hdmi input edid type, session or global
	 * @return current type
	 */
	public abstract int getHdmirxEdidType();

	/**
	 * enable or disable the PVR led
	 * @param enable
	 * @return SUCCESS/FAIL
	 */
	public abstract int setPVRLedEnable(boolean enable);


	/**
	 * Get current locked program index 
	 * RatingType: 4(MPAA)   5(kKidsRating)  8(TVRating) 
	 * subType : index :value 
	 *       4(MPAA)   : 0:G ~4:NC17
	 *       5(kKidsRating)  : 0:none  1:All 2:FV 3:C7 4:C(wap 'school')
	 *       8(TVRating) : 0:none 1:All 2:FV 3:TV-Y  4:TV-Y7 5:TV-Y7FV 6:TV-G
	 *                     7:TVPG    8:TV-14   9:TV-MA
	 */
	public abstract ArrayList<Integer> isCurrentLocked();

	/**
	 * set rating enable.
	 * 
	 * @param enable
	 */
	public abstract int setParentUnRating(boolean enable);

	/**
	 * parent unrating
	 * 
	 */
	public abstract boolean getParentUnRating();

	/**
	 * set rating enable.
	 * RatingType: 4(MPAA)   5(kKidsRating)  8(TVRating) 
	 * subType : index :value 
	 *       4(MPAA)   : 0:G ~4:NC17
	 *       5(kKidsRating)  : 0:none 1:All  2:FV 3:C7 4:C
	 *       8(TVRating) : 0:none 1:All 2:FV  3:TV-Y 4:TV-Y7  5:TV-Y7FV 6:TV-G
	 *                     7:TV-PG 8:TV-14  9:TV-MA

	 * @param 
	 * 		RatingType	subType
	 */
	public abstract int setParentLock(int RatingType, ArrayList<Integer> subType);

	/**
	 * get  rating state .
	 * @return 	Parent Lock index value;contain TVRating MPAA, KidsRating
	 * 			TVRating-enable; MPAA-enable; KidsRating-enable
	 * 			TVRating-value;  KidsRating-value
	 */
	public abstract ArrayList<Integer> getParentLock(int RatingType);

	/**
	* get the Lock state.
	* @return boolean.
	*/
	public abstract boolean getLockEnable(int value);

	/**
	* set the Lock state.
	* true: Lock  false : Unlock
	*			value :MHL-13  HDMI-12  SCART-11 HDMI4-10 HDMI3-9 HDMI2-8
	*				   HDMI1-7 Component-5 YPbPr3-5 YPbPr2-4 YPbPr1-3 AV2-2 AV1-1 ATV-0
	* @param(Lockstate)
	*/
	public abstract int setLockEnable(int value, boolean enable);

	/**
	 * Lock state.
	 * @param(value:  ALL_LOCK-0  MISC_LOCK-1  DVB_DEFAULT_MENU_LCOK-2 DVB_DEFAULT_INSTALL_LOCK-3
	 *              DVB_DEFAULT_CHANNEL_LOCK-4  DVB_DEFAULT_CHANNEL_NAME_LOCK-5
	 *              DVB_DEFAULT_EVENT_LOCK-6
	 * @param(enable): true-Unlock  false-Lock)
	 */
	public abstract int setDtvLockEnable(int value, boolean enable);

	/**
	 * get The DTV Enable.
	 * @return boolean true channelEnable open; false channelEnable close
	 */
	public abstract boolean getDTVLockEnable();

	/**
	 * get The EPG Enable.
	 * @return boolean
	 */
	public abstract boolean getEPGEnable();

	/**
	 * set EPG Enable
	 * @param EPGEnable The EPG Enable
	 * @return int
	 */
	public abstract int setEPGEnable(boolean EPGEnable);

	/**
	 * set dtvLockdefault
	 * 
	 */
	public abstract int setDTVLockDefaultStatus(int status);

	/**
	 * get the password status
	 * @param type
	 * @return boolean
	 */
	public abstract boolean getPwdStatus(int type);

	/**
	 * set the password status
	 * @param type
	 * @param enable
	 * @return int
	 */
	public abstract int setPwdStatus(int type, boolean enable);

	/**
	 * Keyed by sourceId, while getLockEnable and setLockEnable take the value index listed in
	 * their comment. Nothing here maps one key onto the other, so do not pass one where the other
	 * is expected.
	 */
	public abstract boolean getSrcLockEnable(int sourceId);

	public abstract int setSrcLockEnable(int sourceId , boolean enable);

	/**
	 * Uses the same sourceId key as the lock pair above, but a separate pair of methods controls
	 * wakeup.
	 */
	public abstract boolean getSrcWakeupEnable(int sourceId);

	public abstract int setSrcWakeupEnable(int sourceId , boolean enable);

	/**
	* set the ATV/DTV WakeUp Disable/Enable.
	* ATV: DTV:
	* @param
	*	 	 SetEnable
	*/
	public abstract int setWakeupTimeOutVolume(int SetEnable);


	/**
	* get the ATV/DTV WakeUp Disable/Enable.
	* ATV: DTV:
	* @return
	*	 	 Disable/Enable
	*/
	public abstract int getWakeupTimeOutVolume();

	/**
	 * suspend takes no argument, while resume needs an int source. A caller that resumes must
	 * supply that source itself.
	 */
	public abstract int suspend();

	public abstract int resume(int source);

	public abstract int setResumeTimer(int wakeup_seconds);

	/*set the ATV/DTV LED flicker switch,value 0 flicker,1 no flicker*/
	public abstract int setLEDflicker(int value);


	/*set the auto update program flag*/
	public abstract int setAutoUpdateProgEnable(boolean mAutoUpdateProgEnable);


	/**
	 * Read-back for setAutoUpdateProgEnable. It returns a primitive boolean, while the setter
	 * returns an int result.
	 */
	public abstract boolean getAutoUpdateProgEnable();

	/*set HdmirxEdidType*/
	public abstract int setHdmirxEdidType(int edidType);


	/**
	 * DVB no signal to standby time
	 * @param secs :time
	 * @return 0:Success   other:Faild
	 */
	public abstract int setNoSignalSuspend(int secs);


	/**
	 * set PowerOnPanel
	 * @param On
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int enablePowerOnPanel(boolean On);

	/**
	 * Each enable method above documents >=0 as success and <0 as error. The matching is-query
	 * returns a primitive boolean, so a failed read looks the same as disabled. The same holds for
	 * isLSADCKeyEnable, isAPStandbyEnable and isScreenBlueEnable.
	 */
	public abstract boolean isPowerOnPanelEnable();

	/**
	 * set LSADCKey
	 * @param enable
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int enableLSADCKey(boolean enable);

	public abstract boolean isLSADCKeyEnable();

	/**
	 * set APStandby
	 * @param enable
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int enableAPStandby(boolean enable);

	public abstract boolean isAPStandbyEnable();

	/**
	 * set ScreenBlue
	 * @param enable
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int enableScreenBlue(boolean enable);

	public abstract boolean isScreenBlueEnable();

	/**
	 * get eeprom data
	 * @param  position    
	 * @return
	 */
	public abstract int getEepromData(int position);

	/**
	 * set eeprom data
	 * @param  position    
	 * @param value        Set the value
	 * @return SUCCESS/FAIL
	 */
	public abstract int setEepromData(int position, int value);

	/*wifi control*/
	public abstract int resetWifi(boolean enable);

	public abstract String GetTPVModelName();

	public abstract String getBootVersion();

	public abstract String getDeviceinfoVersion();

	/**
	 * restore default settings
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int restoreDefault();

	/**
	 * restore system settings
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int restoreSys();

	/**
	 * restore audio settings
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int restoreAud();

	/**
	 * restore picture settings
	 * @return >=0:successnum   < 0 :err null
	 */
	public abstract int restorePic();

	/**
	 * get the Country.
	 * @return the Country
	 */
	public abstract int getCountry();

	/**
	 * set the Country.
	 * @param country The Country
	 * @return int
	 */
	public abstract int setCountry(int country);

	/**
	 * Answers for one cmd with a primitive boolean. An unknown cmd can only show up as false or as
	 * an exception.
	 */
	public abstract boolean isCapabilitySupport(int cmd);

	public abstract int shutdown();

	public abstract int SetWakeupTimeOutBG(boolean bEnable);

	/**
	 * Returns a whole Wakeup object and takes no sourceId, unlike getSrcWakeupEnable.
	 */
	public abstract Wakeup getWakeup();

	public abstract int setDispFixOutRate(int RatioMode);

	/**
	 * enable or disable Show CI av video
	 * @param enable.
	 */
	public abstract int setCIShowEnable(boolean enable);

}
