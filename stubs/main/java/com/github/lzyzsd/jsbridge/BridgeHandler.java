// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge UI library, not served): a handler
// that a page's JS calls by name through the web view's bridge; it answers through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
