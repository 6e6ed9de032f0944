/*
 * Holds a flat set of string values read from JSON with Gson, where each snake_case key is mapped
 * onto a camelCase property by its @SerializedName annotation.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class FamilyLanguage(
    @SerializedName("user_info")
    val userInfo: String?,

    val user: String?,

    val address: String?,

    val plan: String?,

    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("device_mac")
    val deviceMac: String?,

    @SerializedName("create_time")
    val createTime: String?,

    @SerializedName("expire_time")
    val expireTime: String?,

    @SerializedName("current_version")
    val currentVersion: String?,

    @SerializedName("device_model")
    val deviceModel: String?,

    @SerializedName("lock_title")
    val lockTitle: String?,

    @SerializedName("lock_input_hint")
    val lockInputHint: String?,

    @SerializedName("lock_btn")
    val lockBtn: String?,

    @SerializedName("lock_input_again_hint")
    val lockInputAgainHint: String?,

    @SerializedName("polling_browse_videos")
    val pollingBrowseVideos: String?,

    @SerializedName("polling_play_model")
    val pollingPlayModel: String?,

    @SerializedName("polling_no")
    val pollingNo: String?,

    @SerializedName("polling_time")
    val pollingTime: String?,

    @SerializedName("not_msg_record")
    val notMsgRecord: String?,

    @SerializedName("system_setting")
    val systemSetting: String?,

    val application: String?,

    @SerializedName("service_tel")
    val serviceTel: String?,

    @SerializedName("message_center")
    val messageCenter: String?,

    @SerializedName("user_center")
    val userCenter: String?,

    @SerializedName("tip_qrcode")
    val tipQrcode: String?
)
