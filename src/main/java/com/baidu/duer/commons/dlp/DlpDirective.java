/*
 * Wraps a directive with the same header and payload and keeps a JSON form that carries an extra
 * "dlp": true field.
 */
package com.baidu.duer.commons.dlp;

import com.baidu.duer.dcs.util.message.Directive;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每一个dlp Directive加上dlp 标记
 */

public class DlpDirective extends Directive implements Serializable {

    /**
     * Drops the last character of toString() and appends the flag, e.g. {"a":1} becomes
     * {"a":1,"dlp":true}; a null directive leaves every field unset, and a JSON parse failure is
     * only printed.
     */
    public DlpDirective(Directive directive) {
        if (directive != null) {
            this.header = directive.header;
            this.payload = directive.payload;
            String dlpDirective = directive.toString();
            if (null != dlpDirective) {
                int lastIndex = dlpDirective.length() - 1;
                dlpDirective = dlpDirective.substring(0, lastIndex) + ",\"dlp\":true}";
            }
            try {
                jsonObjectDirective = new JSONObject(dlpDirective);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
