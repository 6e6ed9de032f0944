// Stand-in for the speech SDK's IPC message callback.
package com.baidu.speech.client;

public interface MessageListener {
    void Message(String msg);
}
