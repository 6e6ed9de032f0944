/*
 * Immutable pair of a non-null id and a name.
 */
package com.galvonex.zhtv.lan.bean

data class OtherLiveListBean(
    val id: String,
    val name: String
)
