/*
 * Holds the directive namespace string of the local screen extension.
 */
package com.baidu.duer.commons.dcs.module.localscreen;

public final class LocalScreenConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.local_screen";
}
