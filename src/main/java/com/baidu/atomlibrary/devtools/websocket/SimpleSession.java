/*
 * Sends text to the debug server through the shared websocket client, tagging every message with
 * this session's channel id; isOpen asks the client.
 */
package com.baidu.atomlibrary.devtools.websocket;

import com.baidu.atomlibrary.devtool.IWebSocketClient;

/**
 * One open websocket to the debug server.
 */
public class SimpleSession {
    private final IWebSocketClient mClient;
    private final int mId;

    public SimpleSession(IWebSocketClient client, int id) {
        mClient = client;
        mId = id;
    }

    public boolean isOpen() {
        return mClient.isOpen();
    }

    public void sendText(String text) {
        mClient.sendMessage(mId, text);
    }
}
