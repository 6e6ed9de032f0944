package com.baidu.atomlibrary.util;

/**
 * The version of the JS framework the VM loaded, as the framework reports it; "unknown" until then.
 */
public class FrameworkVersionUtil {
    private static String sFrameworkVersion = "unknown";

    public static String getFrameworkVersion() {
        return sFrameworkVersion;
    }

    public static void setFrameworkVersion(String version) {
        if (version != null) sFrameworkVersion = version;
    }
}
