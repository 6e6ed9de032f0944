/*
 * Static logging facade writing every message under one fixed logcat tag, with a process-wide
 * switch that silences all levels at once.
 */
package com.baidu.duer.botmasersdk.util;

/**
 * Bot master 日志, 统一 tag, 可整体关闭
 */
public final class Log {
    private static final String TAG = "BotMaster";
    private static boolean sEnabled = true;

    private Log() {
    }

    public static void enable(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(Object msg) {
        if (sEnabled) {
            // String.valueOf accepts any object, printing "null" for null.
            android.util.Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sEnabled) {
            android.util.Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sEnabled) {
            android.util.Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            // The tag argument is only a message prefix, and logcat still sees the shared tag:
            // e("Net", "timeout") logs "Net: timeout".
            android.util.Log.e(TAG, tag + ": " + msg);
        }
    }

    public static void e(Throwable t) {
        if (sEnabled) {
            android.util.Log.e(TAG, android.util.Log.getStackTraceString(t));
        }
    }
}
