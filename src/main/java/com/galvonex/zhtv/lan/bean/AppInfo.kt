/*
 * A nullable pair of app name and action, kept intact through code shrinking.
 */
package com.galvonex.zhtv.lan.bean

import androidx.annotation.Keep

@Keep
data class AppInfo(
    val appname: String?,
    val action: String?
)
