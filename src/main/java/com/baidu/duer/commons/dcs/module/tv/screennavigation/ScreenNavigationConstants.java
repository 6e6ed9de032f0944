package com.baidu.duer.commons.dcs.module.tv.screennavigation;

/**
 * 电视视频频道定向.
 */
public final class ScreenNavigationConstants {
    /**
     * Module namespace
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.screen_navigation";
}
