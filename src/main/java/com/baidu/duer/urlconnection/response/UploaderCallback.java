/*
 * Callback that adds no-op hooks for upload progress and per-file progress.
 */
package com.baidu.duer.urlconnection.response;

public abstract class UploaderCallback<T> extends Callback<T> {

    public void onUploaderProgress(int progress){}
    public void onFileProgress(int progress){}

}
