/*
 * Handles the Close directive by reading its token and the app object's packageName, then asking
 * the master binder to forward a close to that bot. It returns true only after that call. A
 * missing token, app or packageName throws JSONException, which is logged and gives false.
 */
package com.baidu.duer.botmasersdk.directive.botappsdk;

import android.text.TextUtils;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseDirectiveHandler extends DirectiveHandler {

    private static final String NAME = "Close";

    @Override
    public boolean match(String name) {
        return NAME.equals(name);
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject
            jsonObject) {
        try {
            String token = jsonObject.getString(TOKEN);
            JSONObject appJson = jsonObject.getJSONObject(APP);
            String packageName = appJson.getString(PACKAGE_NAME);
            // A packageName that is present but empty also returns false, without calling the
            // binder.
            if (!TextUtils.isEmpty(packageName)) {
                masterBinder.handleCloseDirectiveToBot(packageName, token);
                return true;
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        return false;
    }
}
