/*
 * Carries a voice command's required service string plus optional channel, control, slot and app
 * data.
 */
package com.galvonex.zhtv.lan.bean

data class HisenseVoiceBean(
    val service:String,
    val channelInfo: ChannelInfo?,
    val controlInfo: ControlInfo?,
    val slot: List<Slot>?,
    val appInfo: AppInfo?
)
