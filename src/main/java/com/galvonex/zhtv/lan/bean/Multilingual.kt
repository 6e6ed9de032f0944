/*
 * Holds one language's text bundle, split into one section per screen or menu and filled by Gson
 * from JSON. Most sections read the snake_case key named in @SerializedName. Lang, country, common
 * and permission read keys equal to their own property names. Every field is nullable, so a
 * section missing from the JSON stays null and must be checked before use.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class Multilingual(
    val lang: String?,
    val country: String?,
    val common: CommonLanguageBean?,
    @SerializedName("video_setting")
    val videoSetting: VideoSettingLanguageBean?,
    val permission: PermissionLanguageBean?,
    @SerializedName("launcher_activity")
    val launcherLanguage: LauncherLanguageBean?,
    @SerializedName("welcome_activity")
    val welcomeLanguage: WelcomeLanguageBean?,
    @SerializedName("home_activity")
    val homeLanguage: HomeLanguageBean?,
    @SerializedName("family_activity")
    val familyLanguage: FamilyLanguage?,
    @SerializedName("home_menu")
    val homeMenu: HomeMenuLanguage?,
    @SerializedName("live_activity")
    val liveLanguage: LiveLanguageBean?,
    @SerializedName("video_activity")
    val vodVideoLanguage: VodVideoLanguageBean?,
    @SerializedName("vod_activity")
    val vodLanguage: VodLanguageBean?,
    @SerializedName("setting_activity")
    val settingLanguage: SettingLanguageBean?,
    @SerializedName("menu_wake")
    val menuWake: MenuWakeLanguage?,
    @SerializedName("menu_music")
    val menuMusic: MusicLanguage?,
    @SerializedName("menu_feedback")
    val menuFeedback: FeedbackLanguage?,
    @SerializedName("menu_introduce")
    val menuIntroduce: IntroduceLanguage?
)
