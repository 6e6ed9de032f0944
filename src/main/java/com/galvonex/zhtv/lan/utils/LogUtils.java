/*
 * Wraps android.util.Log behind a single static Config switch. Every output method checks the
 * switch before logging, so turning it off silences every call at once. json pretty-prints object
 * or array text and logs any other text unchanged.
 */
package com.galvonex.zhtv.lan.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 带开关的日志输出。
 */
public final class LogUtils {
    /**
     * A single config shared by every call; changes made through getConfig() apply to all later
     * log calls.
     */
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void dTag(String tag, String msg) {
        if (CONFIG.logSwitch) {
            // String.valueOf prints a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void iTag(String tag, String msg) {
        if (CONFIG.logSwitch) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void eTag(String tag, String msg) {
        if (CONFIG.logSwitch) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 格式化输出 json，无法解析时原样输出
     */
    public static void json(String tag, String json) {
        if (!CONFIG.logSwitch) {
            return;
        }
        String text = json;
        try {
            // A null json throws here and is caught, leaving text null, which is then logged as
            // "null". Text that starts with neither { nor [ is logged unchanged.
            String trim = json.trim();
            if (trim.startsWith("{")) {
                text = new JSONObject(trim).toString(2);
            } else if (trim.startsWith("[")) {
                text = new JSONArray(trim).toString(2);
            }
        } catch (Exception ignored) {
        }
        Log.d(tag, String.valueOf(text));
    }

    public static final class Config {
        private boolean logSwitch = true;

        /**
         * Returns this so setter calls can be chained.
         */
        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public boolean isLogSwitch() {
            return logSwitch;
        }
    }
}
