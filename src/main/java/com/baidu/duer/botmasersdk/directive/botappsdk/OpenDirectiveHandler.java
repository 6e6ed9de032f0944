/*
 * Handles the Open directive by gathering the token, an optional action, the app's packageName and
 * an optional accessToken, and passing all four to the master binder. If token, app or packageName
 * is missing, JSONException is thrown, logged and turned into false.
 */
package com.baidu.duer.botmasersdk.directive.botappsdk;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenDirectiveHandler extends DirectiveHandler {

    private static final String NAME = "Open";

    @Override
    public boolean match(String name) {
        return NAME.equals(name);
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder
            botBinder, JSONObject jsonObject) {
        try {
            String token = jsonObject.getString(TOKEN);
            // When action is missing, optString returns an empty string instead of throwing, so an
            // Open without an action still reaches the binder. The same holds for accessToken.
            String action = jsonObject.optString(ACTION);
            JSONObject appJson = jsonObject.getJSONObject(APP);
            String packageName = appJson.getString(PACKAGE_NAME);
            String accessToken = appJson.optString(ACCESS_TOKEN);
            masterBinder.handleOpenDirectiveToBot(token, action, packageName, accessToken);
            return true;
        } catch (JSONException e) {
            Log.e(e);
            return false;
        }
    }
}
