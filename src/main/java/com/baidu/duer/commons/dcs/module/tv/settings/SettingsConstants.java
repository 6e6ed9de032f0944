/*
 * Names used by the settings module: its namespace, the client context header name, event names
 * the device sends, and directive names the server sends. SettingsDeviceModule joins NAMESPACE
 * with each directive name to build the keys of its payload map. It answers each Set directive
 * with the matching Changed event.
 */
package com.baidu.duer.commons.dcs.module.tv.settings;

public final class SettingsConstants {
    public final static String NAMESPACE = "ai.dueros.device_interface.settings";
    public final static String NAME = "AppControl";

    public final static String CLIENT_CONTEXT_NAME = "SettingsState";

    /**
     * Each event reports the state after a change, for example SetDoNotDisturbMode is answered
     * with DoNotDisturbModeChanged.
     */
    public static final class Events {
        /**
         * 勿扰模式改变时, 设备向云端上报勿扰模式状态.
         */
        public static final String DO_NOT_DISTURB_MODE_CHANGED = "DoNotDisturbModeChanged";

        /**
         * 儿童模式改变时, 设备发送此事件给服务器同步状态.
         */
        public static final String CHILD_FRIENDLY_MODE_CHANGED = "ChildFriendlyModeChanged";

        /**
         * 语音交互方式改变时, 设备向云端上报.
         */
        public static final String VOICE_INTERACTION_MODE_CHANGED = "VoiceInteractionModeChanged";
    }

    /**
     * These names are compared against directive.getName() without the namespace.
     */
    public static final class Directives {
        /**
         * 服务器设置勿扰模式.
         */
        public static final String SET_DO_NOT_DISTURB_MODE = "SetDoNotDisturbMode";

        /**
         * 此指令是设备监听,如果用户在服务器上修改了儿童模式,服务器会主动给设备发送此指令.
         */
        public static final String SET_CHILD_FRIENDLY_MODE = "SetChildFriendlyMode";

        /**
         * 服务器设置语音交互方式.
         */
        public static final String SET_VOICE_INTERACTION_MODE = "SetVoiceInteractionMode";
    }
}
