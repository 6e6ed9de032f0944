/*
 * Closes a Closeable, ignoring null and swallowing any exception that close throws.
 */
package com.baidu.duer.dcs.util.util;

import java.io.Closeable;

/**
 * IO工具
 */
public class IOUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // 关闭失败不影响调用方
            }
        }
    }
}
