/*
 * Callbacks through which a websocket client reports open, text messages, close and failure.
 */
package com.baidu.atomlibrary.devtool;

public interface WSListener {
    void onOpen();

    void onMessage(String text);

    void onClose();

    void onFailure(Throwable t);
}
