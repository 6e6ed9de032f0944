package com.baidu.atomlibrary.devtools.inspector.network;

/**
 * Whether network events are reported to the inspector.
 */
public class NetworkEventReporterImpl {
    private static volatile boolean sEnabled = false;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
