/*
 * Builds the error text handed to recognition receivers. A lazily created singleton holds one JSON
 * tree: a fixed header with namespace and name, plus a payload object. Each formatError call
 * writes the code and description into that shared payload and serializes the whole tree, so every
 * call overwrites the previous call's fields.
 */
package com.baidu.duer.services.tvservice;

import org.json.JSONException;
import org.json.JSONObject;

public final class DuerErrorFormatter {
    private static final String NAMESPACE = "com.baidu.tv.duer";
    private static final String NAME = "error";

    public static DuerErrorFormatter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * mErrorJson keeps a reference to mPayloadJson, so later puts into the payload appear in the
     * serialized error without rebuilding the header.
     */
    private final JSONObject mErrorJson = new JSONObject();
    private final JSONObject mPayloadJson = new JSONObject();

    private DuerErrorFormatter() {
        try {
            final JSONObject headerJson = new JSONObject();
            headerJson.put("namespace", NAMESPACE);
            headerJson.put("name", NAME);
            mErrorJson.put("header", headerJson);
            mErrorJson.put("payload", mPayloadJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 格式为 {header:{namespace:com.baidu.tv.duer,name:error}, payload:{errorCode:, errorDesc:""}}，错误码小于0时返回空串
     */
    public String formatError(int errorCode, String errorMessage) {
        // Negative codes bypass the payload entirely; for example, formatError(-1, "x") returns ""
        // and leaves the last payload unchanged.
        if (errorCode < 0) {
            return "";
        }
        try {
            // A null message becomes an empty description so the errorDesc key still appears in
            // the output.
            if (errorMessage == null) {
                errorMessage = "";
            }
            mPayloadJson.put("errorCode", errorCode);
            mPayloadJson.put("errorDesc", errorMessage);
            return mErrorJson.toString();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        return "";
    }

    private static final class Holder {

        /**
         * The holder class is initialized on the first getInstance call, so the constructor runs
         * once and only when first needed.
         */
        static final DuerErrorFormatter INSTANCE = new DuerErrorFormatter();

    }

}
