/*
 * Names for the bot app SDK namespace: the Open directive and the BotAppState client context.
 */
package com.baidu.duer.commons.dcs.module.bot;

public final class BotAppConstants {

    public static final String NAME = "Open";

    /**
     * BotApp所有指令的命名空间
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.bot_app_sdk";

    /**
     * ClientContext Name
     */
    public static final String CLIENT_CONTEXT_NAME = "BotAppState";

}
