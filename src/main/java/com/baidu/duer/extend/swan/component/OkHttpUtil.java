/*
 * Shares one static OkHttpClient, with a 15 s connect timeout and a 30 s read timeout, across all
 * instances.
 */
package com.baidu.duer.extend.swan.component;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Swan 页面的网络请求(下载、JS 的网络接口、DCS 事件)共用一个 OkHttpClient.
 */
public class OkHttpUtil {
    private static OkHttpClient sClient;

    public OkHttpUtil(Context context) {
        // The class lock ensures concurrent constructors create the client only once.
        synchronized (OkHttpUtil.class) {
            if (sClient == null) {
                sClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
        }
    }

    public void enqueue(Request request, Callback callback) {
        // Asynchronous: OkHttp runs the callback on its dispatcher thread.
        sClient.newCall(request).enqueue(callback);
    }

    public Response execute(Request request) throws IOException {
        // Blocks the calling thread; the caller closes the returned Response.
        return sClient.newCall(request).execute();
    }

    /**
     * GET url, 结果交给 callback
     */
    public void getResponseFromServer(String url, Callback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }
}
