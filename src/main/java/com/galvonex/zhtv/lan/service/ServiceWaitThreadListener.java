/*
 * Declares a single no-argument callback to run when a service becomes ready.
 */
package com.galvonex.zhtv.lan.service;

/**
 * Linphone服务线程等待监听回调
 */
public interface ServiceWaitThreadListener {
    void onServiceReady();
}
