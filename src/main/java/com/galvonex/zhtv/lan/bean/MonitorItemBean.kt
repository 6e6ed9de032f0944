/*
 * Pairs a name with a url; unlike name, url can be reassigned.
 */
package com.galvonex.zhtv.lan.bean

data class MonitorItemBean(
    val name: String?,
    var url: String?
)
