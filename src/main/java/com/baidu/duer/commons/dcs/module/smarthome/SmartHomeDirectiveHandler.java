/*
 * Checks DoSmarthomeRequest directives before passing them to overridable hooks. Token, version
 * and requestBody must all be non-empty to reach handleRequestSucceeded; otherwise
 * handleRequestFailed gets a message, the dialog request id and the token. Directives with any
 * other name fall through the switch and are ignored. Both hooks do nothing unless a subclass
 * overrides them.
 */
package com.baidu.duer.commons.dcs.module.smarthome;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

import org.json.JSONObject;

/**
 * 智能家居服务
 */
public class SmartHomeDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        switch (directive.name) {
            case SmartHomeConstants.Directives.DO_SMARTHOME_REQUEST:
                JSONObject payload = directive.payload;
                // org.json optString returns "" for a missing key, so an absent field fails the
                // isEmpty check below rather than producing null.
                String token = payload.optString("token");
                String version = payload.optString("version");
                String requestBody = payload.optString("requestBody");
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(version) || TextUtils.isEmpty(requestBody)) {
                    // The token is passed on even when it is itself the empty field. The method
                    // returns here, so the success hook is never reached.
                    handleRequestFailed("token version or requestBody is null", directive.dialogRequestId, token, callback);
                    return;
                }
                handleRequestSucceeded(directive, callback);
                break;
        }
    }

    /**
     * 请求参数完整时调用，由子类实现
     */
    protected void handleRequestSucceeded(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 请求参数缺失时调用，由子类实现
     */
    protected void handleRequestFailed(@NonNull String message, String dialog_request_id, String token, @Nullable DirectiveHandlerCallback callback) {

    }
}
