/*
 * Called once ending or cancelling a voice request is done.
 */
package com.baidu.duer.dcs.api;

/**
 * 结束/取消语音请求完成
 */
public interface IVoiceRequestListener {
    void onSucceed();
}
