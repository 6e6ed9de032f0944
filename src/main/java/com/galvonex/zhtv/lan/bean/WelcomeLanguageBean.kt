package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * 欢迎页语言配置
 *
 * @param btnLanguage1 KEY 为“btn_language1”
 * @param btnLanguage2 KEY 为“btn_language2”
 * @param keyOrientation KEY 为“key_orientation”
 * @param keyOk KEY 为“key_ok”
 * @param keyRoom KEY 为“key_room”
 * @param pressOkEnter KEY 为“press_ok_enter”
 * @param callPhone KEY 为“call_phone”
 * @param signerTitle KEY 为“signer_title”
 * */
data class WelcomeLanguageBean(
    @SerializedName("btn_language1")
    val btnLanguage1: String?,
    @SerializedName("btn_language2")
    val btnLanguage2: String?,
    @SerializedName("key_orientation")
    val keyOrientation: String?,
    @SerializedName("key_ok")
    val keyOk: String?,
    @SerializedName("key_room")
    val keyRoom: String?,
    @SerializedName("press_ok_enter")
    val pressOkEnter: String?,
    @SerializedName("call_phone")
    val callPhone: String?,
    @SerializedName("signer_title")
    val signerTitle: String?,
    override var languageCode: String?,
    override var languageAreaCode: String?,
) : LanguageConfig {
}
