/*
 * Narrows PreferenceUtil's helpers to a single preference file named asr_error. ASRError keeps its
 * per-day notification counts there, keyed by date.
 */
package com.baidu.duer.dcs.util.asrerror;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

public class AsrErrorSPUtil extends PreferenceUtil {
    private static final String FILE_NAME = "asr_error";

    public static void clearAll(Context context) {
        clear(context, FILE_NAME);
    }

    public static Object get(Context context, String key, Object value) {
        return get(context, FILE_NAME, key, value);
    }

    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }
}
