/*
 * Holds one integer type code, with no other state or behavior.
 */
package com.galvonex.zhtv.lan.event

class PlayMusicControlEvent(val type: Int) {
}
