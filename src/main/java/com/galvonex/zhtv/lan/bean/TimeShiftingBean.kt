/*
 * Holds a time value with optional text, plus a mutable exit flag and preview bitmap.
 */
package com.galvonex.zhtv.lan.bean

import android.graphics.Bitmap

data class TimeShiftingBean(
  var x: Int,
  val time: Int,
  val timeStr: String = "",
  var isExit: Boolean = false,
  var preImage: Bitmap? = null
)
