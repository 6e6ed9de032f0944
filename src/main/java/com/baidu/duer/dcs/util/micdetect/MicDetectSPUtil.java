/*
 * Keeps the per-day upload counts in a separate preferences file, keyed by date string, where
 * clearAll can wipe every count at once without touching other settings.
 */
package com.baidu.duer.dcs.util.micdetect;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

/**
 *@description: MicDetect SPUtil
*/
public class MicDetectSPUtil extends PreferenceUtil {
    /**
     * Used as a file name here, though SP_KEY_MIC_CONFIG uses the same text as a key.
     */
    private static final String FILE_NAME = "micDetect";

    public static void put(Context context, String key, Object value) {
        PreferenceUtil.put(context, FILE_NAME, key, value);
    }

    public static void clearAll(Context context) {
        PreferenceUtil.clear(context, FILE_NAME);
    }

    public static Object get(final Context context, String key, Object defaultValue) {
        return get(context, FILE_NAME, key, defaultValue);

    }
}
