/*
 * Names the video-on-demand metadata namespace and its two render directives;
 * VideoDemandMetadataDirectiveHandler switches on these values to pick a hook.
 */
package com.baidu.duer.commons.dcs.module.tv.videodemand;

public final class VideoDemandMetadataConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.video_on_demand_metadata";

    public static final class Directives {

        public static final String RENDER_VIDEO_LIST    = "RenderVideoList";
        public static final String RENDER_VIDEO_DETAIL  = "RenderVideoDetail";
    }

}
