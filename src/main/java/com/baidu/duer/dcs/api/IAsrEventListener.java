/*
 * Callback that receives a recognition event by name, with its parameters as a string.
 */
package com.baidu.duer.dcs.api;

/**
 * 识别过程事件（结果、音量）
 */
public interface IAsrEventListener {
    void onAsrEvent(String eventName, String params);
}
