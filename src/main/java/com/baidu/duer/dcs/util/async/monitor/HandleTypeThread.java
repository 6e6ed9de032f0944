/*
 * Pairs a Handler with a name so a looper thread can be registered with ThreadMonitor, which
 * probes it through the handler.
 */
package com.baidu.duer.dcs.util.async.monitor;

import android.os.Handler;

public class HandleTypeThread {
    public Handler mHandler;
    public String mThreadName;

    public HandleTypeThread(Handler handler, String threadName) {
        this.mHandler = handler;
        this.mThreadName = threadName;
    }
}
