// Stand-in for okhttputils' OkHttpRequestBuilder (com.zhy.http.okhttp, not served): url, tag,
// headers and parameters of one request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();
    protected int id;

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = params != null ? new LinkedHashMap<>(params) : new LinkedHashMap<>();
        return (T) this;
    }

    public T addParam(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    /** The request to send: the url as given here, or with the parameters added by a subclass. */
    protected abstract Request.Builder request();

    protected Request.Builder request(String requestUrl, String method, RequestBody body) {
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // A null header value is sent as an empty string in this stub, whereas okhttp's
            // Headers.Builder throws on a null value.
            hb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new Request.Builder().url(requestUrl).tag(tag).headers(hb.build()).method(method, body);
    }

    public RequestCall build() {
        return new RequestCall(request().build(), id);
    }
}
