/*
 * Wraps a washer data reply: an integer code, a nullable WasherDataBean payload, a message and two
 * ids.
 */
package com.galvonex.zhtv.lan.bean

data class WasherDataResponse(
    val code: Int,
    val data: WasherDataBean?,
    val msg: String?,
    val request_id: String?,
    val sequence_id: String?
)
