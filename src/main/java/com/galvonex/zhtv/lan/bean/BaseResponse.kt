/*
 * Response envelope with an int code, a nullable T payload and a nullable message.
 */
package com.galvonex.zhtv.lan.bean

import androidx.annotation.Keep

@Keep
data class BaseResponse<out T>(val code: Int, val data: T?, val msg: String?)
