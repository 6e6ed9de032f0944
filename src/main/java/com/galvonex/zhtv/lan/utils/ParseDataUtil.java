package com.galvonex.zhtv.lan.utils;

/**
 * Stateless; no listener is stored or ever called back.
 */
public final class ParseDataUtil {
    // Does nothing with the listener.
    public static void registerParseDataListener(GsonUtil.OnThreadParseDataListener listener) {
    }
}
