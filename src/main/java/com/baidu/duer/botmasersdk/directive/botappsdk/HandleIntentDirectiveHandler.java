/*
 * Handles the HandleIntent directive by reading packageName from the app object and passing the
 * whole directive JSON to the master binder for that bot. A missing app object or packageName
 * throws JSONException, which is logged and returns false. The token is not read here.
 */
package com.baidu.duer.botmasersdk.directive.botappsdk;

import android.text.TextUtils;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleIntentDirectiveHandler extends DirectiveHandler {

    private static final String NAME = "HandleIntent";

    @Override
    public boolean match(String name) {
        return NAME.equals(name);
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder
            botBinder, JSONObject jsonObject) {
        try {
            JSONObject appJson = jsonObject.getJSONObject(APP);
            String packageName = appJson.getString(PACKAGE_NAME);

            if (appJson != null && !TextUtils.isEmpty(packageName)) {
                // The full directive object is passed, not just the app object.
                masterBinder.handleHandleIntentDirectiveToBot(packageName, jsonObject);
                return true;
            }
        } catch (JSONException e) {
            Log.e(e);
            return false;
        }
        return false;
    }
}
