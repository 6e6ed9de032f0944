/*
 * Holds the localized text for a feedback screen: a title, four rating labels, an input hint, a
 * submit button label and a tip shown when the content is empty; every field is nullable, and the
 * language code pair comes from LanguageConfig.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * Only title has no SerializedName, so its JSON key is its field name.
 */
data class FeedbackLanguage(
    val title:String?,

    @SerializedName("appraise_super_great")
    val appraiseSuperGreat:String?,

    @SerializedName("appraise_great")
    val appraiseGreat:String?,

    @SerializedName("appraise_general")
    val appraiseGeneral:String?,

    @SerializedName("appraise_bad")
    val appraiseBad:String?,

    @SerializedName("input_hint")
    val inputHint:String?,

    @SerializedName("btn_commit")
    val btnCommit:String?,

    @SerializedName("tip_content_empty")
    val tipContentEmpty:String?,

    override var languageCode:String?,
    override var languageAreaCode:String?,
) : LanguageConfig
