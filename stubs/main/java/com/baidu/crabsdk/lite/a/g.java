// Stand-in for the crash-upload SDK (crabsdk lite): the device id (ANDROID_ID).
package com.baidu.crabsdk.lite.a;

import android.content.Context;
import android.provider.Settings;

public final class g {
    public static String c(String sdkName, Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "N/A" : id;
    }
}
