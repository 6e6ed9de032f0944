/*
 * Returns the device's hardware address as upper-case hex pairs joined by colons. It asks eth0
 * before wlan0 and takes the first interface that reports a non-empty address. The Context
 * overload ignores its argument and delegates.
 */
package com.baidu.duer.common.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Locale;

/**
 * 设备 MAC 地址, 大写冒号分隔; 有线网卡优先
 */
public final class MacUtils {
    /**
     * Order decides the winner: the first name that yields an address is returned, so eth0 is
     * preferred over wlan0.
     */
    private static final String[] INTERFACES = {"eth0", "wlan0"};

    private MacUtils() {
    }

    public static String getUpperCaseMacAddress(Context context) {
        return getUpperCaseMacAddress();
    }

    /**
     * 取不到时为空串
     */
    public static String getUpperCaseMacAddress() {
        for (String name : INTERFACES) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        // %02X on a signed byte prints its unsigned value, e.g. -1 becomes FF and
                        // 10 becomes 0A.
                        sb.append(String.format(Locale.US, "%02X", b));
                    }
                    return sb.toString();
                }
            } catch (SocketException e) {
                // A failing interface is only logged, and the loop moves on to the next name.
                Logs.e("MacUtils", "read " + name + " failed: " + e.getMessage());
            }
        }
        return "";
    }
}
