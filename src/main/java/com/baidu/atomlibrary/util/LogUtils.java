package com.baidu.atomlibrary.util;

import android.util.Log;

/**
 * Log front of the Atom engine. d/v/i/t/pt only log in debug mode; errors always log. pt marks a
 * performance point with the time since initPressureTestStartTime.
 */
public class LogUtils {
    private static final String TAG = "Atom";
    private static boolean sDebug = false;
    public static boolean pressureTest = false;
    private static long sPressureTestStartTime;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void initPressureTestStartTime() {
        sPressureTestStartTime = System.currentTimeMillis();
    }

    public static void log(int priority, String tag, String msg) {
        if (sDebug || priority >= Log.WARN) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    /** A timing trace of the render path. */
    public static void t(String msg) {
        log(Log.DEBUG, TAG + "-trace", msg);
    }

    /** A performance point: msg and the milliseconds since initPressureTestStartTime. */
    public static void pt(String msg) {
        if (sDebug || pressureTest) {
            Log.i(TAG + "-perf", msg + " " + (System.currentTimeMillis() - sPressureTestStartTime) + "ms");
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
