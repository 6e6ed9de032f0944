/*
 * Base callback for DCS requests: subclasses must implement onError and onResponse, while
 * parseNetworkResponse and onCancel do nothing by default. backDefaultCallBack is a shared
 * instance that ignores every result.
 */
package com.baidu.duer.dcs.util.http.callback;

import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.IHttpResponse;

/**
 * DCS请求的回调：parseNetworkResponse在网络线程读流，其余在主线程
 */
public abstract class DcsCallback {
    /**
     * 什么也不做的回调，调用方没有给回调时使用
     */
    public static final DcsCallback backDefaultCallBack = new DcsCallback() {
        @Override
        public void onError(CallInterface call, Exception e, int code, int requestCode) {
        }

        @Override
        public void onResponse(IHttpResponse response, int requestCode) {
        }
    };

    /**
     * Declared to throw any Exception, so overrides may read the stream and let failures escape to
     * the calling code.
     */
    public void parseNetworkResponse(IHttpResponse response, int requestCode) throws Exception {
    }

    public abstract void onError(CallInterface call, Exception e, int code, int requestCode);

    public abstract void onResponse(IHttpResponse response, int requestCode);

    public void onCancel() {
    }
}
