// Stand-in for the speech SDK's device helpers.
package com.baidu.speech.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

public class Utility {
    public static boolean checkDirExists(String path) {
        return new File(path).isDirectory();
    }

    public static boolean isUsingWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "Android&&model&&sdk" describing this device.
     */
    public static String generatePlatformString() {
        return "Android&" + Build.MODEL + "&" + Build.VERSION.SDK_INT;
    }
}
