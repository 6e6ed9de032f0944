/*
 * Constants for the screen module: its namespace and name, the directive names matched when
 * directives are dispatched, and the event names used in outgoing events.
 */
package com.baidu.duer.commons.dcs.module.screen;

/**
 * ScreenInterface- 屏幕模块常量类
 */
public final class ScreenConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.screen";

    // 屏幕模块命名
    public static final String NAME = "ScreenInterface";


    /**
     * 指令 name
     */
    public static final class Directives {

        public static final String RENDER_CARD = "RenderCard";

        public static final String RENDER_HTML = "HtmlView";

        public static final String RENDER_SWAN_VIEW = "RenderSwanView";

        public static final String RENDER_SWAN_DIALOG = "RenderSwanDialog";

        public static final String DISMISS_SWAN_DIALOG = "DismissSwanDialog";

        public static final String VOICE_HINT = "VoiceHint";

        public static final String RENDER_HINT = "RenderHint";

        public static final String RENDER_VOICE_INPUT_TEXT = "RenderVoiceInputText";

        /**
         * Starts lowercase, unlike the other names; the switches compare names exactly, so the
         * case must match the incoming directive.
         */
        public static final String EXECUTE_SWAN_CODE = "executeSwanCode";
    }

    /**
     * Event names placed in outgoing message headers; ScreenDeviceModule sends ElementSelected
     * with the same payload class as LinkClicked.
     */
    public static final class Events {
        public static final String LINK_CLICKED = "LinkClicked";
        public static final String ELEMENT_SELECTED = "ElementSelected";
    }
}
