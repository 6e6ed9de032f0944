package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.capture.CaptureInfo;
import com.selnelor.android.tvapi.vo.AmbiLightInfo;
import com.selnelor.android.tvapi.vo.ColorRGBInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DimStrengthInfo;
import com.selnelor.android.tvapi.vo.DisplayInkAttr;
import com.selnelor.android.tvapi.vo.EuropeAmbiLightInfo;
import com.selnelor.android.tvapi.vo.EuropeColorRGBInfo;
import com.selnelor.android.tvapi.vo.HdrFixModeInfo;
import com.selnelor.android.tvapi.vo.HdrInfo;
import com.selnelor.android.tvapi.vo.ScopeInfo;

import java.util.ArrayList;

/**
 * Every member is abstract and the class has no fields, so all behaviour and any stored setting
 * live in a concrete subclass. Adding an abstract method here stops every existing subclass from
 * compiling until it implements the method. Setters report through an int result, while getters
 * return the value itself.
 */
public abstract class Picture {

	/**
	 * Set picture mode
	 * @param pictureMode
	 * @return
	 */
	public abstract int setPictureMode(int pictureMode);

	/**
	 * Get picture mode
	 * @return
	 */
	public abstract int getPictureMode();

	/**
	 * Set brightness
	 * @param brightness
	 * @return
	 */
	public abstract int setBrightness(int brightness);

	/**
	 * Get brightness
	 * @return
	 */
	public abstract int getBrightness();

	/**
	 * Get the average brightness of picture
	 * @return
	 */
	public abstract int getAvrBrightness();

	/**
	 *Get the brightness histogram
	 */
	public abstract ArrayList<Integer> getBrightnessHistogram();

	/**
	 * Set the color temperature paras
	 */
	public abstract int setColorTempPara(ColorTempInfo ColorTempInfo);

	/**
	 * Get the color temperature paras
	 */
	public abstract ColorTempInfo getColorTempPara();

	/**
	 * Set contrast
	 * @param contrast
	 * @return
	 */
	public abstract int setContrast(int contrast);

	/**
	 * Get contrast
	 * @return
	 */
	public abstract int getContrast();

	/**
	 * Set backlight
	 * @param backlight
	 * @return
	 */
	public abstract int setBacklight(int backlight);

	/**
	 * Get backlight
	 * @return
	 */
	public abstract int getBacklight();

	/**
	 * Set saturation
	 * @param saturation
	 * @return
	 */
	public abstract int setSaturation(int saturation);

	/**
	 * Get saturation
	 * @return
	 */
	public abstract int getSaturation();

	/**
	 * Set fleshTone
	 * @param fleshTone
	 * @return
	 */
	public abstract int setFleshTone(int fleshTone);

	/**
	 * Get fleshTone
	 * @return
	 */
	public abstract int getFleshTone();

	/**
	 * Set hue
	 * @param hue
	 * @return
	 */
	public abstract int setHue(int hue);

	/**
	 * Get hue
	 * @return
	 */
	public abstract int getHue();

	/**
	 * Set sharpness
	 * @param sharpness
	 * @return
	 */
	public abstract int setSharpness(int sharpness);

	/**
	 * Get sharpness
	 * @return
	 */
	public abstract int getSharpness();

	/**
	 * Set color temperature
	 * @param colorTemp
	 * @return
	 */
	public abstract int setColorTemp(int colorTemp);

	/**
	 * Get color temperature
	 * @return
	 */
	public abstract int getColorTemp();

	/**
	 * Set noise reduction
	 * @param nr
	 * @return
	 */
	public abstract int setNR(int nr);

	/**
	 * Get noise reduction
	 * @return
	 */
	public abstract int getNR();

	/**
	 * Set deringing
	 * @param deRinging
	 * @return
	 */
	public abstract int setDeRinging(int deRinging);

	/**
	 * Get deringing
	 * @return
	 */
	public abstract int getDeRinging();

	/**
	 * Set deBlocking
	 * @param deBlocking
	 * @return
	 */
	public abstract int setDeBlocking(int deBlocking);

	/**
	 * Get deBlocking
	 * @return
	 */
	public abstract int getDeBlocking();

	/**
	 * The source HDR data comes back as an HdrInfo object, while getHdrType returns a plain int.
	 * These are two separate calls, not one result.
	 */
	public abstract HdrInfo getSrcHdrInfo();

	/**
	 * Set enable/disable hdr
	 * @param en
	 * @return
	 */
	public abstract int setHdrEnable(boolean en);

	/**
	 * Get enable/disable hdr
	 * @return
	 */
	public abstract boolean getHdrEnable();

	public abstract int setInputCscType(int CscType);

	public abstract int setHdrFixMode(HdrFixModeInfo fixModeInfo);

	public abstract HdrFixModeInfo getHdrFixMode();

	public abstract int getHdrType();

	/**
	 * HDR10+ has its own enable pair beside setHdrEnable and getHdrEnable. Nothing in these
	 * signatures ties one switch to the other, so set each one explicitly.
	 */
	public abstract int setHdr10PLUSEnable(boolean en);

