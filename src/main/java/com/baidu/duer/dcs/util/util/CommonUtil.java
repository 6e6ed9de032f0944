/*
 * Keeps the device id and serial number as process-wide strings and offers small helpers for blank
 * checks, JSON, URL query building and quiet closing.
 */
package com.baidu.duer.dcs.util.util;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 设备标识与常用工具
 */
public class CommonUtil {
    private static String deviceUniqueID = "";
    private static String standbyId = "";

    /**
     * 设备id（cuid），由DcsSdkBuilder.withDeviceId设置
     */
    public static String getDeviceUniqueID() {
        return deviceUniqueID;
    }

    public static void setDeviceUniqueID(String id) {
        // Null is stored as an empty string, so the getter never returns null; setStandbyId
        // follows the same rule.
        deviceUniqueID = id == null ? "" : id;
    }

    /**
     * 设备序列号，由DcsSdkBuilder.withDeviceSerialNumber设置
     */
    public static String getStandbyId() {
        return standbyId;
    }

    public static void setStandbyId(String id) {
        standbyId = id == null ? "" : id;
    }

    public static void closeQuietly(Closeable closeable) {
        IOUtil.closeQuietly(closeable);
    }

    public static boolean isBlank(String s) {
        // Strings that contain only whitespace count as blank.
        return s == null || s.trim().length() == 0;
    }

    public static String mapToJson(Map<String, String> map) {
        // A null map yields the literal {}.
        return map == null ? "{}" : new JSONObject(map).toString();
    }

    public static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // Uses & when the url already has a query; a.com?x=1 with {y=2} gives a.com?x=1&y=2. The
        // parameter order follows the map's iteration order.
        sb.append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            try {
                // Keys and values are URL-encoded as UTF-8, and a null value becomes empty, as in
                // k=.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 always exists
            }
        }
        return sb.toString();
    }
}
