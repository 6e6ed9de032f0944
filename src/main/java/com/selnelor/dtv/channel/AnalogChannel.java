package com.selnelor.dtv.channel;

/**
* 模拟频道
*/
public abstract class AnalogChannel extends Channel {
    /**
     * 当前色彩制式生效
     * 
     * @return 返回当前色彩制式
     * @see EnTvColorSystem
     */
    public abstract int getColorSystem();
    
    /**
     * 用户设置的色彩制式，主要为了处理自动情况
     * 
     * @return 返回当前色彩制式
     * @see EnTvColorSystem
     */
    public abstract int getOriginalColorSystem();

    /**
     * 设置色彩制式
     * 
     * @param colorSystem 色彩制式
     * @see EnTvColorSystem
     */
    public abstract int setColorSystem(int colorSystem);

    /**
     * 获取音频制式
     * 
     * @return 返回当前音频模式
     * @see EnTvAudioMode
     */
    public abstract int getAudioSystem();

    /**
     * 设置音频制式
     * 
     * @param audioSystem 音频制式
     * @see EnTvAudioMode
     */
    public abstract int setAudioSystem(int audioSystem);

    /**
     * 获取mts模式
     * 
     * @return 返回当前mts模式
     * @see EnMts 
     */
    public abstract int getMtsMode();

    /**
     * 设置mts模式
     * 
     * @param mtsMode mts模式
     * @see EnMts
     */
    public abstract int setMtsMode(int mtsMode);

    /**
     * AFT 是否当前生效中
     * 
     * @return true/false
     */
    public abstract boolean isAFTEnable();
    
    /**
     * 打开或关闭AFT
     * 
     * @param enable TRUE:打开  FALSE:关闭
     */
    public abstract int enableAFT(boolean enable);
}
