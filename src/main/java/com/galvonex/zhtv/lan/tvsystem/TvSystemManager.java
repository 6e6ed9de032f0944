/*
 * Contract for TV volume, mute, power, screen state and input source, implemented by
 * NormalTvSystemManager and vendor subclasses and chosen by TvSystemManagerUtil.
 */
package com.galvonex.zhtv.lan.tvsystem;

import android.content.Context;

public interface TvSystemManager<T> {

    /**
     * 获取当前音量
     */
    int getCurrentVolume();

    /**
     * 获取最大音量
     */
    int getMaxVolume();

    /**
     * 增大音量
     */
    void increaseTvVolume();

    /**
     * 判断屏幕状态
     */
    boolean isScreenOn(Context context);

    /**
     * 开机
     */
    void powerOn(Context context);

    /**
     * 降低音量
     */
    void reduceTvVolume();

    /**
     * 恢复音量
     */
    int restoreTvVolume(int volume);

    /**
     * 设置当前信号源
     */
    void setCurrentInputSource(Context context, String inputSource);

    /**
     * 设置开机信号源
     */
    void setStartupInputSource(Context context);

    /**
     * 设置静音
     */
    void setTvMute(boolean isMute);

    /**
     * 设置音量百分比
     */
    int setTvPercentVolume(int volume);

    /**
     * 设置音量大小
     */
    void setTvVolume(int volume);

    /**
     * 待机
     */
    void standbyMode(Context context);

    /**
     * T is the vendor handle type; HisenseTvSystemManager returns its HotelSystemManager,
     * NormalTvSystemManager an Object from TvSystemBridge.
     */
    T getSystemManagerInstance();
}
