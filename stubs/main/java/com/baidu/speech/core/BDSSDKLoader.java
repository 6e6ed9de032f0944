// Stand-in for the speech SDK's native library loader; no native libraries are used here.
package com.baidu.speech.core;

public class BDSSDKLoader {
    private static volatile String soCustomPath;

    public static void setSoCustomPath(String path) {
        soCustomPath = path;
    }

    public static String getSoCustomPath() {
        return soCustomPath;
    }
}
