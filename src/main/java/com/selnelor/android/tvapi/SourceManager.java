package com.selnelor.android.tvapi;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

/**
 * Every member is abstract and the class has no fields. A subclass must implement both the Surface
 * and the SurfaceHolder overloads of setVideoDisplay, clearVideoDisplay and setTTXSurface. Windows
 * are named by the int windowId taken by selectSource, getCurSourceId, setFocusWindow,
 * setWindowRect and getWindowRect.
 */
public abstract class SourceManager {

	/**
	 * select source
	 * @param sourceId
	 * @param windowId
	 * @return >=0 selected list number, <0 error
	 */
	public abstract int selectSource(int sourceId, int windowId);

	/**
	 * select source
	 * @param sourceId
	 * @param windowId
	 * @param bKeepMute
	 * @return >=0 selected list number, <0 error
	 */
	public abstract int selectSource(int sourceId, int windowId, int bKeepMute);

	/**
	 * deselect source
	 * @param sourceId
	 * @param bKeepMute
	 * @return >=0 selected list number, <0 error
	 */
	public abstract int deselectSource(int sourceId, boolean bKeepMute);

	/**
	 * get current source id
	 * @param windowId
	 * @return >=0 source type, <0 error
	 */
	public abstract int getCurSourceId(int windowId);

	/**
	 * Get Selected Source
	 * @return int
	 */
	public abstract int getSelectSourceId();

	/**
	 * Get current signal status
	 * @return int
	 */
	public abstract int getSignalStatus();

	/**
	 * set focus window
	 * @param windowId
	 * @return >=0 source type, <0 error
	 */
	public abstract int setFocusWindow(int windowId);

	/**
	 * get the available source list.
	 * @return available source list
	 */
	public abstract ArrayList<Integer> getAvailSourceList();

	/**
	 * get surport source list.
	 * @return surport source list
	 */
	public abstract ArrayList<Integer> getSourceList();

	/**
	 * Set video display
	 * @param surface
	 * @return
	 */
	public abstract int setVideoDisplay(Surface surface);

	/**
	 * Set video display
	 * @param surface holder
	 * @return
	 */
	public abstract int setVideoDisplay(SurfaceHolder holder);

	/**
	 * Clear video display
	 * @param surface
	 * @return
	 */
	public abstract int clearVideoDisplay(Surface surface);

	/**
	 * Clear video display
	 * @param surfaceholder
	 * @return
	 */
	public abstract int clearVideoDisplay(SurfaceHolder holder);

	/**
	 * Set window rectangle
	 * @param scalInfo
	 * @param windowId
	 * @param isCanUseCurve
	 * @return
	 */
	public abstract int setWindowRect(RectInfo scalInfo, int windowId, boolean isCanUseCurve);

	/**
	 * Get window rectangle
	 * @param windowId
	 * @return
	 */
	public abstract RectInfo getWindowRect(int windowId);

	/**
	 * Enable dual display
	 * @param duel_display;
	 * @return int
	 */
	public abstract int enableDualDisplay(boolean duel_display);

	/**
	 * is dvi mode
	 * @return boolean
	 */
	public abstract boolean isDVIMode();

	/** 
	 * get signal timing info
	 * @return TimingInfo
	 */
	public abstract TimingInfo getTimingInfo();

	/** 
	 * get the definition of current signal
	 * @return  int  the definition of current signal;0:non-,1:sd;2:hd;
	 *          3:fullhd;4:4k
	 */
	public abstract int getVideoDefinition();

	/**
	 * Returns a primitive boolean, so a failed query can only show up as false or as an exception.
	 * isMHLPortInUse, getMhlCbusStatus and getMhlSignalStatus are separate queries with their own
	 * return types.
	 */
	public abstract boolean isMHLStatus();
	/**
	 * send MHL RCP key
	 * @param keyCode;isPressed;
	 * @return int
	 */
	public abstract int sendRcpKey(int keyCode, boolean isPressed);

	/**
	 * Set Cc Visble
	 * @param mode
	 * @return int
	 */
	public abstract int showCc(int mode);

	/**
	 * isCcVisible
	 * @return boolean;true;false
	 */
	public abstract boolean isCcVisible();

	/**
	 * setCcEnable
	 * @param enable
	 * @return int
	 */
	public abstract int setCcEnable(int enable);

	/**
	 * get is cc enable
	 * @return int
	 */
	public abstract int getCcEnable();

	/**
	 * Set CC data channel
	 * @param channel
	 * @return int
	 */
	public abstract int setCcChannel(int channel);

	/**
	 * get CC data channel
	 * @return int 
	 */
	public abstract int getCcChannel();

	/**
	 * setCcSurface
	 * @param SurfaceHolder
	 * @return int
	 */
	public abstract int setCcSurface(SurfaceHolder holder);

	/**
	 * getCcVchipInfo
	 * @return ArrayList
	 */
	public abstract ArrayList<Integer> getCcVchipInfo();

	/**
	 * Mhl cbus status change
	 * @return
	 */
	public abstract boolean getMhlCbusStatus();

	/**
	 * get the current graphic mode
	 * @return true success boot tv false not boot tv
	 */
	public abstract boolean getGraphicMode();

	/**
	 * set the boot source
	 * @return int
	 */
	public abstract int setBootSource(int boot_source);

	/**
	 * get the BootSource
	 * @return int
	 */
	public abstract int getBootSource();

	/**
	 *get IsMHLPortInUse
	 * @return boolean
	 */
	public abstract boolean isMHLPortInUse();
	/**
	 *get MHL signal status
	 * @return int
	 */
	public abstract int getMhlSignalStatus();

	/**
	 *set ScartInput 
	 * @return int
	 */
	public abstract int setScartInput(int scartInput);

	/**
	 *get ScartInput 
	 * @return int
	 */
	public abstract int getScartInput();

	/**
	 *get Scart previous  Source 
	 * @return int
	 */
	public abstract int getScartPreSource();

	/**
	 *isTTXAvailable 
	 * @return boolean
	 */
	public abstract boolean isTTXAvailable();

	/**
	 *setTTXSurface
	 * @return int
	 */
	public abstract int setTTXSurface(Surface surface);

	/**
	 *setTTXSurface
	 * @param holder
	 * @return int
	 */
	public abstract int setTTXSurface(SurfaceHolder holder);

	/**
	 *isTTXVisible
	 * @return boolean
	 */
	public abstract boolean isTTXVisible();

	/**
	 *showTTX
	 * @param enable
	 * @return int
	 */
	public abstract int showTTX(int enable);

	/**
	 *getTTXLanguage
	 * @return int
	 */
	public abstract int getTTXLanguage();

	/**
	 *setTTXLanguage
	 * @param language
	 * @return int
	 */
	public abstract int setTTXLanguage(int language);

	/**
	 *setTTXCommand
	 * @param cmd
	 * @return int
	 */
	public abstract int setTTXCommand(int cmd);

	/**
	 *show subtitle
	 * @return int
	 */
	public abstract int showSubtitle();

	/**
	 * Both values go in one call, so this method cannot change the left/right choice without also
	 * passing viewModeDisp. The result is an int, like the other setters here.
	 */
	public abstract int setDisplayOnLeft(boolean isDisplayOnLeft, int viewModeDisp);
}
