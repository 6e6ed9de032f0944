/*
 * Holds the launcher screen's localized texts: ad countdown labels, login error messages, general
 * tips and the current-version label. Gson reads each one from the JSON key named in its
 * SerializedName annotation. Every text is a nullable String, so a key missing from the parsed
 * JSON leaves that field null, and callers need their own fallback. The class joins the
 * LanguageConfig contract through the overridden languageCode and languageAreaCode. Unlike the
 * read-only texts, these are vars, so they can be reassigned after the object is built.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * desc   : 启动页国际化文案
 */
data class LauncherLanguageBean(

    // 广告倒计时
    @SerializedName("ad_count_down")
    val adCountDown: String?,
    // 广告跳过倒计时
    @SerializedName("ad_jump_count_down")
    val adJumpCountDown: String?,
    // 登录错误信息
    @SerializedName("login_data_exception")
    val loginDataException: String?,
    @SerializedName("login_frequent_request")
    val loginFrequentRequest: String?,
    @SerializedName("login_auth_expired")
    val loginAuthExpired: String?,
    @SerializedName("login_unauthorized")
    val loginUnauthorized: String?,
    @SerializedName("login_request_fail")
    val loginRequestFail: String?,
    @SerializedName("login_data_parse_error")
    val loginDataParseError: String?,
    @SerializedName("login_no_access_permission")
    val loginNoAccessPermission: String?,
    @SerializedName("login_network_not_connected")
    val loginNetworkNotConnected: String?,
    @SerializedName("login_connection_timeout")
    val loginConnectionTimeout: String?,
    @SerializedName("login_domain_error")
    val loginDomainError: String?,
    @SerializedName("login_connect_server_error")
    val loginConnectServerError: String?,
    @SerializedName("login_connect_server_fail")
    val loginConnectServerFail: String?,
    @SerializedName("login_json_parse_error")
    val loginJsonParseError: String?,
    @SerializedName("login_no_data")
    val loginNoData: String?,
    @SerializedName("login_data_format_error")
    val loginDataFormatError: String?,
    @SerializedName("login_unknown_error")
    val loginUnknownError: String?,
    @SerializedName("login_not_found_home_page")
    val loginNotFoundHomePage: String?,
    @SerializedName("login_network_unavailable")
    val loginNetworkUnavailable: String?,

    // 一般提示
    @SerializedName("tip_sdk_mismatch")
    val tipSdkMismatch: String?,
    @SerializedName("tip_play_video_fail")
    val tipPlayVideoFail: String?,
    @SerializedName("tip_not_wifi_permission")
    val tipNotWifiPermission: String?,
    @SerializedName("tip_invalid_auth_code")
    val tipInvalidAuthCode: String?,
    @SerializedName("tip_auth_not_enough")
    val tipAuthNotEnough: String?,
    @SerializedName("tip_menu_empty")
    val tipMenuEmpty: String?,
    @SerializedName("tip_unable_open_browser")
    val tipUnableOpenBrowser: String?,
    @SerializedName("tip_open_fail")
    val tipOpenFail: String?,
    @SerializedName("text_current_version")
    val textCurrentVersion: String?,

    override var languageCode: String?,

    override var languageAreaCode: String?
) : LanguageConfig {

    // Forwards the array unchanged to the LanguageConfig implementation, so this bean handles
    // config exactly as the inherited method does.
    override fun setupConfig(config: Array<String>) {
        // No element of config is read or checked here, and an empty array is passed on as is.
        super.setupConfig(config)
    }
}
