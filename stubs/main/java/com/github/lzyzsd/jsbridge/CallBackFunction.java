// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge UI library, not served): the
// answer path of one bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
