/*
 * Called when the SDK first connects to the cloud.
 */
package com.baidu.duer.dcs.api;

/**
 * SDK首次连上云端
 */
public interface OnInitListener {
    void onInit();
}
