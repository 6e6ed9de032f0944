/*
 * Queries the active network through ConnectivityManager for its connection state, type and name.
 * Also reads the Wi-Fi signal strength and the first non-loopback IPv4 address found on any
 * interface.
 */
package com.baidu.duer.dcs.util.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态
 */
public class NetWorkUtil {
    public static final int NETWORK_NONE = -1;

    /**
     * Returns null for a null context or a missing ConnectivityManager; the three callers below
     * treat that as no network.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * ConnectivityManager的网络类型，无网络时-1
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that exists but is not connected also gives NETWORK_NONE. Otherwise the result
        // is a ConnectivityManager TYPE_ constant such as TYPE_WIFI.
        return info == null || !info.isConnected() ? NETWORK_NONE : info.getType();
    }

    public static String getNetworkAPNType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "NO";
        }
        // Wi-Fi reports as WIFI, other types use the system type name, and no connection gives NO.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
    }

    public static String getRssi(Context context) {
        // Unlike the other methods, this needs a non-null context. It returns the current Wi-Fi
        // RSSI as a string, or an empty string when no manager or connection info exists.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null || wm.getConnectionInfo() == null ? "" : String.valueOf(wm.getConnectionInfo().getRssi());
    }

    public static String getIpAddress() {
        try {
            // Returns the first match in interface enumeration order. Any exception, such as a
            // null enumeration, yields an empty string.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // 取不到时返回空串
        }
        return "";
    }
}
