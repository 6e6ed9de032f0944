/*
 * Namespace and three message names for smart-home requests: one request name, plus a success name
 * and a failure name.
 */
package com.baidu.duer.commons.dcs.module.smarthome;

public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.smarthome";
    public static final String NAME = "DoSmarthomeRequest";
    public static final String SUCCESS_NAME = "SmarthomeRequestSucceeded";
    public static final String FAIL_NAME = "SmarthomeRequestFailed";
}
