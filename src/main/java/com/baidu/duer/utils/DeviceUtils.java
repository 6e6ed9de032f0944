/*
 * Caches the MAC address string in a volatile static. The first read, or the first read after
 * resetMac, calls updateMac. updateMac tries interface eth0, then wlan0, and falls back to
 * DEFAULT_MAC. readMac formats the matching hardware bytes as lowercase two-digit hex joined by
 * colons, and updateMac upper-cases the result.
 */
package com.baidu.duer.utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备标识: 大写 MAC 地址(缓存)和由它得到的序列号(冒号换成横线).
 */
public final class DeviceUtils {
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";
    private static volatile String sMac;

    private DeviceUtils() {
    }

    public static String getUpperCaseMacAddress() {
        if (sMac == null) {
            updateMac();
        }
        return sMac;
    }

    public static String getSerialNumber() {
        // Example: AA:BB:CC:00:11:22 becomes AA-BB-CC-00-11-22.
        return getUpperCaseMacAddress().replace(':', '-');
    }

    /**
     * 丢弃缓存的 MAC, 下次读取时重新获取
     */
    public static void resetMac() {
        sMac = null;
    }

    /**
     * 重新读取本机 MAC: 有线网卡优先, 其次无线网卡; 都没有时为 02:00:00:00:00:00
     */
    public static void updateMac() {
        String mac = readMac("eth0");
        if (mac == null) {
            mac = readMac("wlan0");
        }
        sMac = (mac == null ? DEFAULT_MAC : mac).toUpperCase(Locale.ROOT);
    }

    private static String readMac(String name) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                // Skips interfaces with other names and those reporting no hardware address.
                if (!name.equalsIgnoreCase(ni.getName()) || address == null || address.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x keeps two digits even for negative bytes: byte -1 formats as ff, not
                    // ffffffff.
                    sb.append(String.format(Locale.ROOT, "%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
            // 没有网卡信息时用默认值
        }
        // Reached when no interface matched or listing them threw, so updateMac moves to its next
        // choice.
        return null;
    }
}
