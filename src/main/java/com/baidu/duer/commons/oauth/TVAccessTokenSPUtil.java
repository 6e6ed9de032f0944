/*
 * Static wrappers that bind the inherited preference helpers to the single file FILE_NAME and to
 * an application context captured once at class initialisation.
 */
package com.baidu.duer.commons.oauth;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

public class TVAccessTokenSPUtil extends PreferenceUtil {

    public static final String FILE_NAME = "tv_access_token";
    public static final String KEY_ACCESS_TOKEN = "key_access_token";
    public static final String FLAG_IOT_LOGIN_TYPE = "flag_iot_login_type";

    /**
     * Read when the class initialises, so the app context must already be set up before first use.
     */
    static final Context mContext = SystemServiceManager.getAppContext();

    public static void clear() {
        clear(mContext, FILE_NAME);
    }

    public static Object get(String key, Object defValue) {
        return get(mContext, FILE_NAME, key, defValue);
    }

    public static void put(String key, Object value) {
        put(mContext, FILE_NAME, key, value);
    }
}
