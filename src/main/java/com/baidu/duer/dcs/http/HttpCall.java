/*
 * Pairs a turbonet UrlRequest with the UrlResponseInfo received for it, so a callback can cancel
 * the request or read its response metadata.
 */
package com.baidu.duer.dcs.http;

import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlResponseInfo;

/**
 * 一次请求：可取消，可取得响应信息
 */
public class HttpCall {
    private final UrlRequest urlRequest;
    private final UrlResponseInfo urlResponseInfo;

    public HttpCall(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        this.urlRequest = urlRequest;
        this.urlResponseInfo = urlResponseInfo;
    }

    public void cancel() {
        // A call built with a null request is still usable, and cancel then does nothing.
        if (urlRequest != null) {
            urlRequest.cancel();
        }
    }

    public UrlResponseInfo getUrlResponseInfo() {
        return urlResponseInfo;
    }
}
