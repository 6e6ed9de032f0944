/*
 * Forwards every request to the host's registered network implementation, reading the static field
 * once per call so a concurrent release cannot null it between check and use. Without an
 * implementation, async calls report an IOException through the callback on the calling thread,
 * and requestSync returns null.
 */
package com.baidu.atomlibrary.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Holds the one AtomNetworkInterface the host registered. Without one, async requests fail at once
 * with an IOException and sync requests return null.
 */
public class AtomNetwork {
    private static AtomNetworkInterface sImpl;

    public static void setAtomNetwork(AtomNetworkInterface impl) {
        sImpl = impl;
    }

    public static boolean hasAtomNetworkImpl() {
        return sImpl != null;
    }

    public static void release() {
        sImpl = null;
    }

    public static void requestAsync(String methodName, String url, Map<String, String> headers, String contentType,
                                    InputStream data, Object key, AtomNetworkCallback callback) {
        AtomNetworkInterface impl = sImpl;
        if (impl == null) {
            // The callback is called directly here, so it must not be null when no implementation
            // is set.
            callback.onFailure(new IOException("no AtomNetwork implementation set"));
            return;
        }
        impl.requestAsync(methodName, url, headers, contentType, data, key, callback);
    }

    public static AtomNetworkResponse requestSync(String methodName, String url, Map<String, String> headers,
                                                  String contentType, InputStream data, Object key) {
        AtomNetworkInterface impl = sImpl;
        // Callers must handle null, since a missing implementation and a null from the host look
        // the same.
        return impl == null ? null : impl.requestSync(methodName, url, headers, contentType, data, key);
    }

    public static void downloadFile(String url, AtomDownloadCallback callback) {
        AtomNetworkInterface impl = sImpl;
        if (impl == null) {
            callback.onFailure(new IOException("no AtomNetwork implementation set"));
            return;
        }
        impl.downloadFile(url, callback);
    }
}
