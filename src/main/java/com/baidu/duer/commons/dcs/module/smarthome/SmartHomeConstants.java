/*
 * Holds the smart-home namespace, the success and failure event names and the single directive
 * name that the smart-home module and directive handler compare against.
 */
package com.baidu.duer.commons.dcs.module.smarthome;

public final class SmartHomeConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.smarthome";

    /**
     * 成功事件消息名
     */
    public static final String SUCCESS_NAME = "SmarthomeRequestSucceeded";

    /**
     * 失败事件消息名
     */
    public static final String FAIL_NAME = "SmarthomeRequestFailed";

    public static final class Directives {
        public static final String DO_SMARTHOME_REQUEST = "DoSmarthomeRequest";
    }
}
