/*
 * Immutable, serializable pair of command header and payload that renders itself as a two-field
 * JSON object.
 */
package com.baidu.duer.common.schema;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 发给其他应用的命令: header 为 bai:// 形式的命令头, payload 为原始指令
 */
public class BaiCmd implements Serializable {
    private final String header;
    private final String payload;

    public BaiCmd(String header, String payload) {
        this.header = header;
        this.payload = payload;
    }

    /**
     * {"header":"bai://...","payload":"..."}
     */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so a null header or payload is
            // absent from the output.
            object.put("header", header);
            object.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
