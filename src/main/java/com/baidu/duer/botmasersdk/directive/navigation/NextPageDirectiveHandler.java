/*
 * Handles the NextPage directive by sending navigator event code 5 to the bot binder. It returns
 * false without doing anything when there is no binder.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class NextPageDirectiveHandler extends DirectiveHandler {
    private static final String NAME = "NextPage";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        botBinder.handleScreenNavigatorEvent(5);
        return true;
    }

    @Override
    public boolean match(String name) {
        return "NextPage".equals(name);
    }
}
