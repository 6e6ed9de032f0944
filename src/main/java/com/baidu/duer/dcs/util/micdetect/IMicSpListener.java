package com.baidu.duer.dcs.util.micdetect;

/**
 *@description: 麦克风相关事件的监听返回
*/
public interface IMicSpListener {
    /**
     * 回调事件
     */
    void onEvent(String event, String params);
}
