/*
 * Callback that receives one console message as a string.
 */
package com.baidu.atomlibrary.boost.bridge;

public interface ConsoleMessageListener {
    void onHandleConsoleMessage(String message);
}
