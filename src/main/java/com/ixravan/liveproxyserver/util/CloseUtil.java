/*
 * Closes any Closeable and swallows every exception, so cleanup code such as the proxy's error
 * branch cannot throw from here.
 */
package com.ixravan.liveproxyserver.util;

import java.io.Closeable;

public class CloseUtil {
    /**
     * 安静关闭，忽略 null 与异常
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
