/*
 * Holds video-setting text values that Gson fills from JSON, matching each field to the snake_case
 * key in its SerializedName annotation.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class VideoSettingLanguageBean(
  @SerializedName("video_decode")
  val videoDecode: String?,
  @SerializedName("aspect_ratio")
  val aspectRatio: String?,
  @SerializedName("play_speed")
  val playSpeed: String?,
  @SerializedName("text_speed")
  val textSpeed: String?,
  @SerializedName("decode_way")
  val decodeWay: ArrayList<String>?,
  @SerializedName("scale_ratio_auto")
  val scaleRatioAuto: String?,
  @SerializedName("scale_ratio_center")
  val scaleRatioCenter: String?,
  @SerializedName("scale_ratio_original")
  val scaleRatioOriginal: String?,
  @SerializedName("scale_ratio_full")
  val scaleRatioFull: String?
)
