/*
 * Adapts a Turbonet request, its response info and its body stream to IHttpResponse. The
 * constructor throws RuntimeException if any of the three is null, so no instance can exist
 * without response info. Status and header accessors read the stored info again on each call
 * instead of caching it.
 */
package com.baidu.duer.dcs.basiclibs.turbonet;

import com.baidu.duer.dcs.util.http.IHttpRequest;
import com.baidu.duer.dcs.util.http.IHttpResponse;
import com.baidu.duer.dcs.util.http.IResponseBody;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseImpl implements IHttpResponse {

    private UrlRequest mUrlRequest;
    private UrlResponseInfo mUrlResponseInfo;
    private InputStream mInputStream;

    public ResponseImpl(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, InputStream inputStream) {
        if (urlRequest == null) {
            throw new RuntimeException("urlRequest can not be null");
        }
        if (urlResponseInfo == null) {
            throw new RuntimeException("urlResponseInfo can not be null");
        }
        if (inputStream == null) {
            throw new RuntimeException("inputStream can not be null");
        }

        this.mUrlRequest = urlRequest;
        this.mUrlResponseInfo = urlResponseInfo;
        this.mInputStream = inputStream;
    }

    @Override
    public IResponseBody body() {
        // Each call returns a new ResponseBodyImpl, but every one wraps the same InputStream
        // object.
        return new ResponseBodyImpl(mUrlRequest, mUrlResponseInfo, mInputStream);
    }

    @Override
    public int code() {
        return mUrlResponseInfo.getHttpStatusCode();
    }

    @Override
    public String header(String name) {

        // Matches names ignoring case and returns the first hit, so "content-type" finds
        // "Content-Type"; entries with a null key are skipped, and null is returned when nothing
        // matches.
        List<Map.Entry<String, String>> headers = mUrlResponseInfo.getAllHeadersAsList();

        for (int i = 0; i < headers.size(); i++) {
            Map.Entry<String, String> item = headers.get(i);
            String key = item.getKey();
            if (key != null) {
                if (key.equalsIgnoreCase(name)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public Map<String, String> headers() {
        List<Map.Entry<String, String>> list = mUrlResponseInfo.getAllHeadersAsList();
        // Keys keep their case, and a later duplicate overwrites an earlier one; with two
        // Set-Cookie entries, only the last value is kept.
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, String> item : list) {
            headers.put(item.getKey(), item.getValue());
        }

        return headers;
    }

    @Override
    public boolean isSuccessful() {
        int code = mUrlResponseInfo.getHttpStatusCode();
        // Only 2xx counts as success: 204 gives true, while 301 and 404 give false.
        return code >= 200 && code < 300;
    }

    @Override
    public IHttpRequest request() {
        return new RequestImpl(mUrlRequest, mUrlResponseInfo);
    }

}
