/*
 * Holds a context, home config, optional language tips, server time, position and up to three
 * nullable player views in one data class.
 */
package com.galvonex.zhtv.lan.bean

import android.content.Context
import com.galvonex.zhtv.lan.view.HomeVideoView
import com.galvonex.zhtv.lan.view.VLCVideoView
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView

/**
 * Unpassed player views stay null; hasVideo also defaults to null, not false, so "not given"
 * differs from false.
 */
data class MenuLockActivityData(
    val context: Context,
    val config: IntroduceAndHomeBean,
    val languageBean: ActivityLanguage.HomeDownloadTipBean?,
    val serverTime: Long,
    val position: Int,
    val hasVideo: Boolean? = null,
    val ijkVideoView: IjkVideoView? = null,
    val myVideoView: HomeVideoView? = null,
    val vlcVideoView: VLCVideoView? = null
)
