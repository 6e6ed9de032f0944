package com.selnelor.dtv;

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
import com.huawei.dtv.LocalDTV;

/**
* 获取或设置DTV模块各部件的接口
*/
public abstract class DTV {
    /**
	 * 电视系统
	 */
    public enum EnDtvSystem{
        /**
         * DVB_STANDARD and ATSC_STANDARD are the only two systems setDtvSystem can be given as a
         * type.
         */
        DVB_STANDARD,
        ATSC_STANDARD    
    }

    /**
     * This is a compile-time constant of the Java layer and does not depend on the native stack.
     * getStackVersion reports the stack side separately.
     */
    public static final String JAVA_API_VERSION = "v1.0.4.0";
    // 同步锁对象
    protected static Object lock = new Object();

    /**
     * Like the other int-returning calls here, the documented convention is 0 for success and any
     * other value for failure. unPrepareDTV is its counterpart.
     */
    public abstract int prepareDTV();
    public abstract int unPrepareDTV();

    /**
     * 获取DTV实例
     * @param name 配置文件名
     * @return DTV实例
     */
    public static final DTV getInstance(String name) {
    	// Construction is handed to LocalDTV, and name is passed through unchanged as the
    	// configuration file name. Whether repeated calls share one instance is decided there.
    	return LocalDTV.getDTVInstance(name);
    }

    /**
     * 获取java api版本号
     * @return java api版本号
     */
    public static String getJavaAPIVersion(){
        // This is static, so the Java API version can be read before any DTV instance exists.
        return JAVA_API_VERSION;
    }

    /**
     * 获取stack版本号
     * @return stack版本号
     */
    public abstract String getStackVersion();

    /**
     * Registers listener for a single eventType, together with an int userData value.
     */
    public abstract void subScribeEvent(int eventType, IDTVListener listener,
            int userData);

    /**
     * Takes only the event type, so it cannot name a particular listener. Use the two-argument
     * form to target one listener.
     */
    public abstract void unSubScribeEvent(int eventType);

    /**
     * This overload also names the listener to remove for this event type.
     */
    public abstract void unSubScribeEvent(int eventType, IDTVListener id);

    /**
     * Returns no status, unlike unPrepareDTV, so a failure here is not reported to the caller.
     */
    public abstract void release();

    /**
     * Dtv的CiManager
     * @return CiManager对象
     */
    public abstract CiManager getCiManager();

    public abstract CIPlus getCIPlus();
    
    /**
     * Digital channels come from this manager. Analog channels come from getAtvChannelManager and
     * are typed as AnalogChannel.
     */
    public abstract ChannelManager getChannelManager();

    public abstract AtvChannelManager getAtvChannelManager();

    public abstract PlayerManager getPlayerManager();

    /**
     * (PVR&TimeShift)Record manager
     * @return 
     */
    public abstract RecorderManager getRecordManager();

    /**
     * get pvr file player(transcode) 
     * @return 
     */
    public abstract PVRFilePlayer getPVRFilePlayer();

    /**
     * get pvr file  manager
     * @return PVRFileManager 对象
     */
    public abstract PVRFileManager getPVRFileManager();
    
    /**
     * 播控管理器
     * @return ParentalControlManager 对象
     */
    public abstract ParentalControlManager getParentalControlManager();

    public abstract EPG getEPG();

    public abstract ClosedCaptionManager getCCManager();
    
    public abstract OTA getOTA();

    //**************DTV Config**************

    /**
     * DTV配置
     * @return DTVConfig
     */
    public abstract DTVConfig getConfig();

    /**
     * 设置dvb_standard
     * @param dvb_standard
     * @return 0 success ,otherwise failure.
     */
    public abstract int setDtvSystem(EnDtvSystem dvb_standard);
    
    /**
     * 获取DVB STANDARD
     * @return EnDtvSystem
     */
    public abstract EnDtvSystem getDtvSystem();
    /**
     * 设置国家
     * @param countryStr
     * @return 0 success ,otherwise failure.
     */
    public abstract int setCountry(String countryStr);

    /**
     * 获取国家
     * @return Country
     */
    public abstract String getCountry();

    /**
     * 设置区域代码
     * @param areaCode
     * @return 0 success ,otherwise failure.
     */
    public abstract int setAreaCode(int areaCode);

    /**
     * 获取区域代码
     * @return 区域代码
     */
    public abstract int getAreaCode();

    /**
     * OSD语言选择
     * @param languageCode
     * @return 0 success ,otherwise failure.
     */
    public abstract int setSysLang(String languageCode);

    /**
     * get OSD languague code
     * @return OSD language code
     */
    public abstract String getSysLang();

    /**
     * 设置蓝屏
     * @param enable
     * @return 0 success ,otherwise failure.
     */
    public abstract int setScreenBlueEnable(boolean enable);

    /**
     * 获取蓝屏
     * @return blue Screen Enable
     */
    public abstract boolean getScreenBlueEnable();
    
    /**
     * 切换待机
     * @return 0 success ,otherwise failure.
     */
    public abstract int onStandby();
    
    /**
     * 每次切换待机后重新启动时，需要调用
     * @return 0 success ,otherwise failure.
     */
    public abstract int onWakeup();
    
    /**
     * DTV系统注销内存
     * @return 0 success ,otherwise failure.
     */
    public abstract int releaseDTVMem();
    
    /**
     * DTV系统注册内存
     * @return 0 success ,otherwise failure.
     */
    public abstract int resumeDTVMem();

    /**
     * 获取硬件管理器
     * @return 硬件管理器对象
     * @see HardwareManager
     */
    public abstract HardwareManager getHWManager();
    
    /**
     * 切换无码流时Tuner fakelock接口
     * @param isFenkeLock true/false
     * @return 0 success ,otherwise failure.
     */
    public abstract int setFeFakeMode(boolean isFenkeLock);
    
    /**
     * networkm
     * @return NetworkManager
     */
    public abstract NetworkManager getNetworkManager();
    
    /**
     * bookm
     * @return BookManager
     */
    public abstract BookManager getBookManager();
    
    /**
     * 启动注入
     * @param uri
     * @return
     */
    public abstract int startInject(String uri);
    
    /**
     * 停止注入
     * @return
     */
    public abstract int stopInject();
}
