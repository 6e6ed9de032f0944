/*
 * HttpCallback whose response and error handlers do nothing, and which keeps the inherited no-op
 * onCancel.
 */
package com.baidu.duer.dcs.http.callback;

import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpResponse;

/**
 * 不关心结果时使用的回调
 */
public class SimpleHttpCallback extends HttpCallback {
    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws Exception {
    }

    @Override
    public void onError(HttpCall call, Exception e, int statusCode) {
    }
}
