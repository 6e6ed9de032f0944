/*
 * Handles HandleUnknownUtterance by telling the bot directly, through the bot binder, that a link
 * was clicked: the base URL plus an unknown_utterance action, with an empty parameter map. The
 * directive JSON is ignored, and the only false result comes from a null bot binder.
 */
package com.baidu.duer.botmasersdk.directive.custom;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.constant.ApiConstants;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class HandleUnknownUtteranceDirectiveHandler extends DirectiveHandler {

    private static final String NAME = "HandleUnknownUtterance";

    @Override
    public boolean match(String name) {
        return NAME.equals(name);
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder
            botBinder, JSONObject jsonObject) {
        if (botBinder == null)
            return false;
        botBinder.clickLink(ApiConstants.CUSTOM_URL_BASE + "?action=unknown_utterance", new HashMap<String,
                String>());
        return true;
    }

}
