/*
 * Callback asking its owner to restart the wake-up engine; LinkFactory.createDcsClient accepts
 * one.
 */
package com.baidu.duer.dcs.framework;

/**
 * 需要重启唤醒引擎
 */
public interface IOnRestartWakeupListener {
    void onRestartWakeup();
}
