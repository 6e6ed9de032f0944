/*
 * String keys for the application extension: its namespace, the AppControl directive name and the
 * RunningState client-context name.
 */
package com.baidu.duer.commons.dcs.module.application;

public class ApiConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.application";

    public static final String NAME = "AppControl";

    public static final String CLIENT_CONTEXT_NAME = "RunningState";


}
