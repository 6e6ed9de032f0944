/*
 * Receives the raw response, or a failure together with its call; onCancel is optional and does
 * nothing by default.
 */
package com.baidu.duer.dcs.util.http.callback;

import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.IHttpResponse;

/**
 * 简单请求的回调，在网络线程
 */
public abstract class SimpleCallback {
    public abstract void onResponse(IHttpResponse response);

    public abstract void onFailure(CallInterface call, Exception e);

    public void onCancel() {
    }
}
