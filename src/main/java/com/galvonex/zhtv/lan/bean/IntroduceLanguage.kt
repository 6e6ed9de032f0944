/*
 * Holds nullable localized strings parsed by Gson, where @SerializedName maps snake_case JSON keys
 * and title matches directly.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * The two language fields are var so LanguageConfig.setupConfig can assign them.
 */
data class IntroduceLanguage(
    @SerializedName("key_orientation")
    val keyOrientation:String?,
    @SerializedName("key_ok")
    val keyOk:String?,
    @SerializedName("key_room")
    val keyRoom:String?,
    val title:String?,
    @SerializedName("learn_more")
    val learnMore:String?,
    override var languageCode:String?,
    override var languageAreaCode:String?
):LanguageConfig
