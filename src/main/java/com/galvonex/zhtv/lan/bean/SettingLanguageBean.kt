/*
 * Holds one set of settings-screen text for one language, filled from JSON by Gson. Each
 * snake_case key in the JSON fills the camelCase property that names it in @SerializedName. For
 * example, the key "server_ip_title" fills serverIpTitle. The labels cover system settings, server
 * address entry, key behaviour, decoding, updates, install mode, cache clearing and device network
 * details. Two properties, languageCode and languageAreaCode, come from LanguageConfig and tag
 * which language and area the text belongs to. Callers read the strings directly and must handle
 * null for any entry.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class SettingLanguageBean(
    @field:SerializedName(value = "system_setting") val systemSetting: String?,
    @field:SerializedName(value = "server_address") val serverAddress: String?,
    @field:SerializedName(value = "label_weather_setting") val labelWeatherSetting: String?,
    @field:SerializedName(value = "label_live_aspect_ratio") val labelLiveAspectRatio: String?,
    @field:SerializedName(value = "label_left_right_key") val labelLeftRightKey: String?,
    @field:SerializedName(value = "label_up_down_key") val labelUpDownKey: String?,
    @field:SerializedName(value = "label_home_decode") val labelHomeDecode: String?,
    @field:SerializedName(value = "label_vod_decode") val labelVodDecode: String?,
    @field:SerializedName(value = "label_advance_setting") val labelAdvanceSetting: String?,
    @field:SerializedName(value = "label_system_update") val labelSystemUpdate: String?,
    @field:SerializedName(value = "label_boot_listener") val labelBootListener: String?,
    @field:SerializedName(value = "label_apk_install") val labelApkInstall: String?,
    @field:SerializedName(value = "label_scan_change_room") val labelScanChangeRoom: String?,
    @field:SerializedName(value = "label_about_machine") val labelAboutMachine: String?,

    @field:SerializedName(value = "label_clear_cache") val labelClearCache: String?,
    @field:SerializedName(value = "label_clear_cache_hint") val labelClearCacheHint: String?,

    @field:SerializedName(value = "click_set") val clickSet: String?,
    @field:SerializedName(value = "click_update") val clickUpdate: String?,

    @field:SerializedName(value = "left_right_key_switch_source") val leftRightKeySwitchSource: String?,
    @field:SerializedName(value = "left_right_key_switch_voice") val leftRightKeySwitchVoice: String?,

    @field:SerializedName(value = "up_switch_channel_next") val upSwitchChannelNext: String?,
    @field:SerializedName(value = "down_switch_channel_next") val downSwitchChannelNext: String?,

    @field:SerializedName(value = "close_fun") val closeFun: String?,
    @field:SerializedName(value = "open_fun") val openFun: String?,

    @field:SerializedName(value = "install_way_system") val installWaySystem: String?,
    @field:SerializedName(value = "install_way_silent") val installWaySilent: String?,

    @field:SerializedName(value = "scan_change_room_enter") val scanChangeRoomEnter: String?,

    @field:SerializedName(value = "current_version") val currentVersion: String?,

    @field:SerializedName(value = "tip_not_found_system_setting") val tipNotFoundSystemSetting: String?,

    @field:SerializedName(value = "tip_not_update") val tipNotUpdate: String?,
    @field:SerializedName(value = "tip_update_title") val tipUpdateTitle: String?,
    @field:SerializedName(value = "tip_update_content") val tipUpdateContent: String?,
    @field:SerializedName(value = "tip_update_btn_download") val tipUpdateBtnDownload: String?,
    @field:SerializedName(value = "tip_update_btn_cancel") val tipUpdateBtnCancel: String?,
    @field:SerializedName(value = "tip_not_open_app") val tipNotOpenApp: String?,
    @field:SerializedName(value = "tip_app_package_name_empty") val tipAppPackageNameEmpty: String?,

    @field:SerializedName(value = "server_ip_title") val serverIpTitle: String?,
    @field:SerializedName(value = "server_ip_sub_title") val serverIpSubTitle: String?,
    @field:SerializedName(value = "server_ip_input_hint") val serverIpInputHint: String?,
    @field:SerializedName(value = "server_standby_ip_input_hint") val serverStandbyIpInputHint: String?,
    @field:SerializedName(value = "server_ip_room_hint") val serverIpRoomHint: String?,
    @field:SerializedName(value = "server_ip_btn") val serverIpBtn: String?,
    @field:SerializedName(value = "server_ip_empty_hint") val serverIpEmptyHint: String?,
    @field:SerializedName(value = "server_ip_error") val serverIpError: String?,

    @field:SerializedName(value = "tip_rebooting") val tipRebooting: String?,
    @field:SerializedName(value = "tip_querying") val tipQuerying: String?,

    @field:SerializedName(value = "device_title") val deviceTitle: String?,
    @field:SerializedName(value = "device_basic_info_title") val deviceBasicInfoTitle: String?,
    @field:SerializedName(value = "device_basic_model") val deviceBasicModel: String?,
    @field:SerializedName(value = "device_basic_mac") val deviceBasicMac: String?,
    @field:SerializedName(value = "device_basic_wireless_mac") val deviceBasicWirelessMac: String?,
    @field:SerializedName(value = "device_basic_version") val deviceBasicVersion: String?,
    @field:SerializedName(value = "device_wireless_info_title") val deviceWirelessInfoTitle: String?,
    @field:SerializedName(value = "device_wired_info_title") val deviceWiredInfoTitle: String?,

    @field:SerializedName(value = "device_ip") val deviceIp: String?,
    @field:SerializedName(value = "device_net_mask") val deviceNetMask: String?,
    @field:SerializedName(value = "device_default_gateway") val deviceDefaultGateway: String?,
    @field:SerializedName(value = "device_dns") val deviceDns: String?,

    override var languageCode: String?,
    override var languageAreaCode: String?
) : LanguageConfig
