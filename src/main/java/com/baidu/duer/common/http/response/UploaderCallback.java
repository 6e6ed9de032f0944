/*
 * Callback with two optional progress hooks, upload and file, both empty by default.
 */
package com.baidu.duer.common.http.response;

/**
 * 文件上传时使用的回调类
 */
public abstract class UploaderCallback<T> extends Callback<T> {

    public void onUploaderProgress(int currentOffset) {

    }

    public void onFileProgress(int currentOffset) {

    }
}
