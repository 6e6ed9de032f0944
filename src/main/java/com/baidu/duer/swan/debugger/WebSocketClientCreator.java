/*
 * Factory installed by AtomDebugger.setDebuggable(true); each create call returns a new
 * CustomWebSocketClient.
 */
package com.baidu.duer.swan.debugger;

import com.baidu.atomlibrary.devtool.IWebSocketClient;
import com.baidu.atomlibrary.devtool.IWebSocketClientCreator;

public class WebSocketClientCreator implements IWebSocketClientCreator {
    @Override
    public IWebSocketClient create() {
        return new CustomWebSocketClient();
    }
}
