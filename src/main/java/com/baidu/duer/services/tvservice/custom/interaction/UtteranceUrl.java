/*
 * Builds and parses a plain action string: a prefix, then action=value, then any number of
 * &key=value pairs, with no escaping. parseUrl turns such a string back into an Intent whose
 * action is the first value and whose extras are the remaining pairs.
 */
package com.baidu.duer.services.tvservice.custom.interaction;

import android.content.Intent;

import com.baidu.duer.common.util.Logs;

public class UtteranceUrl {
    private StringBuffer sb=new StringBuffer();
    private static final String PREFIX = "VERA_ACTION//";
    private static final String TAG = "UtteranceUrl";
    public UtteranceUrl() {
        sb.append(PREFIX);
    }

    public UtteranceUrl(String appId) {
        sb.append(appId+"_ACTION//");
    }

    public UtteranceUrl appendAction(String action) {
        sb.append("action=" + action);
        return this;
    }

    public UtteranceUrl utteranceParam(String key, String value) {
        sb.append("&" + key + "=" + value);
        return this;
    }

    public String toUrl() {
        Logs.d(TAG, "toUrl: " + sb.toString());
        return sb.toString();
    }

    public static Intent parseUrl(String url) {
        url = url.replace(PREFIX, "");
        String[] parameters = url.split("&");
        Intent intent = null;
        for (int i = 0; i < parameters.length; i++) {
            // The first segment's key is ignored, so a custom app-id prefix still parses; e.g.
            // "X_ACTION//action=go&k=v" gives action "go" and extra k="v".
            String[] parameter = parameters[i].split("=", -1);
            String value = parameter.length > 1 ? parameter[1] : "";
            if (i == 0) {
                intent = parameter.length > 1 ? new Intent(value) : new Intent();
            } else {
                intent.putExtra(parameter[0], value);
            }
        }
        return intent;
    }


}
