/*
 * Forwards tagged messages to android.util.Log at four levels, but only while a shared static flag
 * is on, and the flag starts false.
 */
package com.bellatra.tv.tvmanager.tpvtvlogger;

import android.util.Log;

public class TpvTvLogger {

    private static boolean isDebugMode = false;

    public static final void i(String TAG, String msg) {
        if (isDebugMode) {
            Log.i(TAG, msg);
        }
    }

    public static final void v(String TAG, String msg) {
        if (isDebugMode) {
            Log.v(TAG, msg);
        }
    }

    public static final void e(String TAG, String msg, Throwable tr) {
        if (isDebugMode) {
            Log.e(TAG, msg, tr);
        }
    }

    public static final void w(String TAG, String msg) {
        if (isDebugMode) {
            Log.w(TAG, msg);
        }
    }

    /**
     * Though called on an instance, this writes the static flag, so one call switches logging for
     * every caller.
     */
    public void setLogMode(boolean isDebug) {
        isDebugMode = isDebug;
    }
}
