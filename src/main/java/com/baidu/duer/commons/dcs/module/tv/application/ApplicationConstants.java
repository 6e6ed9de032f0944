/*
 * Holds the extensions.application namespace and the names of its AppControl payload and
 * RunningState client context.
 */
package com.baidu.duer.commons.dcs.module.tv.application;

public final class ApplicationConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.application";
    public static final String NAME = "AppControl";
    public static final String CLIENT_CONTEXT_NAME = "RunningState";
}
