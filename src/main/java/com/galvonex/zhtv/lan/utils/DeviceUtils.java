/*
 * Reads device identity from Build. The MAC comes from several sources in turn; each returns the
 * placeholder "02:00:00:00:00:00" on failure, and getMacAddress moves past it. CPU load comes from
 * two /proc/stat samples, and memory use comes from ActivityManager.MemoryInfo.
 */
package com.galvonex.zhtv.lan.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：厂商、型号、系统版本、MAC 地址、CPU/内存占用。
 */
public final class DeviceUtils {
    /**
     * Android returns this fixed value in place of the real Wi-Fi MAC on newer releases, so
     * isValid treats it like an empty result.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        // The "\\s*" pattern removes all whitespace, e.g. "Model X 2" becomes "ModelX2".
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 依次尝试 WifiInfo、网卡、IP 对应网卡、系统文件，都拿不到时返回空串
     */
    public static String getMacAddress() {
        String mac = getMacAddressByWifiInfo();
        if (isValid(mac)) {
            return mac;
        }
        mac = getMacAddressByNetworkInterface();
        if (isValid(mac)) {
            return mac;
        }
        mac = getMacAddressByInetAddress();
        if (isValid(mac)) {
            return mac;
        }
        mac = getMacAddressByFile();
        // If the last source also fails, "" is returned rather than the placeholder.
        return isValid(mac) ? mac : "";
    }

    private static boolean isValid(String mac) {
        return !TextUtils.isEmpty(mac) && !DEFAULT_MAC.equals(mac);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddressByWifiInfo() {
        try {
            WifiManager wm = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC;
    }

    private static String format(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits plus a colon, and the substring drops the
            // trailing colon, e.g. {0x00, 0x1a} gives "00:1a".
            sb.append(String.format("%02x:", b));
        }
        return sb.substring(0, sb.length() - 1);
    }

    public static String getMacAddressByNetworkInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 and eth0 are considered, in the order the system lists interfaces, so
                // the first one with a hardware address wins.
                if ("wlan0".equalsIgnoreCase(ni.getName()) || "eth0".equalsIgnoreCase(ni.getName())) {
                    String mac = format(ni.getHardwareAddress());
                    if (mac != null) {
                        return mac;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC;
    }

    public static String getMacAddressByInetAddress() {
        try {
            // Finds the interface that owns the address from NetworkUtils.getIPAddress and reads
            // that interface's hardware address.
            String ip = NetworkUtils.getIPAddress(true);
            if (!TextUtils.isEmpty(ip)) {
                NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
                if (ni != null) {
                    String mac = format(ni.getHardwareAddress());
                    if (mac != null) {
                        return mac;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC;
    }

    public static String getMacAddressByFile() {
        // eth0 is read before wlan0 here. A missing file, blank first line or read error moves on
        // to the next name.
        for (String name : new String[]{"eth0", "wlan0"}) {
            File file = new File("/sys/class/net/" + name + "/address");
            if (!file.exists()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null && !line.trim().isEmpty()) {
                    return line.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_MAC;
    }

    /**
     * 两次读取 /proc/stat 计算 CPU 总占用率（百分比）
     */
    public static double getTotalCpuRate() {
        try {
            long[] first = readCpu();
            // The 360 ms sampling window blocks the calling thread for that long.
            Thread.sleep(360);
            long[] second = readCpu();
            long total = second[0] - first[0];
            long idle = second[1] - first[1];
            // Gives the busy share of elapsed jiffies, e.g. total 1000 and idle 750 give 25.0. No
            // elapsed jiffies gives 0.
            return total <= 0 ? 0 : 100.0 * (total - idle) / total;
        } catch (Exception e) {
            return 0;
        }
    }

    private static long[] readCpu() throws Exception {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // The first line is the aggregate cpu row. Index 0 is its label, so summing from 1
            // covers every time column, and parts[4] is the idle column.
            String[] parts = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            long idle = Long.parseLong(parts[4]);
            return new long[]{total, idle};
        }
    }

    /**
     * 已用内存百分比，如 "63"
     */
    public static String getUsedMemoryPercentValue(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return "0";
        }
        // The multiplication happens in long before the division, which truncates, e.g. 2 GB total
        // with 0.74 GB available gives "63".
        return String.valueOf((int) ((info.totalMem - info.availMem) * 100 / info.totalMem));
    }
}
