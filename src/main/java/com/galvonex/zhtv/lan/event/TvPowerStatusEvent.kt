/*
 * Holds one Boolean isPower, which is false when no argument is given.
 */
package com.galvonex.zhtv.lan.event

class TvPowerStatusEvent(val isPower: Boolean = false) {
}
