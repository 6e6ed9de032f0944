/*
 * Handles the Exit screen-navigation directive by closing the bound bot. It returns false when
 * there is no bot binder, so the directive counts as unhandled, and true otherwise.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class ExitDirectiveHandler extends DirectiveHandler {
    private static final String NAME = "Exit";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        botBinder.close();
        return true;
    }

    @Override
    public boolean match(String name) {
        return "Exit".equals(name);
    }
}
