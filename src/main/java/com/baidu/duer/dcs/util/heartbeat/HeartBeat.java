/*
 * Pings the server periodically on the main looper. start() schedules the runnable one 60-second
 * interval ahead, and each run pings and then reschedules itself, so the loop continues until
 * release() clears the handler. While the network is disconnected, each ping is skipped but the
 * loop keeps running. Each ping first cancels any request tagged "ping".
 */
package com.baidu.duer.dcs.util.heartbeat;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.HttpRequestFactory;
import com.baidu.duer.dcs.util.http.IHttpAgent;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.NetWorkUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

/**
 * 心跳机制. Client向Server发Ping请求
 */
@KeepClassAll
public class HeartBeat {

    private static final long PING_TIME_SUCCEED = 60 * 1000;// ping成功心跳间隔(ms)

    private Handler mainHandler;
    private final IHttpAgent httpRequest = HttpRequestFactory.getHttpAgent();

    public HeartBeat() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 心跳循环
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            startPing();
            // 继续循环
            mainHandler.postDelayed(this, PING_TIME_SUCCEED);
        }
    };

    /**
     * 发送心跳请求
     */
    private void startPing() {
        if (!NetWorkUtil.isNetworkConnected(SystemServiceManager.getAppContext())) {
            return;
        }
        // The tag "ping" is also the one release() cancels, although getPing itself receives no
        // tag argument here.
        httpRequest.cancelRequest("ping");
        httpRequest.getPing(null, null);
    }

    public void release() {
        // A null token removes every pending callback and message on this handler, which stops the
        // loop.
        mainHandler.removeCallbacksAndMessages(null);
        httpRequest.cancelRequest("ping");
    }

    /**
     * 开始心跳，首次Ping在一个心跳间隔后发送
     */
    public void start() {
        // Removing the runnable first makes repeated start() calls restart the delay instead of
        // queuing a second loop.
        mainHandler.removeCallbacks(runnable);
        mainHandler.postDelayed(runnable, PING_TIME_SUCCEED);
    }
}
