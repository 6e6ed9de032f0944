/*
 * Gson-mapped holder for localized music-screen texts, such as the empty-data tip, the 15 to 120
 * minute timer labels, the set-time hint and the sleep text. It also carries the language and area
 * codes that LanguageConfig requires.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class MusicLanguage(
    @SerializedName("music_tip_data_empty")
    val musicTipDataEmpty: String?,
    @SerializedName("music_15_minute")
    val music15Minute: String?,
    @SerializedName("music_30_minute")
    val music30Minute: String?,
    @SerializedName("music_60_minute")
    val music60Minute: String?,
    @SerializedName("music_90_minute")
    val music90Minute: String?,
    @SerializedName("music_120_minute")
    val music120Minute: String?,
    @SerializedName("music_tip_set_time_hint")
    val musicTipSetTimeHint: String?,
    @SerializedName("music_sleep_text")
    val musicSleepText: String?,
    override var languageCode: String?,
    override var languageAreaCode: String?,
) : LanguageConfig {
    /**
     * Only delegates to LanguageConfig's default setupConfig, so overriding it changes nothing.
     */
    override fun setupConfig(config: Array<String>) {
        super.setupConfig(config)
    }
}
