/*
 * Holds the namespace string and the single Play directive name that the TV video player handler
 * matches against.
 */
package com.baidu.duer.commons.dcs.module.tv.videoplayer;

/**
 * VideoPlayer指令常量
 */
public final class VideoPlayerConstants {

    /** DCS 标准 */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.video_player";

    /**
     * DCS协议指令
     */
    public static final class Directives {
        public static final String PLAY = "Play";
    }
}
