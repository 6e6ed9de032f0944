package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 地址格式校验：设置中保存并预填的服务器地址可带 http:// 或 https:// 与端口（如 http://127.0.0.1:40305）。
 */
public final class RegexUtils {
    private static final Pattern IP = Pattern.compile(
            "^(https?://)?((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(:\\d{1,5})?$");
    private static final Pattern HOST = Pattern.compile(
            "^(https?://)?(?=[^:]{1,253}(:\\d{1,5})?$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*(:\\d{1,5})?$");

    private RegexUtils() {
    }

    /** 严格的 IPv4 地址 */
    public static boolean isStrictIp(String input) {
        return !TextUtils.isEmpty(input) && IP.matcher(input).matches();
    }

    /** 主机名（域名） */
    public static boolean isHost(String input) {
        return !TextUtils.isEmpty(input) && HOST.matcher(input).matches();
    }
}