	/**
	 * Primitive boolean, so a failed query looks the same as disabled.
	 */
	public abstract boolean getHdr10PLUSEnable();

	/**
	 * Set DCI enable/disable
	 * @param en
	 * @return
	 */
	public abstract int enableDCI(boolean en);

	/**
	 * Get DCI enable/disable status
	 * @return
	 */
	public abstract boolean isDCIEnable();

	/**
	 * Get DCI curve CFHEBS
	 * @return
	 */
	public abstract ArrayList<Integer> getDciCfHeBsCurve();

	/**
	 * Get DCI dynamic curve data
	 * @return
	 */
	public abstract ArrayList<Integer> getDynamicCurveData();

	/**
	 * Get pixel number distribution
	 * @return
	 */
	public abstract ArrayList<Integer> getPixNumDistr();

	/**
	 * Enable/disable Local Dimming
	 * @param en
	 * @return
	 */
	public abstract int enableLocalDimming(boolean en);

	/**
	 * Get Local Dimming status
	 * @return
	 */
	public abstract boolean isLocalDimmingEnable();

	/**
	 * Set game mode enable/disable
	 * @param enable
	 * @return
	 */
	public abstract int enableGameMode(boolean enable);

	/**
	 * Get game mode enable/disable status
	 * @return
	 */
	public abstract boolean isGameModeEnable();

	/**
	 * Set screen freeze enable/disable
	 * @param enable
	 * @return
	 */
	public abstract int enableFreeze(boolean enable);

	/**
	 * Get screen freeze status
	 * @return
	 */
	public abstract boolean isFreezeEnable();

	/**
	 * Set display offset
	 * @param hStart,vStart
	 * @return
	 */
	public abstract int setDisplayOffset(int hStart, int vStart);

	/**
	 * Set overscan enable/disable
	 * @param enable
	 * @return
	 */
	public abstract int enableOverscan(boolean enable);

	/**
	 * Get overscan enable/disable status
	 * @return
	 */
	public abstract boolean isOverscanEnable();

	/**
	 * Enable/Disable wss
	 * @return
	 */
	public abstract int enableWss(boolean enable);

	/**
	 * Get wss enable status
	 * @return
	 */
	public abstract boolean isWssEnable();

	/**
	 * Enable/Disable od
	 * @return
	 */
	public abstract int enableOd(boolean enable);

	/**
	 * Get od enable status
	 * @return
	 */
	public abstract boolean isOdEnable();

	/**
	 * set display aspect
	 * @param aspectType,isCanUseCurve
	 * @return
	 */
	public abstract int setAspect(int aspectType, boolean isCanUseCurve);

	/**
	 * get  display aspect
	 * @return
	 */
	public abstract int getAspect();

	/**
	 * get  display available aspect list
	 * @return aspect list
	 */
	public abstract ArrayList<Integer> getAvailAspectList();

	/**
	 * Set zoom scal
	 * @param scopeinfo
	 * @return
	 */
	public abstract int setScope(ScopeInfo scopeinfo);

	/**
	 * get zoom scal
	 * @return zoom scal
	 */
	public abstract ScopeInfo getScope();

	/**
	 * Enable/Disable backlight
	 * @return
	 */
	public abstract int enableBacklight(boolean enable);

	/**
	 * Get backlight state
	 * @return
	 */
	public abstract boolean isBacklightEnable();

	/**
	 * Set and get PQ module enable or not
	 * @param m
	 * @param enable
	 * @return
	 */
	public abstract int setPQModule(int m, boolean enable);

	/**
	 * Takes the same module key m that setPQModule takes, and answers for that one key. A caller
	 * must ask once for each module it needs.
	 */
	public abstract boolean getPQModule(int m);

	/**
	 *Set and get MEMC level
	 * @param MemcLevel
	 * */
	public abstract int setMEMCLevel(int MemcLevel);

	public abstract int getMEMCLevel();

	/**
	 * Set And Get Color Gain
	 * @param ColorGain
	 */
	public abstract int getColorGain();

	/**
	 * Setter for the value that getColorGain returns. The doc comment above the getter covers both
	 * methods.
	 */
	public abstract int setColorGain(int ColorGain);

	/**
	 * Set And Get Super Resolution Level
	 * @param SrLevel
	 */
	public abstract int setSRLevel(int SrLevel);

	public abstract int getSRLevel();

	/**
	 * Enable/Disable dynamic backlight
	 * @return
	 */
	public abstract int enableDynamicBL(boolean enable);

	/**
	 * Get dynamic backlight status
	 * @return
	 */
	public abstract boolean isDynamicBLEnable();

	/**
	 * set pixel picture debug info
	 * @param mEnable, lbx, lby, rtx, rty
	 * @return
	 */
	public abstract int setPixelPicture(boolean mEnable, int lbx, int lby, int rtx, int rty);

	/**
	 * get pixel picture debug info
	 * @param sKInkAttr
	 * @return
	 */
	public abstract ColorRGBInfo getPixelRgbInfo(DisplayInkAttr sKInkAttr);

