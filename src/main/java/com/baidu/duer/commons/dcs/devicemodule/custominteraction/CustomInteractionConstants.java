/*
 * Holds the namespace string for the custom user interaction extension.
 */
package com.baidu.duer.commons.dcs.devicemodule.custominteraction;

public final class CustomInteractionConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.custom_user_interaction";

}
