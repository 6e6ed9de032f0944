package com.baidu.atomlibrary.devtool;

/**
 * The host's websocket client, which the debugger talks to its server through.
 */
public interface IWebSocketClient {
    void connect(String wsUrl, WSListener listener);

    boolean isOpen();

    void sendMessage(int id, String message);

    void close();
}
