// Stand-in for the crash-upload SDK (crabsdk lite): memory of the app and of the system.
package com.baidu.crabsdk.lite.a;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class l {
    static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "N/A";
        }
    }

    public static String f() {
        Runtime runtime = Runtime.getRuntime();
        return "max=" + runtime.maxMemory() + ",total=" + runtime.totalMemory() + ",free=" + runtime.freeMemory();
    }

    public static String l(String sdkName) {
        return read("/proc/meminfo");
    }
}
