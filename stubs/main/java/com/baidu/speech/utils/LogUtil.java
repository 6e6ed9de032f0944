// Stand-in for the speech SDK's log helper: android.util.Log with the SDK's level switch
// (0 off ... 6 verbose).
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    private static volatile int logLevel = 4;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void v(String tag, String... msg) {
        if (logLevel >= 6) {
            Log.v(tag, String.join(" ", msg));
        }
    }

    public static void d(String tag, String... msg) {
        if (logLevel >= 5) {
            Log.d(tag, String.join(" ", msg));
        }
    }

    public static void i(String tag, String... msg) {
        if (logLevel >= 4) {
            Log.i(tag, String.join(" ", msg));
        }
    }

    public static void e(String tag, String... msg) {
        if (logLevel >= 1) {
            Log.e(tag, String.join(" ", msg));
        }
    }
}
