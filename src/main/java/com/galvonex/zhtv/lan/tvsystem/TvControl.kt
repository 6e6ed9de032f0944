/*
 * Wraps a TvSystemManager in static calls for power, volume, mute and screen-state queries; the
 * manager is taken lazily from the application context on first use. Every call that changes the
 * volume first copies the manager's current volume into lastVolume, the one level that
 * restoreTvVolume returns to. The power calls do nothing when Utils.getApp() returns null.
 */
package com.galvonex.zhtv.lan.tvsystem

import android.content.Context
import com.galvonex.zhtv.lan.utils.Utils

/**
 * 电视系统控制工具
 *
 * 本类封装了对电视系统进行管理的各项操作，包括开机、待机、音量调节、屏幕状态查询
 *
 */
object TvControl {
    // 延迟初始化电视系统管理器实例
    private val tvSystemManager: TvSystemManager<Any> by lazy {
        TvSystemManagerUtil.getTvSystemManager(Utils.getApp())
    }
    // 上一次音量值，用于恢复操作
    private var lastVolume: Int = 0

    /**
     * 应用启动时执行开机操作
     */
    @JvmStatic
    fun appPowerOn() {
        Utils.getApp()?.let {
            tvSystemManager.powerOn(it)
        }
    }

    /**
     * 应用关闭时进入待机模式
     */
    @JvmStatic
    fun appShutdown() {
        Utils.getApp()?.let {
            tvSystemManager.standbyMode(it)
        }
    }

    /**
     * 获取当前电视音量
     * @return 当前音量值
     */
    @JvmStatic
    fun getCurrentVolume(): Int {
        return tvSystemManager.currentVolume
    }

    /**
     * 获取最大音量值
     * @return 最大可设置的音量值
     */
    @JvmStatic
    fun getMaxVolume(): Int {
        return tvSystemManager.maxVolume
    }

    /**
     * 增加电视音量
     */
    @JvmStatic
    fun increaseTvVolume() {
        // The snapshot is taken before the change, so lastVolume holds the level from just before
        // this step.
        recordLastVolume()
        tvSystemManager.increaseTvVolume()
    }

    /**
     * 检查屏幕是否开启
     * @param context 上下文
     * @return true表示屏幕已开启，false表示屏幕关闭
     */
    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        return tvSystemManager.isScreenOn(context)
    }

    /**
     * 记录当前音量值用于后续恢复操作
     */
    @JvmStatic
    fun recordLastVolume() {
        lastVolume = tvSystemManager.currentVolume
    }

    /**
     * 降低电视音量
     */
    @JvmStatic
    fun reduceTvVolume() {
        recordLastVolume()
        tvSystemManager.reduceTvVolume()
    }

    /**
     * 恢复到上一次记录的音量
     */
    @JvmStatic
    fun restoreTvVolume() {
        // lastVolume is read before recordLastVolume overwrites it, so a restore swaps the two
        // levels. For example, after a reduce from 10 to 8, restore goes to 10 and stores 8, and a
        // second restore goes back to 8. Before any change is recorded, lv is 0.
        val lv = lastVolume
        recordLastVolume()
        tvSystemManager.restoreTvVolume(lv)
    }

    /**
     * 设置静音状态
     * @param isMute true开启静音，false关闭静音
     */
    @JvmStatic
    fun setTvMute(isMute: Boolean) {
        recordLastVolume()
        tvSystemManager.setTvMute(isMute)
    }

    /**
     * 根据百分比设置电视音量
     * @param percent 音量百分比
     * @return 电视系统管理器返回的结果
     */
    @JvmStatic
    fun setTvPercentVolume(percent: Int): Int {
        recordLastVolume()
        return tvSystemManager.setTvPercentVolume(percent)
    }

    /**
     * 设置电视音量
     * @param volume 目标音量值
     */
    @JvmStatic
    fun setTvVolume(volume: Int) {
        recordLastVolume()
        tvSystemManager.setTvVolume(volume)
    }
}
