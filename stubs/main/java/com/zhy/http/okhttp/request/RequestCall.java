// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp, not served): runs one built request
// on the okhttp3 client and hands the result to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                }

                @Override
                public void onResponse(Call c, Response response) {
                    response.close();
                }
            });
            return;
        }
        // In this stub onBefore is posted to the main thread, so a call made from that thread sees
        // it run after execute returns; the library calls it directly before enqueueing.
        utils.deliver(() -> callback.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(utils, callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        fail(utils, callback, c, response, new IOException("Canceled!"));
                        return;
                    }
                    // This stub fails every unsuccessful code itself, whereas the library asks the
                    // callback through a check that subclasses can override.
                    if (!response.isSuccessful()) {
                        fail(utils, callback, c, response,
                                new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.deliver(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(utils, callback, c, response, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void fail(OkHttpUtils utils, Callback<T> callback, Call c, Response response, Exception e) {
        utils.deliver(() -> {
            callback.onError(c, response, e, id);
            callback.onAfter(id);
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
