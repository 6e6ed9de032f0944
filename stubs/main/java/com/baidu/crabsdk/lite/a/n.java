// Stand-in for the crash-upload SDK (crabsdk lite): the network type ("WIFI", "MOBILE", "NONE",
// "UNKNOWN") of the context given to CrabLite.init.
package com.baidu.crabsdk.lite.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class n {
    private static NetworkInfo active() {
        Context context = com.baidu.crabsdk.lite.a_2.context;
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String g() {
        if (com.baidu.crabsdk.lite.a_2.context == null) return "UNKNOWN";
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "WIFI";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "UNKNOWN";
    }

    public static String o(String sdkName) {
        NetworkInfo info = active();
        return info == null ? "N/A" : info.toString();
    }
}
