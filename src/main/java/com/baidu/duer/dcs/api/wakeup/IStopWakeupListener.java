/*
 * Callback fired once the wake-up engine has stopped.
 */
package com.baidu.duer.dcs.api.wakeup;

/**
 * 唤醒引擎已停止
 */
public interface IStopWakeupListener {
    void onStopWakeup();
}
