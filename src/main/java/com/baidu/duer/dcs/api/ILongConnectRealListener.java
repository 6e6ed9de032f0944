/*
 * Reports whether the long connection was really established, with a message on failure.
 */
package com.baidu.duer.dcs.api;

/**
 * 长连接真正建立/失败
 */
public interface ILongConnectRealListener {
    void onSucceed();

    void onFailed(String errorMessage);
}
