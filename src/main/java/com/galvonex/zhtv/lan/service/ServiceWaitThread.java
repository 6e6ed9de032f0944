/*
 * Polls LinphoneService.isReady every 30 ms on a background thread, then posts the listener's
 * onServiceReady to the main looper so the callback runs on the UI thread.
 */
package com.galvonex.zhtv.lan.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 等待LinphoneService初始化完成的线程：服务就绪后在主线程回调 onServiceReady；被中断则不回调。
 */
public class ServiceWaitThread extends Thread {
    private static final long WAIT_STEP_MS = 30;
    private final ServiceWaitThreadListener mListener;

    public ServiceWaitThread(ServiceWaitThreadListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        while (!LinphoneService.isReady()) {
            try {
                sleep(WAIT_STEP_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
        // An interrupt that lands while the thread is not sleeping only sets the flag, and this
        // check still skips the callback.
        if (!isInterrupted()) {
            new Handler(Looper.getMainLooper()).post(mListener::onServiceReady);
        }
    }
}
