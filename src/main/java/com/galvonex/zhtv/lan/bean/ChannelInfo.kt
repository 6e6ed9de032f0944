/*
 * A channel record with four non-null strings, and @Keep preserves its field names.
 */
package com.galvonex.zhtv.lan.bean

import androidx.annotation.Keep

@Keep
data class ChannelInfo(
    val netChannelId: String,
    val pagepara: String, //换台链接
    val channelName: String, //网络电台名
    val netChannelName: String //默认加地址名
)
