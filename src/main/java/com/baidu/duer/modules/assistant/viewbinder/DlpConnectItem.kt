/*
 * Holds one speaker row's name, connection state and whether it has focus.
 */
package com.baidu.duer.modules.assistant.viewbinder

data class DlpConnectItem(val speakerName: String, val isConnected: Boolean, val isFocus: Boolean)
