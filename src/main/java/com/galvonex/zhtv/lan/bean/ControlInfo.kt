/*
 * Immutable record pairing a key code and value with display text, action, flag and offset.
 */
package com.galvonex.zhtv.lan.bean

data class ControlInfo(
    val keyPara1: String,
    val keyCode: Int,
    val keyValue: String,
    val executeFlag: Int,
    val showText: String,
    val action: String,
    val keyOffset: Int
)
