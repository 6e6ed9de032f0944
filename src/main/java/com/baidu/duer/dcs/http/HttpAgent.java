/*
 * Sends the SDK's HTTP requests through one TurboNet engine owned by HttpManager. Requests built
 * from HttpRequestParams get their callback from HttpManager's inner Callback class. The
 * IHttpAgent methods for events, multipart audio events, directives and pings build UrlRequests
 * directly against HttpConfig's URLs with the DCS headers. All requests share a private cached
 * thread pool as their callback executor; DcsCallback results are then posted to the main looper,
 * while SimpleCallback and ResponseCallback run on the pool thread. getInstance creates the agent
 * lazily, and the constructor makes sure the engine is initialised first.
 */
package com.baidu.duer.dcs.http;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.BuildConfig;
import com.baidu.duer.dcs.basiclibs.turbonet.CallImpl;
import com.baidu.duer.dcs.basiclibs.turbonet.ResponseImpl;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.http.IHttpAgent;
import com.baidu.duer.dcs.util.http.callback.DcsCallback;
import com.baidu.duer.dcs.util.http.callback.ResponseCallback;
import com.baidu.duer.dcs.util.http.callback.SimpleCallback;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.turbonet.net.ResponseStreamCallbackForUrlRequest;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlRequestException;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 发起HTTP请求：HttpRequestParams形式的请求走HttpManager（回调HttpCallback），
 * DCS事件、指令下行通道和心跳按IHttpAgent的约定发送到HttpConfig中的云端地址
 */
public class HttpAgent implements IHttpAgent {
    /**
     * Tag put on ping requests, so that cancelRequest(TAG_PING) can cancel them without touching
     * other traffic.
     */
    private static final String TAG_PING = "ping";
    private static volatile HttpAgent instance;
    /**
     * A cached pool creates threads as concurrent requests need them and reuses idle ones; every
     * UrlRequest built here gets this executor.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every DcsCallback method except parseNetworkResponse runs on
     * the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpAgent() {
        // Initialises the shared engine only when none exists yet, so an engine set up elsewhere
        // with other settings is kept.
        if (HttpManager.getInstance().getTurbonetEngine() == null) {
            HttpManager.getInstance().init(HttpConfig.getUserAgent(), BuildConfig.VERSION_NAME, "", "", false);
        }
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly
     * constructed agent.
     */
    public static HttpAgent getInstance() {
        if (instance == null) {
            synchronized (HttpAgent.class) {
                if (instance == null) {
                    instance = new HttpAgent();
                }
            }
        }
        return instance;
    }

