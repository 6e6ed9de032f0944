/*
 * Adapts a network request and its response info to the call interface handed to HTTP callbacks.
 * Both are required at construction, so request() can always build a new RequestImpl from them.
 */
package com.baidu.duer.dcs.basiclibs.turbonet;

import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.IHttpRequest;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlResponseInfo;

public class CallImpl implements CallInterface {

    private UrlRequest mUrlRequest;
    private UrlResponseInfo mUrlResponseInfo;
    public CallImpl(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        // Null arguments fail here with an unchecked exception rather than later inside request().
        if (urlRequest == null) throw new RuntimeException("urlRequest can not be null");
        if (urlResponseInfo == null) throw new RuntimeException("urlResponseInfo can not be null");
        mUrlRequest = urlRequest;
        mUrlResponseInfo = urlResponseInfo;
    }

    @Override
    public IHttpRequest request() {
        return new RequestImpl(mUrlRequest, mUrlResponseInfo);
    }

}
