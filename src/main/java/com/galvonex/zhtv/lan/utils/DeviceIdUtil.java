/*
 * Hashes ANDROID_ID concatenated with the Build board, brand, device, hardware and model into a
 * 40-character hex SHA-1. It can turn the first 12 hex digits of such an id into a colon-separated
 * MAC.
 */
package com.galvonex.zhtv.lan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * 设备唯一标识，以及由它派生的本地管理 MAC 地址。
 */
public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    /**
     * ANDROID_ID + 硬件信息的 SHA-1（十六进制）
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // For a byte argument, %02x prints the unsigned two-digit form, so -1 becomes "ff"
                // rather than a sign-extended value.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // On failure the raw seed is returned, so the id is not always hex. generateMac then
            // gives "" unless the seed happens to start with 12 hex digits.
            return seed;
        }
    }

    /**
     * 取 id 的前 6 个字节生成 MAC，首字节置为本地管理的单播地址
     */
    public static String generateMac(String deviceId) {
        if (deviceId == null || !deviceId.matches("^[0-9a-fA-F]{12}.*")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            int b = Integer.parseInt(deviceId.substring(i * 2, i * 2 + 2), 16);
            if (i == 0) {
                // Clearing bit 0 makes the address unicast and setting bit 1 marks it locally
                // administered, e.g. 0xa7 & 0xFC is 0xa4, then | 0x02 gives 0xa6.
                b = (b & 0xFC) | 0x02;
            }
            sb.append(String.format("%02x", b));
            if (i < 5) {
                sb.append(':');
            }
        }
        return sb.toString();
    }
}
