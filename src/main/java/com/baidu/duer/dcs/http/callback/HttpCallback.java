/*
 * Base callback for HTTP requests, where subclasses must handle a response and an error, while
 * cancellation defaults to a no-op.
 */
package com.baidu.duer.dcs.http.callback;

import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpResponse;

/**
 * HttpAgent请求的回调；onError和onCancel在主线程，onResponse在网络线程（可直接读流）
 */
public abstract class HttpCallback {
    public abstract void onResponse(HttpCall call, HttpResponse response) throws Exception;

    public abstract void onError(HttpCall call, Exception e, int statusCode);

    public void onCancel() {
    }
}
