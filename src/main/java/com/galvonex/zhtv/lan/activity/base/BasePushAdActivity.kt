/*
 * Base for screens that show a pushed advert and must close on request. Each instance registers
 * with the default EventBus in onCreate and unregisters in onDestroy. A ClosePushEvent, delivered
 * on the main thread, calls the subclass's onClosePushAd to stop its content and then finishes the
 * activity.
 */
package com.galvonex.zhtv.lan.activity.base

import android.os.Bundle

import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.event.ClosePushEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe 推送广告界面基类：收到关闭推送事件时停止广告并关闭界面
 */
abstract class BasePushAdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册监听
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * 关闭推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePush(event: ClosePushEvent?) {
        onClosePushAd()
        finish()
    }

    /**
     * 停止推送的广告
     */
    abstract fun onClosePushAd()
}
