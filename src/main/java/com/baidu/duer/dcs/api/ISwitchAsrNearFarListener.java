/*
 * Called when switching between near-field and far-field recording is done.
 */
package com.baidu.duer.dcs.api;

/**
 * 近/远场录音切换完成
 */
public interface ISwitchAsrNearFarListener {
    void onEnd();
}
