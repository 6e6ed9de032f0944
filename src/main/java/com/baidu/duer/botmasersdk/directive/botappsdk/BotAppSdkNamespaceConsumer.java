/*
 * Routes directives in the bot app SDK namespace to the Open, Close and HandleIntent handlers. The
 * inherited handle method walks this list in order and delegates to the first handler whose name
 * matches.
 */
package com.baidu.duer.botmasersdk.directive.botappsdk;

import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.directive.NamespaceConsumer;

import java.util.ArrayList;
import java.util.List;

public class BotAppSdkNamespaceConsumer extends NamespaceConsumer {
    public static final String NAMESPACE = "ai.dueros.device_interface.bot_app_sdk";

    /**
     * Static and filled once at class load, so every instance shares the same handler objects.
     */
    public static List<DirectiveHandler> directiveHandlerList = new ArrayList<>();

    static {
        directiveHandlerList.add(new OpenDirectiveHandler());
        directiveHandlerList.add(new CloseDirectiveHandler());
        directiveHandlerList.add(new HandleIntentDirectiveHandler());
    }

    @Override
    public List<DirectiveHandler> getDirectiveHandlerList() {
        return directiveHandlerList;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }
}
