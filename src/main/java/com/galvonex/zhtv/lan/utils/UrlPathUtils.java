package com.galvonex.zhtv.lan.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.galvonex.zhtv.lan.net.URLConfig;

/**
 * 服务器返回的资源地址多为相对路径，这里补全为服务器地址下的绝对路径。
 */
public final class UrlPathUtils {
    private UrlPathUtils() {
    }

    /**
     * 带协议头（http、rtmp、file 等）或本地文件路径视为绝对路径
     */
    public static boolean isAbsolutePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.contains("://") || path.startsWith("/storage") || path.startsWith("/data")
                || path.startsWith("/sdcard");
    }

    public static String validateUrl(String path) {
        if (TextUtils.isEmpty(path) || isAbsolutePath(path)) {
            return path;
        }
        String base = URLConfig.BASE_URL;
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * 补全后对路径中的非 ASCII 字符（如中文文件名）编码
     */
    public static String validateAndEncodeUrl(String path) {
        String url = validateUrl(path);
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.encode(url, ":/?&=#%@+;,$!~*'()[]");
    }

    public static String validateUrlEncode(String path) {
        return validateAndEncodeUrl(path);
    }
}
