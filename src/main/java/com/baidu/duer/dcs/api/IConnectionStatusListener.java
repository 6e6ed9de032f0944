/*
 * Receives connection changes among three states: disconnected, pending and connected.
 */
package com.baidu.duer.dcs.api;

/**
 * 与云端连接状态监听
 */
public interface IConnectionStatusListener {
    void onConnectStatus(ConnectionStatus connectionStatus);

    enum ConnectionStatus {
        DISCONNECTED,
        PENDING,
        CONNECTED
    }
}
