/*
 * Describes one washer entry, with an id, name, status, type and color that may each be null.
 */
package com.galvonex.zhtv.lan.bean

data class WasherItem(
    val id: String?,
    val name: String?,
    val status: String?,
    val type: String?,
    val color: String?
)
