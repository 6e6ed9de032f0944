/*
 * Adapts an RxJava Observer to RequestCallback, so a Retrofit Observable reports start, data, a
 * readable error and completion through one interface. Subscribing fires beforeRequest, each item
 * goes to requestSuccess, and both ways of ending reach requestComplete. Errors are matched by
 * exception type, and HTTP errors by status code, to a Chinese message when the language is
 * exactly "zh" and to English otherwise.
 */
package com.galvonex.zhtv.lan.net.callback;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 封装通用的Sub
 *
 * @param <T>
 */
public class BaseSubscriber<T> implements Observer<T> {
    /**
     * May be null, and every callback below checks it, so with null this subscriber ignores all
     * events.
     */
    private RequestCallback<T> mRequestCallback;

    public BaseSubscriber(RequestCallback<T> callback) {
        mRequestCallback = callback;
    }

    /**
     * The Disposable is not kept, so this subscriber cannot cancel the request. beforeRequest
     * fires on subscription, before any result arrives.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (mRequestCallback != null) {
            mRequestCallback.beforeRequest();
        }
    }

    @Override
    public void onNext(T t) {
        if (mRequestCallback != null) {
            mRequestCallback.requestSuccess(t);
        }
    }

    /**
     * Turns the failure into one message for requestError. Rx never calls onComplete after
     * onError, so requestComplete is called here too, and its cleanup runs when a request fails.
     */
    @Override
    public void onError(Throwable e) {
        String msg = "";
        if (mRequestCallback != null) {
            // Any language value other than "zh" selects the English text.
            String language = MyApp.getLanguage();
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                switch (httpException.code()) {
                    case 504:
                        // A 504 is shown as no connection when the device is offline, and as a
                        // timeout otherwise.
                        if (!NetworkUtils.isConnected()) {
                            msg = language.equals("zh") ? "网络未连接！504" : "Network not connected.";
                        } else {
                            msg = language.equals("zh") ? "网络连接超时！504" : "Request timed out.";
                        }
                        break;
                    case 403:
                        msg = language.equals("zh") ? "没有权限访问此链接！" : "There is no permission to access this link.";
                        break;
                    default:
                        // Other status codes show the reason phrase the server sent with the code.
                        msg = httpException.message();
                        break;
                }
            } else if (e instanceof UnknownHostException) {
                msg = language.equals("zh") ? "未知主机！" : "Unknown host";
            } else if (e instanceof SocketTimeoutException) {
                // A timeout or refused connection whose text contains that literal address gets a
                // prompt to check the server IP.
                if (e.toString().contains("10.8.8.200")) {
                    msg = language.equals("zh") ? "未找到服务器，请检查IP地址！" : "Please check server ip address.";
                } else {
                    msg = language.equals("zh") ? "网络连接超时！" : "Network connect time out.";
                }
            } else if (e instanceof JsonParseException) {
                msg = language.equals("zh") ? "Json解析异常！" : "Json parser error.";
            } else if (e instanceof ConnectException) {
                if (e.toString().contains("10.8.8.200")) {
                    msg = language.equals("zh") ? "未找到服务器，请检查IP地址！" : "Please check server ip address.";
                } else {
                    msg = language.equals("zh") ? "连接服务器失败！" : "Connect server failed.";
                }
            } else if (e instanceof NullPointerException) {
                msg = language.equals("zh") ? "未获取到数据" : "No data";
            } else {
                // getMessage() can be null, which gives "Unknown exception: null".
                msg = (language.equals("zh") ? "未知异常：" : "Unknown exception: ") + e.getMessage();
            }
            // Logged before the callbacks, so the raw exception is recorded even if requestError
            // throws.
            Log.e("BaseSubscriber", e.toString());
            mRequestCallback.requestError(msg);
            mRequestCallback.requestComplete();
        }
    }

    @Override
    public void onComplete() {
        if (mRequestCallback != null) {
            mRequestCallback.requestComplete();
        }
    }
}
