/*
 * Holds the localized text for a home menu screen, filled in by Gson from a JSON object whose keys
 * are given by each property's SerializedName annotation. The strings cover tips for errors when
 * opening or installing apps and loading menus, a service dialog, an APK download dialog and five
 * star-rating labels running from extremely poor to excellent.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a property null when its key is missing from the
 * JSON, so callers must supply their own fallback text. The unlocked property has no annotation,
 * so under Gson's default naming policy it is read from the key unlocked.
 */
data class HomeMenuLanguage(
    @SerializedName("tip_not_open_app")
    val tipNotOpenApp: String?,
    @SerializedName("tip_open_install_app_error")
    val tipOpenInstallAppError: String?,
    @SerializedName("tip_menu_data_empty")
    val tipMenuDataEmpty: String?,
    @SerializedName("tip_switch_source_error")
    val tipSwitchSourceError: String?,
    @SerializedName("tip_not_found_menu")
    val tipNotFoundMenu: String?,
    @SerializedName("tip_install_error")
    val tipInstallError: String?,
    @SerializedName("tip_not_sub_menu")
    val tipNotSubMenu: String?,
    val unlocked: String?,
    @SerializedName("service_title")
    val serviceTitle: String?,
    @SerializedName("service_content")
    val serviceContent: String?,
    @SerializedName("service_btn_send")
    val serviceBtnSend: String?,
    @SerializedName("service_btn_cancel")
    val serviceBtnCancel: String?,
    @SerializedName("service_send_success")
    val serviceSendSuccess: String?,
    @SerializedName("service_btn_confirm")
    val serviceBtnConfirm: String?,
    @SerializedName("tip_download_apk_title")
    val tipDownloadApkTitle: String?,
    @SerializedName("tip_download_apk_content")
    val tipDownloadApkContent: String?,
    @SerializedName("tip_download_apk_confirm")
    val tipDownloadApkConfirm: String?,
    @SerializedName("tip_download_apk_cancel")
    val tipDownloadApkCancel: String?,
    @SerializedName("tip_download_apk_progress")
    val tipDownloadApkProgress: String?,
    @SerializedName("tip_download_apk_error")
    val tipDownloadApkError: String?,
    @SerializedName("star_tip_get_data_error")
    val starTipGetDataError: String?,
    @SerializedName("star_extremely_poor")
    val starExtremelyPoor: String?,
    @SerializedName("star_poor")
    val starPoor: String?,
    @SerializedName("star_average")
    val starAverage: String?,
    @SerializedName("star_good")
    val starGood: String?,
    @SerializedName("star_excellent")
    val starExcellent: String?
)
