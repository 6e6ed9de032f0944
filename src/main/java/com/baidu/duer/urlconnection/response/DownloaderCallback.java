/*
 * Callback with an optional download progress hook that does nothing by default.
 */
package com.baidu.duer.urlconnection.response;

public abstract class DownloaderCallback<T> extends Callback<T> {

    public void onDownloaderProgress(int progress) {
    }

}
