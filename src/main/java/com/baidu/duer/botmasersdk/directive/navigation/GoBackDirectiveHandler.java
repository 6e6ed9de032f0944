/*
 * Handles the GoBack directive by passing navigator event code 7 to the bot binder. It returns
 * false and does nothing when no bot binder is present.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class GoBackDirectiveHandler extends DirectiveHandler {
    private static final String NAME = "GoBack";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        botBinder.handleScreenNavigatorEvent(7);
        return true;
    }

    @Override
    public boolean match(String name) {
        return "GoBack".equals(name);
    }
}
