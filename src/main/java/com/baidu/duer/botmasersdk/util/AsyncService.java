/*
 * Runs posted tasks in order on one shared background HandlerThread, created lazily by getInstance
 * and replaced after quit.
 */
package com.baidu.duer.botmasersdk.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 单个后台线程上的任务队列
 */
public final class AsyncService {
    private static AsyncService sInstance;
    private final HandlerThread mThread;
    private final Handler mHandler;

    private AsyncService() {
        mThread = new HandlerThread("BotMasterAsync");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    /**
     * quit 之后再取会得到新的线程
     */
    public static synchronized AsyncService getInstance() {
        if (sInstance == null) {
            sInstance = new AsyncService();
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        // Tasks posted after quit are dropped by the stopped looper.
        mHandler.post(runnable);
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeRunnable(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public void quit() {
        synchronized (AsyncService.class) {
            // Clears the singleton only if it is still this instance, so quitting a stale instance
            // cannot discard a newer one.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        // quitSafely still runs tasks already due but drops delayed ones not yet due.
        mThread.quitSafely();
    }
}
