/*
 * Routes directives in the custom user interaction namespace to the ClickLink and
 * HandleUnknownUtterance handlers. The inherited handle method picks the first handler whose name
 * matches.
 */
package com.baidu.duer.botmasersdk.directive.custom;

import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.directive.NamespaceConsumer;

import java.util.ArrayList;
import java.util.List;

public class CustomNamespaceConsumer extends NamespaceConsumer {
    /**
     * Split across two literals but equal to ApiConstants.NameSpaces.CUSTOM_UI. Matching uses
     * equals, so the joined text must match exactly.
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions" +
            ".custom_user_interaction";

    public static List<DirectiveHandler> directiveHandlerList = new ArrayList<>();

    static {
        directiveHandlerList.add(new ClickLinkDirectiveHandler());
        directiveHandlerList.add(new HandleUnknownUtteranceDirectiveHandler());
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
