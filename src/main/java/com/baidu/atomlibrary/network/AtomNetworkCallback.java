/*
 * Async request outcome; onResponse may throw IOException while it reads the response.
 */
package com.baidu.atomlibrary.network;

import java.io.IOException;

public interface AtomNetworkCallback {
    void onResponse(AtomNetworkResponse response) throws IOException;

    void onFailure(IOException e);
}
