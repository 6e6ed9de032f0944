/*
 * Supplies a new host websocket client each time a debug proxy is created.
 */
package com.baidu.atomlibrary.devtool;

public interface IWebSocketClientCreator {
    IWebSocketClient create();
}
