/*
 * Holds one parsed directive: its header values and payload as immutable fields, plus two mutable
 * extras, the raw JSON text and the dlp flag. DirectiveHandlers.handleDirective builds instances
 * from a JSON string and passes them to name and namespace handlers.
 */
package com.baidu.duer.commons.dcs.handler;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * {header:""} 中封装了{dialogRequestId namespace name messageId payload}
 */
public final class Directive {

    /**
     * Left non-final, unlike the header fields. handleDirective sets it from the top-level "dlp"
     * boolean and uses false when that key is absent.
     */
    public boolean isFromDlp;

    /**
     * json字符串
     */
    public String rawMsg;
    @NonNull
    public final String namespace;
    @NonNull
    public final String name;
    @NonNull
    public final String dialogRequestId;
    @NonNull
    public final String messageId;
    @NonNull
    public final JSONObject payload;

    /**
     * Package-private, so only code in this package can build a Directive. rawMsg is not set here;
     * handleDirective assigns it right after construction.
     */
    Directive(@NonNull String namespace,
              @NonNull String name,
              @NonNull String dialogRequestId,
              @NonNull String messageId,
              @NonNull JSONObject payload,
              boolean isFromDlp) {
        this.namespace = namespace;
        this.name = name;
        this.dialogRequestId = dialogRequestId;
        this.messageId = messageId;
        this.payload = payload;
        this.isFromDlp = isFromDlp;
    }

    @Override
    @NonNull
    public String toString() {
        return "Directive{" +
                "namespace='" + namespace + '\'' +
                "dialogRequestId" + dialogRequestId +
                "'messageId='" + messageId +
                "', name='" + name + '\'' +
                ", payload=" + payload +
                '}';
    }
}
