// Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp, not served): the parameters go
// into a url-encoded form body.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    protected Request.Builder request() {
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return request(url, "POST", fb.build());
    }
}
