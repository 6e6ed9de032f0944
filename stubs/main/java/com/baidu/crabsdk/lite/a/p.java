// Stand-in for the crash-upload SDK (crabsdk lite): whether the device has an su binary.
package com.baidu.crabsdk.lite.a;

import java.io.File;

public final class p {
    public static boolean p(String sdkName) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }
}
