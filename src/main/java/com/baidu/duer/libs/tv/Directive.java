/*
 * Holds one directive's namespace, name, dialogRequestId and payload, plus a raw JSON string; all
 * fields are final and are set only by the constructor.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * TV-Libs 使用的指令: header 中的 namespace/name/dialogRequestId 与 payload
 */
public final class Directive {
    @NonNull
    public final String namespace;
    @NonNull
    public final String name;
    @NonNull
    public final String dialogRequestId;
    @NonNull
    public final JSONObject payload;
    /**
     * json字符串
     */
    public final String rawMsg;

    /**
     * rawMsg is the only argument that may be null.
     */
    public Directive(@NonNull String namespace, @NonNull String name, @NonNull String dialogRequestId,
                     @NonNull JSONObject payload, String rawMsg) {
        this.namespace = namespace;
        this.name = name;
        this.dialogRequestId = dialogRequestId;
        this.payload = payload;
        this.rawMsg = rawMsg;
    }

    @Override
    @NonNull
    public String toString() {
        // Leaves out dialogRequestId and rawMsg, so log lines show only namespace, name and
        // payload.
        return "Directive{namespace='" + namespace + "', name='" + name + "', payload=" + payload + '}';
    }
}
