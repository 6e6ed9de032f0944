package com.baidu.atomlibrary.network;

import java.io.InputStream;
import java.util.Map;

/**
 * The host app's HTTP client, which the engine requests pages, scripts, fonts and downloads through.
 */
public interface AtomNetworkInterface {
    void requestAsync(String methodName, String url, Map<String, String> headers, String contentType,
                      InputStream data, Object key, AtomNetworkCallback callback);

    AtomNetworkResponse requestSync(String methodName, String url, Map<String, String> headers, String contentType,
                                    InputStream data, Object key);

    void downloadFile(String url, AtomDownloadCallback callback);
}
