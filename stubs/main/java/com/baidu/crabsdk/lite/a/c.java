// Stand-in for the crash-upload SDK (crabsdk lite): this process's CPU line (/proc/self/stat).
package com.baidu.crabsdk.lite.a;

public final class c {
    public static String g(String sdkName) {
        return l.read("/proc/self/stat");
    }
}
