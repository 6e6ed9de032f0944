// Stand-in for the crash-upload SDK (crabsdk lite): its log, on while setEnableLog is true.
package com.baidu.crabsdk.lite.b;

import android.util.Log;

import java.util.HashMap;

public final class a_2 {

    private static boolean enabled(String sdkName) {
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
        return config != null && Boolean.TRUE.equals(config.get("sdk_enable_log"));
    }

    public static void d(String sdkName, String msg) {
        if (enabled(sdkName)) Log.d("CRAB-" + sdkName, msg);
    }

    public static void i(String sdkName, String msg) {
        if (enabled(sdkName)) Log.i("CRAB-" + sdkName, msg);
    }

    public static void w(String sdkName, String msg) {
        if (enabled(sdkName)) Log.w("CRAB-" + sdkName, msg);
    }

    public static void e(String sdkName, String msg) {
        if (enabled(sdkName)) Log.e("CRAB-" + sdkName, msg);
    }

    public static void e(String sdkName, String msg, Throwable t) {
        if (enabled(sdkName)) Log.e("CRAB-" + sdkName, msg, t);
    }
}
