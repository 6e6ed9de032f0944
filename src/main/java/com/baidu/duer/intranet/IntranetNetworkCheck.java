/*
 * Checks network reachability by requesting a configured list of URLs over HTTP on a background
 * thread and reporting the outcome to a listener. The caller sets the URL array with setRequestUrl
 * and then calls checkNetworkConnect, which queues a job on a single worker thread. The job tries
 * the first URL and, only if that fails, tries the remaining URLs in order until one succeeds.
 * Each attempt is one request whose response code decides success. The listener gets one callback
 * per queued check.
 */
package com.baidu.duer.intranet;

import android.os.SystemClock;

import com.baidu.duer.common.util.Logs;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class IntranetNetworkCheck {

    private static final String TAG = "IntranetNetworkCheck";
    /**
     * Milliseconds; each bounds its own phase, so one unreachable URL can hold the worker for
     * several seconds.
     */
    private static final int REQUEST_CONN_TIMEOUT = 3 * 1000;
    private static final int REQUEST_READ_TIMEOUT = 3 * 1000;
    /**
     * Outcome codes returned by request; the 0 it starts from is always overwritten before
     * returning.
     */
    private static final int STATE_COMPLETED_FAILED = 1;
    private static final int STATE_COMPLETED_SUCCESS = 2;

    private String[] mRequestUrl = null;

    /**
     * With a single thread, checks queued by overlapping calls run one after another, never in
     * parallel.
     */
    private ExecutorService mExec = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "IntranetNetworkCheck#");
        }
    });

    /**
     * 测试网络连通性 1. 先测试url 的第一个 2. 不通,则测试其它
     */
    private boolean checkNetWorkSync() {
        boolean firstConnected = tryConnectFirst();
        boolean connected = firstConnected ? firstConnected : retryConnectOthers();
        return connected;
    }

    /**
     * nowMillis only tags the log lines so the start and end of one attempt can be matched.
     */
    private int request(String url, long nowMillis) {
        Logs.d(TAG, ">> request(" + url + ", " + nowMillis + ")");
        HttpURLConnection urlConnection = null;
        try {
            int result = 0;
            URL businessHealthUrl = new URL(url);
            urlConnection = (HttpURLConnection) businessHealthUrl.openConnection();
            Logs.d(TAG, "request(" + url + ", " + nowMillis + "): openConnection");
            urlConnection.setConnectTimeout(REQUEST_CONN_TIMEOUT);
            urlConnection.setReadTimeout(REQUEST_READ_TIMEOUT);
            // Statuses 1 to 499 count as reachable, so a 404 or 301 still passes; 500 and above
            // fail, as does -1, which getResponseCode returns when the reply is not valid HTTP.
            if (urlConnection.getResponseCode() < HttpURLConnection.HTTP_INTERNAL_ERROR
                    && urlConnection.getResponseCode() > 0) {
                result = STATE_COMPLETED_SUCCESS;
                Logs.d(TAG, "<< request(" + url + ", " + nowMillis + "): connect internet success, url=" + url);

            } else {
                result = STATE_COMPLETED_FAILED;
                Logs.e(TAG, "<< request(" + url + ", " + nowMillis + "): connect internet failed, url=" + url);

            }
            return result;
        } catch (Exception e) {
            Logs.e(TAG, "<< request(" + url + ", " + nowMillis + "): exception happened");
            return STATE_COMPLETED_FAILED;
        } finally {
            // Runs on every path, including after an exception, so the connection is released each
            // time.
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * 依次测试其余 url,任一连通即返回 true
     */
    private boolean retryConnectOthers() {
        // 1.startTime
        long nowMillis = SystemClock.elapsedRealtime();
        // Index 0 was already tried by tryConnectFirst; with a one-element array the loop never
        // runs and the result is false.
        int retryTime = 1;
        boolean result = false;
        // 2.循环测试
        for (int i = retryTime; i < mRequestUrl.length; i++) {
            int requestResult = request(mRequestUrl[i], SystemClock.elapsedRealtime());
            if (requestResult == STATE_COMPLETED_SUCCESS) {
                result = true;
                break;
            }
            result = false;
        }
        // 3.时间统计
        long ttl = SystemClock.elapsedRealtime() - nowMillis;
        Logs.d(TAG, "retryConnectOthers: result=" + result + ", time consumed=" + ttl + "ms");
        return result;
    }

    private boolean tryConnectFirst() {
        long nowMillis = SystemClock.elapsedRealtime();
        // Needs a non-empty array set through setRequestUrl beforehand.
        int requestResult = request(mRequestUrl[0], nowMillis);
        long ttl = SystemClock.elapsedRealtime() - nowMillis;
        Logs.d(TAG, "tryConnectFirst: result=" + (requestResult == STATE_COMPLETED_SUCCESS) + ", time consumed=" + ttl + "ms");
        return requestResult == STATE_COMPLETED_SUCCESS;
    }


    /**
     * 设置url 组
     */
    public void setRequestUrl(String[] requestUrl) {
        // Stored by reference, so later changes to the caller's array affect checks that have not
        // run yet.
        this.mRequestUrl = requestUrl;
    }

    /**
     * 检测网络
     */
    public void checkNetworkConnect(final NetworkResultListener listener) {
        // Returns at once; the listener methods are invoked on the worker thread, not the
        // caller's.
        mExec.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, ">> network connection start check");
                final boolean isConnected = checkNetWorkSync();
                Logs.d(TAG, ">> network connection check is " + isConnected);
                if (isConnected) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        });
    }
}