    private UrlRequest.Builder builder(String url, String method, Object tag, Map<String, String> headers,
                                       ResponseStreamCallbackForUrlRequest callback) {
        // Every request shares the same engine and executor; headers are added in the map's
        // iteration order, and a null map adds none.
        UrlRequest.Builder builder = new UrlRequest.Builder(url, callback, executor,
                HttpManager.getInstance().getTurbonetEngine()).setHttpMethod(method).setTag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    private void request(boolean isDlpPost, String method, HttpRequestParams params, HttpCallback callback) {
        String url = params.getUrl();
        // URL parameters are appended before the request is built; params without any are sent to
        // the URL as given.
        if (params.getUrlParams() != null) {
            url = CommonUtil.appendParams(url, params.getUrlParams());
        }
        UrlRequest.Builder builder = builder(url, method, params.getTag(), params.getHeaders(),
                HttpManager.getInstance().new Callback(callback, isDlpPost));
        // A byte body takes precedence, and the stream is read fully into memory only when no byte
        // body is set.
        byte[] body = params.getBodyByte();
        if (body == null && params.getInputStream() != null) {
            try {
                body = readAll(params.getInputStream());
            } catch (IOException e) {
                // A failed read reports to the callback with a null call and status -1, then
                // returns without starting the request, so nothing goes over the network.
                callback.onError(null, e, -1);
                return;
            }
        }
        if (body != null) {
            // Requests with neither a body nor a stream go out with no upload data.
            builder.setUploadData(null, body);
        }
        builder.build().start();
    }

    public void get(HttpRequestParams params, HttpCallback callback) {
        request(false, "GET", params, callback);
    }

    public void post(HttpRequestParams params, HttpCallback callback) {
        request(false, "POST", params, callback);
    }

    /**
     * Works like get and post but lets the caller choose both the method and the isDlpPost flag
     * handed to HttpManager's callback.
     */
    public void simpleRequest(boolean isDlpPost, String method, HttpRequestParams params, HttpCallback callback) {
        request(isDlpPost, method, params, callback);
    }

    /**
     * Reads to the end of the stream in 8 KB chunks; it does not close the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * DcsCallback：parseNetworkResponse在网络线程，onResponse/onError/onCancel在主线程
     */
    private ResponseStreamCallbackForUrlRequest dcsCallback(final DcsCallback dcsCallback) {
        // A null callback is replaced by DcsCallback.backDefaultCallBack, so the handlers below
        // never need null checks.
        final DcsCallback callback = dcsCallback == null ? DcsCallback.backDefaultCallBack : dcsCallback;
        return new ResponseStreamCallbackForUrlRequest() {
            @Override
            public void onResponse(UrlRequest request, UrlResponseInfo info, InputStream inputStream) {
                final ResponseImpl response = new ResponseImpl(request, info, inputStream);
                try {
                    // Parsing runs on the pool thread before anything is posted, so heavy parsing
                    // stays off the UI thread; every DcsCallback call here passes 0 as its last
                    // argument.
                    callback.parseNetworkResponse(response, 0);
                } catch (final Exception e) {
                    final CallImpl call = new CallImpl(request, info);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, response.code(), 0);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response, 0);
                    }
                });
            }

            @Override
            public void onFail(UrlRequest request, UrlResponseInfo info, final UrlRequestException exception) {
                // With no response (e.g. network down) info is null, and CallImpl refuses a null
                // info, so the call is passed as null.
                final CallImpl call = info == null ? null : new CallImpl(request, info);
                final int code = info == null ? -1 : info.getHttpStatusCode();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, exception, code, 0);
                    }
                });
            }

            @Override
            public void onCancel(UrlRequest request, UrlResponseInfo info) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }
        };
    }

    @Override
    public void simpleRequest(Object tag, String url, int method, int timeout, String contentType,
                              Map<String, String> headers, Map<String, String> body, byte[] uploadData,
                              final SimpleCallback simpleCallback) {
        // Here the body map is not sent as a body but appended to the URL as query parameters; raw
        // bytes travel separately in uploadData.
        String reqUrl = body == null ? url : CommonUtil.appendParams(url, body);
        // A method value of 1 means POST and any other value means GET, so 0 and 2 both give GET.
        UrlRequest.Builder builder = builder(reqUrl, method == 1 ? "POST" : "GET", tag, headers,
                simpleCallback(simpleCallback));
        if (uploadData != null) {
            // contentType is applied only together with upload data.
            builder.setUploadData(contentType, uploadData);
        }
        builder.build().start();
    }

    @Override
    public void simpleRequest(String httpUrl, String method, Map<String, String> headers, byte[] body,
                              SimpleCallback callback) {
        // Unlike the other overload, this one passes the method string through as given and
        // attaches no tag, so cancelRequest cannot reach the request.
        UrlRequest.Builder builder = builder(httpUrl, method, null, headers, simpleCallback(callback));
        if (body != null) {
            builder.setUploadData(null, body);
        }
        builder.build().start();
    }

    private ResponseStreamCallbackForUrlRequest simpleCallback(final SimpleCallback callback) {
        return new ResponseStreamCallbackForUrlRequest() {
            @Override
            public void onResponse(UrlRequest request, UrlResponseInfo info, InputStream inputStream) {
                // Callbacks run directly on the pool thread; with a null SimpleCallback the
                // request still runs, but its outcome is dropped.
                if (callback != null) {
                    callback.onResponse(new ResponseImpl(request, info, inputStream));
                }
            }

            @Override
            public void onFail(UrlRequest request, UrlResponseInfo info, UrlRequestException exception) {
                if (callback != null) {
                    // CallImpl cannot wrap a null info, so a failure with no response reaches
                    // onFailure with a null call.
                    callback.onFailure(info == null ? null : new CallImpl(request, info), exception);
                }
            }

            @Override
            public void onCancel(UrlRequest request, UrlResponseInfo info) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
    }

    @Override
    public void postString(String httpUrl, String jsonEvent, Object tag, final ResponseCallback callback) {
        // Posts JSON to any URL with the DCS headers and returns the status code and the whole
        // body decoded as UTF-8, both on the pool thread.
        builder(httpUrl, "POST", tag, HttpConfig.getDCSHeaders(), new ResponseStreamCallbackForUrlRequest() {
            @Override
            public void onResponse(UrlRequest request, UrlResponseInfo info, InputStream inputStream) {
                try {
                    // The full body is read into memory before onResponse is called; a read
                    // failure goes to onError instead, so the callback gets one of the two.
                    callback.onResponse(info.getHttpStatusCode(), new String(readAll(inputStream), "UTF-8"));
                } catch (IOException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onFail(UrlRequest request, UrlResponseInfo info, UrlRequestException exception) {
                callback.onError(exception);
            }
        }).setUploadData("application/json; charset=UTF-8", bytes(jsonEvent)).build().start();
    }

    private static byte[] bytes(String s) {
        try {
            // Java guarantees UTF-8 support, so the empty-array fallback is not reached in
            // practice.
            return s.getBytes("UTF-8");
        } catch (IOException e) {
            return new byte[0];
        }
    }

    @Override
    public void postEvent(String jsonEvent, DcsCallback callback) {
        postEvent(jsonEvent, callback, null);
    }

    @Override
    public void postEvent(String jsonEvent, DcsCallback callback, String logUtterance) {
        // The event JSON goes to HttpConfig's events URL as a UTF-8 JSON body, and the DcsCallback
        // results come back on the main thread through dcsCallback.
        builder(HttpConfig.getEventsUrl(), "POST", null, HttpConfig.getDCSHeaders(), dcsCallback(callback))
                .setUploadData("application/json; charset=UTF-8", bytes(jsonEvent)).build().start();
    }

    @Override
    public void postEvent(DcsRequestBody dcsRequestBody, DcsCallback callback) {
        // Both DcsRequestBody overloads serialise with toJsonBody and reuse the string path, so
        // all plain events share one send route.
        postEvent(dcsRequestBody.toJsonBody(), callback, null);
    }

    @Override
    public void postEvent(DcsRequestBody dcsRequestBody, DcsCallback callback, String logUtterance) {
        postEvent(dcsRequestBody.toJsonBody(), callback, logUtterance);
    }

    @Override
    public void postMultipartEvent(DcsRequestBody dcsRequestBody, InputStream inputStream, DcsCallback callback) {
        byte[] audio;
        try {
            // The whole audio stream is buffered before sending; a null stream or a read error
            // sends an empty audio part instead of failing the event.
            audio = inputStream == null ? new byte[0] : readAll(inputStream);
        } catch (IOException e) {
            audio = new byte[0];
        }
        // okhttp3 only builds the multipart body here: a "metadata" JSON part followed by an
        // "audio" octet-stream part, neither with a file name; the request itself still goes
        // through TurboNet.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("metadata", null, okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse("application/json; charset=UTF-8"), dcsRequestBody.toJsonBody()))
                .addFormDataPart("audio", null, okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse("application/octet-stream"), audio))
                .build();
        okio.Buffer buffer = new okio.Buffer();
        try {
            // The body is serialised into an in-memory okio buffer so that TurboNet can upload it
            // as one byte array.
            body.writeTo(buffer);
        } catch (IOException ignored) {
            // 写入内存不会失败
        }
        // The upload content type is taken from the multipart body, so it carries the boundary the
        // parts were written with.
        builder(HttpConfig.getEventsUrl(), "POST", null, HttpConfig.getDCSHeaders(), dcsCallback(callback))
                .setUploadData(body.contentType().toString(), buffer.readByteArray()).build().start();
    }

    @Override
    public void getDirectives(long timeout, DcsCallback callback) {
        // A GET on the directives URL; its DcsCallback receives the response through
        // parseNetworkResponse on the pool thread before the main-thread post.
        builder(HttpConfig.getDirectivesUrl(), "GET", null, HttpConfig.getDCSHeaders(), dcsCallback(callback))
                .build().start();
    }

    @Override
    public void getPing(DcsRequestBody dcsRequestBody, DcsCallback callback) {
        builder(HttpConfig.getPingUrl(), "GET", TAG_PING, HttpConfig.getDCSHeaders(), dcsCallback(callback))
                .build().start();
    }

    @Override
    public void cancelRequest(Object tag) {
        // Cancellation is by tag inside HttpManager, so it affects only requests built with a
        // matching tag, such as pings.
        HttpManager.getInstance().cancelByTag(tag);
    }
}
