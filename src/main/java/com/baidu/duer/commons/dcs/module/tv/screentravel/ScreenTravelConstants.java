package com.baidu.duer.commons.dcs.module.tv.screentravel;

/**
 * 电视漫游协议.
 */
public final class ScreenTravelConstants {
    /**
     * Module namespace
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.screen_travel";

    /**
     * ServerInitiated Directive name
     */
    public static final class Directives {
        /**
         * 渲染电视上漫游详情.
         */
        public static final String RENDER_TRAVEL_DETAIL = "RenderTravelDetail";

        /**
         * 渲染电视上漫游列表.
         */
        public static final String RENDER_TRAVEL_LIST = "RenderTravelList";

        /**
         * 渲染电视上漫游文本.
         */
        public static final String RENDER_TRAVEL_TEXT = "RenderTravelText";
    }
}
