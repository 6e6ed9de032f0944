/*
 * Empty class with no fields or behavior; only its type carries meaning.
 */
package com.galvonex.zhtv.lan.event

class InstallAppEvent {
}
