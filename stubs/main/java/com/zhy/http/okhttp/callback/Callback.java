// Stand-in for okhttputils' Callback (com.zhy.http.okhttp, modified fork: onError gets the
// Response too; not served).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** On the main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** On the main thread, after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** On the main thread: progress (0..1) of a download of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** On the network thread: turns a successful response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** response is null when no response arrived. */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
