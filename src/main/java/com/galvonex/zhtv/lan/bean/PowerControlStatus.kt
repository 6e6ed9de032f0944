/*
 * Immutable status whose defaults are needControl false, isControlling false and nextTime -1.
 */
package com.galvonex.zhtv.lan.bean

data class PowerControlStatus(val needControl: Boolean = false, val isControlling: Boolean = false, val nextTime: Int = -1)
