/*
 * Maps one JSON object of display text onto a Kotlin data class through Gson, so each screen
 * label, button caption, tip and record-time phrase is read by its snake_case key. Every string is
 * nullable, so a key absent from the JSON leaves that property null and callers need their own
 * fallback text. The two language fields come from LanguageConfig and are mutable, so they can be
 * reassigned after parsing.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class VodLanguageBean(
    @SerializedName("menu_hot")
    val menuHot: String?,
    @SerializedName("menu_record")
    val menuRecord: String?,
    @SerializedName("menu_search")
    val menuSearch: String?,
    @SerializedName("tip_data_empty")
    val tipDataEmpty: String?,
    @SerializedName("tip_live_type_empty")
    val tipLiveTypeEmpty: String?,
    @SerializedName("which_episode")
    val whichEpisode: String?,
    @SerializedName("type_1")
    val type1: String?,
    @SerializedName("type_2")
    val type2: String?,
    @SerializedName("type_3")
    val type3: String?,
    @SerializedName("type_4")
    val type4: String?,
    @SerializedName("type_6")
    val type6: String?,
    @SerializedName("type_7")
    val type7: String?,
    @SerializedName("type_8")
    val type8: String?,
    @SerializedName("type_10")
    val type10: String?,
    @SerializedName("btn_play")
    val btnPlay: String?,
    @SerializedName("btn_resume_play")
    val btnResumePlay: String?,
    @SerializedName("label_time")
    val labelTime: String?,
    @SerializedName("label_area")
    val labelArea: String?,
    @SerializedName("label_director")
    val labelDirector: String?,
    @SerializedName("label_star")
    val labelStar: String?,
    @SerializedName("label_introduction")
    val labelIntroduction: String?,
    @SerializedName("label_episode")
    val labelEpisode: String?,
    @SerializedName("label_lecturer")
    val labelLecturer: String?,
    @SerializedName("label_photographer")
    val labelPhotographer: String?,
    @SerializedName("label_teaching_time")
    val labelTeachingTime: String?,
    @SerializedName("label_film_language")
    val labelFilmLanguage: String?,
    @SerializedName("label_teaching_duration")
    val labelTeachingDuration: String?,
    @SerializedName("label_film_type")
    val labelFilmType: String?,
    @SerializedName("tip_delete_all")
    val tipDeleteAll: String?,
    @SerializedName("tip_delete")
    val tipDelete: String?,
    @SerializedName("tip_delete_confirm")
    val tipDeleteConfirm: String?,
    @SerializedName("tip_delete_cancel")
    val tipDeleteCancel: String?,
    @SerializedName("btn_press_delete")
    val btnPressDelete: String?,
    @SerializedName("btn_clear")
    val btnClear: String?,
    @SerializedName("btn_back")
    val btnBack: String?,
    @SerializedName("search_input_hint")
    val searchInputHint: String?,
    @SerializedName("search_clear")
    val searchClear: String?,
    @SerializedName("search_backspace")
    val searchBackspace: String?,
    @SerializedName("search_back")
    val searchBack: String?,
    @SerializedName("search_result")
    val searchResult: String?,
    @SerializedName("search_empty")
    val searchEmpty: String?,
    @SerializedName("record_just_time")
    val recordJust: String?,
    @SerializedName("record_second_ago_time")
    val recordSecondAgo: String?,
    @SerializedName("record_minute_ago_time")
    val recordMinuteAgo: String?,
    @SerializedName("record_today_time")
    val recordToday: String?,
    @SerializedName("record_yesterday_time")
    val recordYesterday: String?,
    @SerializedName("record_no_data")
    val recordNoData: String?,
    override var languageCode: String?,
    override var languageAreaCode: String?
) : LanguageConfig
