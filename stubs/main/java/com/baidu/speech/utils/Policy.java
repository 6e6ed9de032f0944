// Stand-in for the speech SDK's client description fields sent with connections.
package com.baidu.speech.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class Policy {
    public static String app(Context context) {
        return context.getPackageName();
    }

    public static String ver(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String pfm(Context context) {
        return Utility.generatePlatformString();
    }

    public static String uid(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
}
