/*
 * Handles the ClickLink directive. Util.parseUrl turns the directive's url into a Bundle, from
 * which packageName and the target url are taken, and any params object is copied into a string
 * map. The binder is called, and true returned, only when both values are non-empty; otherwise the
 * result is false.
 */
package com.baidu.duer.botmasersdk.directive.custom;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;
import com.baidu.duer.botmasersdk.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ClickLinkDirectiveHandler extends DirectiveHandler {

    private static final String NAME = "ClickLink";

    @Override
    public boolean match(String name) {
        return NAME.equals(name);
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder
            botBinder, JSONObject jsonObject) {
        String url = jsonObject.optString(URL);
        if (url == null)
            return false;
        Bundle bundle = Util.parseUrl(url);
        String packageName = bundle.getString(PACKAGE_NAME);
        String clickUrl = bundle.getString(URL);

        // LinkedHashMap keeps the params in the order keys() yields them. Each value passes
        // through optString, so a non-string value arrives as its string form.
        HashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        JSONObject paramsJson = jsonObject.optJSONObject(PARAMS);
        if (paramsJson != null) {
            for (Iterator<String> iter = paramsJson.keys(); iter.hasNext(); ) {
                String key = iter.next();
                paramsMap.put(key, paramsJson.optString(key));
            }
        }

        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(clickUrl)) {
            masterBinder.handleClickLinkDirectiveToBot(packageName, clickUrl, paramsMap);
            return true;
        }

        return false;
    }
}
