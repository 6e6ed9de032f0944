// Stand-in for Turbonet's system proxy tracking switch.
package com.baidu.turbonet.net;

public class ProxyChangeListener {
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
