/*
 * Holds the localized home-screen text: a date format, Wi-Fi and room titles, remote-key labels,
 * and temperature and weather tips.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each snake_case JSON key to its property. The two language code properties
 * carry no annotation, so their field names are used as keys; they are var so they can be set
 * after parsing.
 */
data class HomeLanguageBean(
    @SerializedName("date_format")
    val dateFormat:String?,

    @SerializedName("wifi_title")
    val wifiTitle:String?,

    @SerializedName("wifi_pwd_title")
    val wifiPwdTitle:String?,

    @SerializedName("room_title")
    val roomTitle:String?,

    @SerializedName("key_orientation")
    val keyOrientation:String?,

    @SerializedName("key_ok")
    val keyOk:String?,

    @SerializedName("key_back")
    val keyBack:String?,

    @SerializedName("key_tel")
    val keyTel:String?,

    @SerializedName("tip_temperature")
    val tipTemperature:String?,

    @SerializedName("tip_weather")
    val tipWeather:String?,

    override var languageCode:String?,
    override var languageAreaCode:String?,
) :LanguageConfig
