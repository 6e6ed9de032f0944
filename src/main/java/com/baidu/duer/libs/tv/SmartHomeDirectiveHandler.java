/*
 * Handles the smart-home request directive by reading token, version and requestBody from the
 * payload. A request lacking any of them goes to handleRequestFailed; otherwise it goes to
 * handleRequestSucceeded. Other names go to DirectiveGroupHandler.doNothing and yield false.
 * handle reaches this logic only when the inherited super.handle returns false, and both hooks are
 * protected defaults that return false.
 */
package com.baidu.duer.libs.tv;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Smart Home 指令处理器
 */
public class SmartHomeDirectiveHandler extends DirectiveNameHandler {
    private boolean handleSmartHome(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        switch (directive.name) {
            case "DoSmarthomeRequest":
                JSONObject payload = directive.payload;
                // optString gives an empty string for a missing key, so an absent field fails the
                // TextUtils.isEmpty check below just like an empty one.
                String token = payload.optString("token");
                String version = payload.optString("version");
                String requestBody = payload.optString("requestBody");
                if (TextUtils.isEmpty(token)
                        || TextUtils.isEmpty(version)
                        || TextUtils.isEmpty(requestBody)) {
                    // The failure hook receives the token read above (possibly empty) and the
                    // dialog request id, not the directive itself.
                    return handleRequestFailed("token version or requestBody is null",
                            directive.dialogRequestId,
                            token,
                            callback);
                }
                return handleRequestSucceeded(directive, callback);
            default:
                break;
        }

        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        return super.handle(directive, callback)
            || handleSmartHome(directive, callback);
    }

    /**
     * 智能家居设备请求成功
     *
     * @param directive 当前命令
     * @param callback  命令执行回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleRequestSucceeded(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 请求失败
     *
     * @param errorMessage 错误信息
     * @param requestId    dialog请求ID
     * @param token        请求中的 token
     * @param callback     命令执行回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleRequestFailed(@NonNull String errorMessage, String requestId,
                                          String token, @Nullable Callback callback) {
        // The default ignores every argument, including the callback, and reports not handled.
        return false;
    }
}
