/*
 * Carries a name plus a nullable list of MonitorItemBean name and url entries.
 */
package com.galvonex.zhtv.lan.bean

data class MonitorResponse(
    val name: String?,
    val list: List<MonitorItemBean>?
)
