/*
 * Gson-mapped localized texts for permission prompts: storage and alter messages, confirm and
 * cancel button labels, and denied or error tips.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
data class PermissionLanguageBean(
    @SerializedName("storage_content")
    val storageContent: String?,
    @SerializedName("alter_content")
    val alterContent: String?,
    @SerializedName("btn_confirm")
    val btnConfirm: String?,
    @SerializedName("btn_cancel")
    val btnCancel: String?,
    @SerializedName("tip_alter_denied")
    val tipAlterDenied: String?,
    @SerializedName("tip_alter_error")
    val tipAlterError: String?,
)
