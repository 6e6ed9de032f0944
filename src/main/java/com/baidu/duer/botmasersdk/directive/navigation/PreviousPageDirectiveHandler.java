/*
 * Handles the PreviousPage directive by sending navigator event code 6 to the bot binder. It
 * returns false and leaves the binder untouched when there is none.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class PreviousPageDirectiveHandler extends DirectiveHandler {
    private static final String NAME = "PreviousPage";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        botBinder.handleScreenNavigatorEvent(6);
        return true;
    }

    @Override
    public boolean match(String name) {
        return "PreviousPage".equals(name);
    }
}
