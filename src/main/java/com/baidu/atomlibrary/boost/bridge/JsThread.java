package com.baidu.atomlibrary.boost.bridge;

import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.atomlibrary.util.LogUtils;

/**
 * The thread a JS runtime runs on; every call into the engine is posted here.
 */
public class JsThread {
    private final HandlerThread mThread;
    private final Handler mHandler;

    public JsThread(String name) {
        mThread = new HandlerThread(name);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public void post(Runnable runnable) {
        mHandler.post(secure(runnable));
    }

    public void quit() {
        mThread.quitSafely();
    }

    /** The runnable with any exception it throws logged instead of killing the thread. */
    public static Runnable secure(final Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    LogUtils.e("JsThread", "task failed", t);
                }
            }
        };
    }
}
