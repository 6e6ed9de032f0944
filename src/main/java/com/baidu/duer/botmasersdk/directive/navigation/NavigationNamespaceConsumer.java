/*
 * Groups the six screen-navigation directive handlers under one namespace string. A static
 * initializer registers one instance of each handler in a list shared by all consumers. Both
 * getters return fixed values.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.directive.NamespaceConsumer;

import java.util.ArrayList;
import java.util.List;

public class NavigationNamespaceConsumer extends NamespaceConsumer {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.screen_navigation";
    /**
     * The list is public and mutable, so an addition from anywhere affects every instance. The
     * registered handlers match distinct names, so their order does not decide which one claims a
     * directive.
     */
    public static List<DirectiveHandler> directiveHandlerList = new ArrayList<>();

    static {
        directiveHandlerList.add(new ScrollDirectiveHandler());
        directiveHandlerList.add(new NextPageDirectiveHandler());
        directiveHandlerList.add(new PreviousPageDirectiveHandler());
        directiveHandlerList.add(new GoBackDirectiveHandler());
        directiveHandlerList.add(new GoHomepageDirectiveHandler());
        directiveHandlerList.add(new ExitDirectiveHandler());
    }

    @Override
    public List<DirectiveHandler> getDirectiveHandlerList() {
        return directiveHandlerList;
    }

    @Override
    public String getNamespace() {
        return "ai.dueros.device_interface.extensions.screen_navigation";
    }
}
