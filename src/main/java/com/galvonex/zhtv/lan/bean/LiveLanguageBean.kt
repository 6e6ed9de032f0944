/*
 * Holds one language's set of UI text strings and is built from JSON by Gson. Each @SerializedName
 * maps a snake_case key onto a nullable String property, so a key missing from the JSON leaves
 * that text null. The two language code properties come from LanguageConfig and have no
 * annotation, so Gson reads them under their own property names. They are var, so they can also be
 * assigned after parsing.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover every constructor property, including both mutable
 * codes. Changing a code after the object is used as a map key or set element therefore changes
 * its hash.
 */
data class LiveLanguageBean(
    @SerializedName("bottom_tip_select")
    val bottomTipSelect: String?,   //底部选择提示
    @SerializedName("bottom_tip_confirm")
    val bottomTipConfirm: String?,  //确认提示
    @SerializedName("bottom_tip_back")
    val bottomTipBack: String?, //返回提示
    @SerializedName("channel_all_program")
    val channelAllProgram: String?, //频道界面左上角全部节目提示
    @SerializedName("channel_program_list")
    val channelProgramList: String?,    //频道界面右上角节目列表
    @SerializedName("channel_group")
    val channelGroup: String?,  //频道界面左上角分组
    @SerializedName("channel_look_back")
    val channelLookBack: String?,   //频道下右上角回看
    @SerializedName("channel_not_started")
    val channelNotStarted: String?, //频道界面右上角未开始
    @SerializedName("encryption_title")
    val encryptionTitle: String?,   //加密互动应用启动窗口
    @SerializedName("encryption_input_hint")
    val encryptionInputHint: String?,   //输入密码提示
    @SerializedName("encryption_input_again_hint")
    val encryptionInputAgainHint: String?,   //再次输入密码提示
    @SerializedName("encryption_button")
    val encryptionButton: String?,  //输入密码按钮
    @SerializedName("lock_title")
    val lockTitle: String?, //控制面板设置弹窗
    @SerializedName("lock_input_hint")
    val lockInputHint: String?, //控制面板设置弹窗输入密码
    @SerializedName("lock_button")
    val lockButton: String?,    //控制面板设置弹窗解锁
    @SerializedName("tip_get_channel_empty")
    val tipGetChannelEmpty: String?,    //获取不到频道信息
    @SerializedName("tip_enter_time_shifting")
    val tipEnterTimeShifting: String?,  //进入时移回放
    @SerializedName("tip_time_shifting_btn_left")
    val tipTimeShiftingBtnLeft: String?,    //时移提示按钮
    @SerializedName("tip_time_shifting_btn_right")
    val tipTimeShiftingBtnRight: String?,   //时移提示出错返回按钮
    @SerializedName("tip_live_data_empty")
    val tipLiveDataEmpty: String?,  //获取不到直播数据
    @SerializedName("tip_not_found_command")
    val tipNotFoundCommand: String?,    //无效的指令
    @SerializedName("epg_empty")
    val epgEmpty: String?,  //频道下对应的epg数据无返回
    override var languageCode: String?,
    override var languageAreaCode: String?
) : LanguageConfig
