/*
 * Holds the namespace string that identifies the football device interface.
 */
package com.baidu.duer.commons.dcs.module.tv.football;

public final class FootballConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.football";
}
