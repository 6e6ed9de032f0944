/*
 * Namespace and state name used for the swan video player's playback-state context.
 */
package com.baidu.duer.commons.dcs.module.swan;

public final class SwanPlaybackStateConstants {
    public static final String NAMESPACE_SWAN_VIDEO = "ai.dueros.device_interface.swan_event.video_player";
    public static final String NAME = "PlaybackState";
}
