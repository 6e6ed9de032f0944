/*
 * Builds the error JSON shown in the class comment through one lazily created shared instance. The
 * header is filled once in the constructor. Each formatErrorStr call overwrites errorCode and
 * errorDesc in the nested payload object and then serializes the whole envelope.
 */
package com.baidu.duer.services.tvservice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "header": {
 * "namespace": "com.baidu.tv.duer",
 * "name": "error"
 * },
 * "payload": {
 * "errorCode":0,
 * "errorDesc":"network_error"
 * }
 * }
 */

public class ErrorFormater {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ErrorFormater sErrorFormater;

    private static final String NAMESPACE = "com.baidu.tv.duer";
    private static final String NAME = "error";

    private JSONObject mErrorJson;
    private JSONObject mHeaderJson;
    /**
     * Same object that is stored under "payload" in mErrorJson, so later puts here appear in its
     * serialized form.
     */
    private JSONObject mPayloadJson;

    private ErrorFormater() {
        mErrorJson = new JSONObject();
        mHeaderJson = new JSONObject();
        mPayloadJson = new JSONObject();

        try {
            mHeaderJson.put("namespace", NAMESPACE);
            mHeaderJson.put("name", NAME);
            mErrorJson.put("header", mHeaderJson);
            mErrorJson.put("payload", mPayloadJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ErrorFormater getInstance() {
        if (sErrorFormater == null) {
            synchronized (ErrorFormater.class) {
                if (sErrorFormater == null) {
                    sErrorFormater = new ErrorFormater();
                }
            }
        }
        return sErrorFormater;
    }

    /**
     * 格式化错误描述
     *
     * @param errorCode 错误码
     * @param errorDesc 错误描述
     * @return 错误描述序列化字符串
     */
    public String formatErrorStr(int errorCode, String errorDesc) {
        // Negative codes yield an empty string instead of JSON; zero is accepted.
        if (errorCode < 0) {
            return "";
        }
        try {
            // A null description is stored as an empty string, so (3, null) serializes errorCode 3
            // with an empty errorDesc.
            if (errorDesc == null) {
                errorDesc = "";
            }
            mPayloadJson.put("errorCode", errorCode);
            mPayloadJson.put("errorDesc", errorDesc);

            return mErrorJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }
}
