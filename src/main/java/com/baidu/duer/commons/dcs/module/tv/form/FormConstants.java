/*
 * Holds the namespace string that identifies the form device interface.
 */
package com.baidu.duer.commons.dcs.module.tv.form;

public final class FormConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.form";
}
