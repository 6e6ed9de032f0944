package com.galvonex.zhtv.lan.bean

/**
 * 歌词
 */
data class Lyric(
    val time: Long,
    val text: String,
    //一行歌词的宽度
    var textWidth: Float = 0.0f,
    //一行歌词宽度  的一半
    var textCenterWidth: Float = 0.0f
)
