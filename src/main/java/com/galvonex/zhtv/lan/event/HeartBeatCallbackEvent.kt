/*
 * Holds a data string plus a debug flag that defaults to false.
 */
package com.galvonex.zhtv.lan.event

class HeartBeatCallbackEvent(val data: String, val debug: Boolean = false)
