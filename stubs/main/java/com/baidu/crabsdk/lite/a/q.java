// Stand-in for the crash-upload SDK (crabsdk lite): internal storage use.
package com.baidu.crabsdk.lite.a;

import android.os.Environment;
import android.os.StatFs;

public final class q {
    public static String l() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return "total=" + stat.getTotalBytes() + ",available=" + stat.getAvailableBytes();
        } catch (Exception e) {
            return "N/A";
        }
    }
}
