// Stand-in for Turbonet's UrlRequest: one OkHttp call; callbacks run on the given executor.
package com.baidu.turbonet.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UrlRequest {
    private final Builder builder;
    private volatile Call call;

    private UrlRequest(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        Request.Builder rb = new Request.Builder().url(builder.url).tag(builder.tag == null ? this : builder.tag);
        for (Map.Entry<String, String> h : builder.headers) {
            rb.addHeader(h.getKey(), h.getValue());
        }
        byte[] body = builder.body;
        // The associated stream is read once, here at start(). Only bytes written to it before
        // start() become the body, and later writes are never sent in this stub.
        if (body == null && builder.callback.associatedStream != null) {
            body = builder.callback.associatedStream.toByteArray();
        }
        String method = builder.method;
        if (body != null) {
            MediaType type = builder.contentType == null ? null : MediaType.parse(builder.contentType);
            rb.method(method == null ? "POST" : method, RequestBody.create(type, body));
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            rb.method(method, RequestBody.create(null, new byte[0]));
        } else {
            rb.method(method == null ? "GET" : method, null);
        }
        call = builder.engine.client.newCall(rb.build());
        final UrlRequest self = this;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                final UrlResponseInfo info = new UrlResponseInfo(builder.url, 0, "", Collections.<Map.Entry<String, String>>emptyList());
                builder.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (c.isCanceled()) {
                            builder.callback.onCancel(self, info);
                        } else {
                            builder.callback.onFail(self, info, new UrlRequestException(e.getMessage(), e, -1));
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call c, final Response response) {
                final UrlResponseInfo info = UrlResponseInfo.of(response);
                builder.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        builder.callback.onResponse(self, info, response.body().byteStream());
                    }
                });
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * In this stub OkHttp follows redirects on its own, so onRedirectReceived never fires and only
     * the final response reaches onResponse. A Cronet-based request instead pauses at each
     * redirect until this is called.
     */
    public void followRedirect() {
        // OkHttp follows redirects itself
    }

    public static class Builder {
        final String url;
        final ResponseStreamCallbackForUrlRequest callback;
        final Executor executor;
        final TurbonetEngine engine;
        final ArrayList<Map.Entry<String, String>> headers = new ArrayList<>();
        String method;
        Object tag;
        byte[] body;
        String contentType;

        public Builder(String url, ResponseStreamCallbackForUrlRequest callback, Executor executor, TurbonetEngine engine) {
            this.url = url;
            this.callback = callback;
            this.executor = executor;
            this.engine = engine;
        }

        public Builder setHttpMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, value));
            if ("Content-Type".equalsIgnoreCase(name)) {
                contentType = value;
            }
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUploadData(String contentType, byte[] data) {
            if (contentType != null) {
                this.contentType = contentType;
            }
            this.body = data;
            return this;
        }

        public UrlRequest build() {
            return new UrlRequest(this);
        }
    }
}
