/*
 * Wraps PreferenceUtil's put, get and clear with one fixed file name, so OAuth callers pass only a
 * key, value or default.
 */
package com.baidu.duer.dcs.oauth.api;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

/**
 * 登录凭据（access_token、expires_in等）保存在 dcs_oauth 文件
 */
public class OauthSPUtil extends PreferenceUtil {
    private static final String FILE_NAME = "dcs_oauth";

    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }

    /**
     * Returns the stored value as an Object; callers cast it to the type they stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return get(context, FILE_NAME, key, defaultValue);
    }

    public static void clearAll(Context context) {
        clear(context, FILE_NAME);
    }
}
