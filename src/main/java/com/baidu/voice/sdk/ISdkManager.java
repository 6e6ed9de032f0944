/*
 * Lifecycle calls for an SDK manager: configure, initialize, upload logs, release.
 */
package com.baidu.voice.sdk;

public interface ISdkManager {

    void configSdk();

    void initSdk();

    void uploadLog();

    void release();
}
