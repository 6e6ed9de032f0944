/*
 * Mutable record of a time string with integer start and end values.
 */
package com.galvonex.zhtv.lan.bean

data class PowerControlBean(
    var time: String,
    var start: Int,
    var end: Int,
)
