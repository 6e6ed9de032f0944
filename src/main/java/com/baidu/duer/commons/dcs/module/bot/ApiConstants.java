/*
 * Namespace, Open directive name and BotAppState client-context name for the bot app SDK
 * interface.
 */
package com.baidu.duer.commons.dcs.module.bot;

public class ApiConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.bot_app_sdk";

    public static final String NAME = "Open";

    public static final String CLIENT_CONTEXT_NAME = "BotAppState";
}
