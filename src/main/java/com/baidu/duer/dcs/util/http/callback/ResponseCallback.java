/*
 * Receives either the status code with the whole body string, or an exception.
 */
package com.baidu.duer.dcs.util.http.callback;

/**
 * 返回整个响应体字符串的回调
 */
public abstract class ResponseCallback {
    public abstract void onResponse(int code, String body);

    public abstract void onError(Exception e);
}
