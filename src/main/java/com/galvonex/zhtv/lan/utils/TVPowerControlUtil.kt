package com.galvonex.zhtv.lan.utils

import android.app.Activity
import android.content.Intent
import com.galvonex.zhtv.lan.activity.control.PowerControlActivity
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.PowerControlStatus

/**
 * 电视开关机管控：登录数据中 is_shutdown_control == 1 时启用；管控页面存在期间为管控中。
 */
object TVPowerControlUtil {
    private var needControl = false
    private var controlling = false
    // 管控画面的图片与轮播间隔：登录数据中没有对应字段，保持为空
    private val controlBanner: List<String>? = null
    private const val controlBannerDelay = 0

    fun init(bean: IntroduceAndHomeBean) {
        needControl = bean.is_shutdown_control == 1
    }

    fun getControlStatus(): PowerControlStatus = PowerControlStatus(needControl, needControl && controlling)

    fun setControlling(controlling: Boolean) {
        this.controlling = controlling
    }

    fun getControlBanner(): List<String>? = controlBanner

    fun getControlBannerDelay(): Int = controlBannerDelay

    @JvmStatic
    fun startPowerControl(activity: Activity) {
        activity.startActivity(Intent(activity, PowerControlActivity::class.java))
    }
}
