// Stand-in for the crash-upload SDK (crabsdk lite): battery level and device description.
package com.baidu.crabsdk.lite.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;

public final class f {
    public static String i(String sdkName) {
        Context context = com.baidu.crabsdk.lite.a_2.context;
        Intent battery = context == null ? null
                : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return "N/A";
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level < 0 || scale <= 0 ? "N/A" : (level * 100 / scale) + "%";
    }

    public static String a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "manufacturer=" + Build.MANUFACTURER + ",product=" + Build.PRODUCT + ",device=" + Build.DEVICE
                + ",screen=" + metrics.widthPixels + "x" + metrics.heightPixels + ",dpi=" + metrics.densityDpi;
    }
}
