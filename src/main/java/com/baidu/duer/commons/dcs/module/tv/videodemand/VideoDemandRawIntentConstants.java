/*
 * Names the raw-intent video-on-demand namespace and its single search directive, which
 * VideoDemandRawIntentDirectiveHandler matches.
 */
package com.baidu.duer.commons.dcs.module.tv.videodemand;

public final class VideoDemandRawIntentConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.video_on_demand_raw_intent";

    public static final class Directives {

        public static final String SEARCH_VIDEO = "SearchVideo";
    }

}
