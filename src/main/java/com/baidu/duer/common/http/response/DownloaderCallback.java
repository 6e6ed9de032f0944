/*
 * Callback that adds an optional download progress hook, which is empty by default.
 */
package com.baidu.duer.common.http.response;

/**
 * 文件下载时使用的回调类
 */
public abstract class DownloaderCallback<T> extends Callback<T> {

    public void onDownloaderProgress(int currentOffset) {

    }
}
