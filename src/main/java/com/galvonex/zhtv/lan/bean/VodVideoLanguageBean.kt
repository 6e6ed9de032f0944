/*
 * Holds the localized text strings for the look-back, time-shift and on-demand video player, such
 * as loading tips, play-error messages, end-of-play notices and previous/next episode hints. Gson
 * fills each field from the JSON key named in its SerializedName annotation. Every string is
 * nullable, so a key missing from the JSON leaves that field null. The language and area codes
 * come from LanguageConfig.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

data class VodVideoLanguageBean(
        // 回看
        @SerializedName("title_look_back")
        val titleLookBack: String?,
        // 时移
        @SerializedName("title_time_shifting")
        val titleTimeShifting: String?,
        // 加载提示
        @SerializedName("tip_loading")
        val tipLoading: String?,
        // 播放错误
        @SerializedName("tip_play_error_text")
        val tipPlayErrorText: String?,
        // 播放错误按钮
        @SerializedName("tip_play_error_btn")
        val tipPlayErrorBtn: String?,
        // 回看播放结束
        @SerializedName("tip_back_play_finish")
        val tipBackPlayFinish: String?,
        // 时移播放结束
        @SerializedName("tip_time_play_finish")
        val tipTimePlayFinish: String?,
        // 点播播放结束
        @SerializedName("tip_video_play_finish")
        val tipVideoPlayFinish: String?,
        // 播放结束按钮
        @SerializedName("tip_play_finish_btn")
        val tipPlayFinishBtn: String?,
        // 播放前一节目
        @SerializedName("tip_play_pre_epg")
        val tipPlayPreEpg: String?,
        // 播放下一节目
        @SerializedName("tip_play_next_epg")
        val tipPlayNextEpg: String?,
        // 播放最后一期节目
        @SerializedName("tip_epg_last")
        val tipEpgLast: String?,
        // 播放上一集
        @SerializedName("tip_play_pre_video")
        val tipPlayPreVideo: String?,
        // 播放下一集
        @SerializedName("tip_play_next_video")
        val tipPlayNextVideo: String?,
        // 播放第一集
        @SerializedName("tip_video_first")
        val tipVideoFirst: String?,
        // 播放最后一集
        @SerializedName("tip_video_last")
        val tipVideoLast: String?,
        override var languageCode: String?,
        override var languageAreaCode: String?
) : LanguageConfig {
    /**
     * Only calls the LanguageConfig default, so the config array is handled entirely by the
     * interface's implementation, with nothing added for these strings.
     */
    override fun setupConfig(configs: Array<String>) {
        super.setupConfig(configs)
    }
}
