/*
 * Names the TV live namespace and the two channel-switching directive names that the live
 * directive handler dispatches on.
 */
package com.baidu.duer.commons.dcs.module.tv.live;

public final class TVLiveConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.tv_live";

    public static final class Directives {
        public static final String SWITCH_CHANNEL_BY_NAME = "SwitchChannelByName";
        public static final String SWITCH_CHANNEL_BY_NUMBER = "SwitchChannelByNumber";
    }
}
