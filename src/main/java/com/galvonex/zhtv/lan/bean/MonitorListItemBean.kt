/*
 * Name and url default to null, so only type must be given when constructing.
 */
package com.galvonex.zhtv.lan.bean

data class MonitorListItemBean(
    val name:String?=null,
    val url:String?=null,
    val type:Int
)
