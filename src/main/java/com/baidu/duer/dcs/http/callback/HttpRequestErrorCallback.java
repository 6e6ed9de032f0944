/*
 * Receives a single error string when a network request fails.
 */
package com.baidu.duer.dcs.http.callback;

/**
 * 网络请求出错（json：requestUrl、error）
 */
public interface HttpRequestErrorCallback {
    void onHttpRequestError(String error);
}
