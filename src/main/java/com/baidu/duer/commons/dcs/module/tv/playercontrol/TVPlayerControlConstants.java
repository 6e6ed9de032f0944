package com.baidu.duer.commons.dcs.module.tv.playercontrol;

/**
 * 电视播放器控制.
 */
public final class TVPlayerControlConstants {
    /**
     * Module namespace
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.tv_player_control";

    /**
     * ServerInitiated Directive name
     */
    public static final class Directives {
        /**
         * 调整播放进度.
         */
        public static final String ADJUST_PLAYBACK_PROGRESS = "AdjustPlaybackProgress";

        /**
         * 恢复播放.
         */
        public static final String CONTINUE = "Continue";

        /**
         * 跳播到指定剧集.
         */
        public static final String GOTO_EPISODE = "GotoEpisode";

        /**
         * 下一首.
         */
        public static final String NEXT = "Next";

        /**
         * 暂停播放.
         */
        public static final String PAUSE = "Pause";

        /**
         * 上一首.
         */
        public static final String PREVIOUS = "Previous";

        /**
         * 设置播放进度.
         */
        public static final String SET_PLAYBACK_PROGRESS = "SetPlaybackProgress";

        /**
         * 设置播放速度.
         */
        public static final String SET_PLAYBACK_SPEED = "SetPlaybackSpeed";

        /**
         * 跳过片头|片尾.
         */
        public static final String SKIP_FILM_TITLE = "SkipFilmTitle";

        /**
         * 3D模式开关.
         */
        public static final String SWITCH_3D_MODE = "Switch3DMode";
    }
}
