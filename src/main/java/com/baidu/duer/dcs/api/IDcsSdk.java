/*
 * SDK entry point: starts it with an init callback, exposes the voice request and internal API,
 * registers device modules and connection listeners, and releases everything.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.framework.InternalApi;

/**
 * DCS SDK入口
 */
public interface IDcsSdk {
    /**
     * 开始连接，首次连上后回调initListener
     */
    void run(OnInitListener initListener);

    IVoiceRequest getVoiceRequest();

    InternalApi getInternalApi();

    void putDeviceModule(BaseDeviceModule module);

    void addConnectionStatusListener(IConnectionStatusListener connectionStatusListener);

    void removeConnectionStatusListener(IConnectionStatusListener connectionStatusListener);

    void release();
}
