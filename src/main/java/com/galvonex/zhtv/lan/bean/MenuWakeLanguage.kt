/*
 * Holds a set of localized strings that Gson reads from JSON. Each property is filled from the
 * snake_case key named in its @SerializedName annotation, such as wake_title or wake_set_fail. The
 * strings cover labels, date and time units, button captions and set or cancel result messages.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable, so a translation missing a key can still be parsed. languageCode
 * and languageAreaCode implement LanguageConfig and have no annotation, so Gson matches them by
 * their property names, and they stay reassignable.
 */
data class MenuWakeLanguage(
    @SerializedName("wake_title")val wakeTitle: String?,
    @SerializedName("wake_confirm_reminder")val wakeConfirmReminder: String?,
    @SerializedName("wake_year")val wakeYear: String?,
    @SerializedName("wake_month")val wakeMonth: String?,
    @SerializedName("wake_day")val wakeDay: String?,
    @SerializedName("wake_content")val wakeContent: String?,
    @SerializedName("wake_hint")val wakeHint: String?,
    @SerializedName("wake_day_unit")val wakeDayUnit: String?,
    @SerializedName("wake_hour_unit")val wakeHourUnit: String?,
    @SerializedName("wake_minutes_unit")val wakeMinutesUnit: String?,
    @SerializedName("wake_btn_confirm")val wakeBtnConfirm: String?,
    @SerializedName("wake_btn_cancel")val wakeBtnCancel: String?,
    @SerializedName("wake_hint_set_expired")val wakeHintSetExpired: String?,
    @SerializedName("wake_cancel_success")val wakeCancelSuccess: String?,
    @SerializedName("wake_cancel_fail")val wakeCancelFail: String?,
    @SerializedName("wake_get_setting_error")val wakeGetSettingError: String?,
    @SerializedName("wake_set_success")val wakeSetSuccess: String?,
    @SerializedName("wake_set_fail")val wakeSetFail: String?,
    override var languageCode: String?,
    override var languageAreaCode: String?
):LanguageConfig
