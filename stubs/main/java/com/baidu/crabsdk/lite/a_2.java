// Stand-in for the crash-upload SDK (crabsdk lite): per-SDK settings and the upload addresses.
// The server address comes from the system property "crabsdk.server" (default 127.0.0.1).
package com.baidu.crabsdk.lite;

import android.content.Context;

import java.util.HashMap;

public final class a_2 {
    /** Settings per SDK name ("sdk_appkey", "sdk_wifi", "sdk_upload_immediate", ...). */
    public static final HashMap<String, HashMap<String, Object>> wu = new HashMap<>();
    /** The application context given to CrabLite.init. */
    public static Context context;

    public static synchronized HashMap<String, Object> config(String sdkName) {
        HashMap<String, Object> config = wu.get(sdkName);
        if (config == null) {
            config = new HashMap<>();
            wu.put(sdkName, config);
        }
        return config;
    }

    private static String url(String sdkName, String kind) {
        return System.getProperty("crabsdk.server", "http://127.0.0.1:8090") + "/" + kind + "?sdk=" + sdkName;
    }

    public static String a(String sdkName) {
        return url(sdkName, "crash");
    }

    public static String b(String sdkName) {
        return url(sdkName, "exception");
    }

    public static String d(String sdkName) {
        return url(sdkName, "ndk");
    }

    public static String e(String sdkName) {
        return url(sdkName, "log");
    }
}
