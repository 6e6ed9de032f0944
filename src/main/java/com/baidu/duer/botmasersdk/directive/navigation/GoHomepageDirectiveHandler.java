/*
 * Handles the GotoHomepage directive, whose matched name differs from the class name, by sending
 * navigator event code 8 to the bot binder. It returns false when there is no binder.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class GoHomepageDirectiveHandler extends DirectiveHandler {
    private static final String NAME = "GotoHomepage";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        botBinder.handleScreenNavigatorEvent(8);
        return true;
    }

    @Override
    public boolean match(String name) {
        return "GotoHomepage".equals(name);
    }
}
