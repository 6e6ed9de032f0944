/*
 * Outcome of a file download: success, or the IOException that stopped it.
 */
package com.baidu.atomlibrary.network;

import java.io.IOException;

public interface AtomDownloadCallback {
    void onSuccess();

    void onFailure(IOException e);
}
