/*
 * Singleton that hands out shared executors. The HTTP, TTS and wake-up warning pools are created
 * on first request and reused on later calls, and a shared HandlerThread is started on first
 * request. Factory methods build fresh pools that the caller owns. release only quits the
 * HandlerThread, leaving the pools running.
 */
package com.baidu.duer.dcs.util.async;

import android.os.HandlerThread;

public class ThreadPoolManager {
    private HandlerThread commonHandlerThread;
    private AsyncCaller httpAsyncCaller;
    private AsyncCaller ttsAsyncCaller;
    private AsyncCaller wakeUpWarningAsyncCaller;

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static ThreadPoolManager instance = new ThreadPoolManager();
    }

    /**
     * Builds a new pool on every call; the caller must shut it down.
     */
    public AsyncCaller getAsyncCaller(String name, int maxThreads, boolean allowCoreTimeOut, long timeOut) {
        return new AsyncCaller(name, maxThreads, allowCoreTimeOut, timeOut);
    }

    public HandlerThread getCommonHandlerThread() {
        if (commonHandlerThread == null) {
            commonHandlerThread = new HandlerThread("Common-HandlerThread");
            // Started before it is returned, so callers can take its looper at once.
            commonHandlerThread.start();
        }
        return commonHandlerThread;
    }

    public AsyncCaller getHttpAsyncCaller() {
        if (httpAsyncCaller == null) {
            httpAsyncCaller = new AsyncCaller("Http");
        }
        return httpAsyncCaller;
    }

    /**
     * A new one-thread pool per call whose core thread does not time out, so once started it stays
     * until the pool is shut down.
     */
    public AsyncCaller getSingleAsyncCaller(String name) {
        return new AsyncCaller(name, 1, false);
    }

    public AsyncCaller getTtsAsyncCaller() {
        if (ttsAsyncCaller == null) {
            // Grows up to the default maximum, with idle threads ending after 300 seconds.
            ttsAsyncCaller = new AsyncCaller("Tts", AsyncCaller.defaultMaxThreads, true, 300);
        }
        return ttsAsyncCaller;
    }

    public AsyncCaller getWakeUpWarningAsyncCaller() {
        if (wakeUpWarningAsyncCaller == null) {
            // At most one thread, which ends after 300 idle seconds since core timeout is allowed.
            wakeUpWarningAsyncCaller = new AsyncCaller("WakeUpWarning", 1, true, 300);
        }
        return wakeUpWarningAsyncCaller;
    }

    public void release() {
        if (commonHandlerThread != null) {
            commonHandlerThread.quit();
            // Cleared so the next getCommonHandlerThread starts a fresh thread.
            commonHandlerThread = null;
        }
    }
}
