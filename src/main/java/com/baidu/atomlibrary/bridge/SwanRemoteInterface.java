package com.baidu.atomlibrary.bridge;

/**
 * The host's channel to a remote Swan debugger, passed through to the JS runtime.
 */
public interface SwanRemoteInterface {
    void sendMessage(String message);
}