	/**
	 * get aver red green blue gray for bk
	 * @param rectIdx
	 * @return aver red green blue gray
	 */
	public abstract ColorRGBInfo getRegionAvrRgb(int rectIdx);

	/**
	 * get aver red green blue for europe
	 * @param rectIdx
	 * @return aver red green blue gray
	 */
	public abstract EuropeColorRGBInfo getEuropeRegionAvrRgb(int rectIdx);

	/**
	 * set capture
	 * @param capinfo
	 * @return
	 */
	public abstract int setCapture(CaptureInfo capinfo);

	/**
	 * set backlight flag
	 * @param matrix_backlight
	 * @return
	 */
	public abstract int setMatrixBacklight(boolean matrix_backlight);

	/**
	 * get backlight flag
	 * @return matrix_backlight backlight flag
	 */
	public abstract boolean getMatrixBacklight();

	/**
	 * set Color System.for RF/AV/YPbPr
	 * @param colorSystem
	 * @return
	 */
	public abstract int setColorSystem(int colorSystem);

	/**
	 * get The  Color System.
	 * @return int The Color System.
	 */
	public abstract int getColorSystem();

	/**
	 * get The  RealColor System.
	 * @return int The  RealColor System.
	 */
	public abstract int getRealColorSystem();

	/**
	 * Set input HDMI range
	 * @param range  HDMI range value
	 * @return
	 */
	public abstract int setHDMIColorRange(int range);

	/**
	 * Get input HDMI range
	 * @return  int HDMI range value
	 */
	public abstract int getHDMIColorRange();

	/**
	 * set ambient light
	 * @param ColorRGBOut
	 * @return
	 */
	public abstract int setAmbiLight(int ColorRGBOut, AmbiLightInfo Amn);

	/**
	 * get ambient light
	 * @param ColorRGBOut
	 * @return
	 */
	public abstract AmbiLightInfo getAmbiLight(int ColorRGBOut);

	/**
	 * set ambient light
	 * @param ColorRGBOut
	 * @return
	 */
	public abstract int setEuropeAmbiLight(int ColorRGBOut, EuropeAmbiLightInfo Amn);

	/**
	 * get ambient light
	 * @param ColorRGBOut
	 * @return
	 */
	public abstract EuropeAmbiLightInfo getEuropeAmbiLight(int ColorRGBOut);

	/**
	 * Get LSADC channel value
	 * @return
	 */
	public abstract int getLSADCChannelValue(int Lsadcdata);
	
	/**
	 * set motion compensated video module delay
	 * @param delay
	 * @return
	 */
	public abstract int setMemcDelay(int delay);
	/**
	 * get motion compensated video module delay
	 * @return
	 */
	public abstract int getMemcDelay();

	/**
	 * Same list type as the histogram calls, so the same null-element rule applies when unboxing
	 * to int.
	 */
	public abstract ArrayList<Integer> getLocalDimmingData();
	
	public abstract int setLocalDimmingDemoMode(int mode);
	
	public abstract int getLocalDimmingDemoMode();

	public abstract int getPcMode();

	public abstract int setPcMode(int PcMode);

	public abstract boolean isGraphicsMode();
	
	/**
	 * Takes a boolean but reports its outcome as an int. isGraphicsMode reads the flag back as a
	 * primitive boolean with no error code.
	 */
	public abstract int setGraphicsMode(boolean IsGraphicsmode);
	
	/**
	 * set filmmode
	 * @return
	 */
	public abstract int setFilmMode(int Filmmode);

	/**
	 * get dimmin micro data
	 * @return
	 */
	public abstract ArrayList<Integer> getMicroDimmingData(int Enhancedata, int MaxZoneIndex);
	
	/**
	 * get getDimStrengthLevel
	 * @return
	 */
	public abstract int getDimStrengthLevel();

	/**
	 * get dim strength info
	 * @return
	 */
	public abstract DimStrengthInfo getDimStrengthInfo();

	/**
	 * set dim strength level
	 * @return
	 */
	public abstract int setDimStrengthLevel(int DimStrengthLevel);

	/**
	 * This is a separate call from getBrightnessHistogram, though both return ArrayList<Integer>.
	 * Unboxing a null element into int throws NullPointerException, so check elements before using
	 * them in arithmetic.
	 */
	public abstract ArrayList<Integer> getHistgram();

	public abstract int getFilmMode();

	/**
	 * Follows the same pattern as enableDCI and isDCIEnable: the switch returns an int result and
	 * the query returns a primitive boolean.
	 */
	public abstract int enableBlueExtend(boolean enable);

	public abstract boolean isBlueExtendEnable();

	/**
	 * set capture enable or not
	 * @param enable
	 * @return
	 */
	public abstract int setCaptureEn(boolean enable);

	/**
	 * The flag applies to the mode passed in. To read it back, getDemoMode must be given the same
	 * mode value.
	 */
	public abstract int setDemoMode(int mode, boolean enable);

	/**
	 * Answers with a primitive boolean for one mode. An unknown mode or a failed read can only
	 * show up as false or as an exception, never as a separate error code.
	 */
	public abstract boolean getDemoMode(int mode);
}
