/*
 * Adapts a Turbonet request and its response info to the SDK's IHttpRequest interface. The raw
 * Turbonet request serves as the tag, and the URL comes from the response info.
 */
package com.baidu.duer.dcs.basiclibs.turbonet;

import com.baidu.duer.dcs.util.http.HttpUrlInterface;
import com.baidu.duer.dcs.util.http.IHttpRequest;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlResponseInfo;

/**
 * IHttpRequest over a Turbonet request
 */
public class RequestImpl implements IHttpRequest {
    private final UrlRequest urlRequest;
    private final UrlResponseInfo urlResponseInfo;

    public RequestImpl(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        this.urlRequest = urlRequest;
        this.urlResponseInfo = urlResponseInfo;
    }

    @Override
    public Object tag() {
        // The tag is the Turbonet request object itself, so callers get the same instance that was
        // wrapped.
        return urlRequest;
    }

    @Override
    public HttpUrlInterface url() {
        // Builds a new wrapper on every call, and the wrapper reads the URL from the response info
        // each time rather than from the request.
        return new HttpUrlInterface() {
            @Override
            public String url() {
                return urlResponseInfo.getUrl();
            }
        };
    }
}
