/*
 * Voice control contract: cancel discards pending recognition, stop finishes it and keeps the
 * result, plus statistics data and a voice-end listener.
 */
package com.baidu.duer.framework.voice;

import com.baidu.duer.dcs.api.AbsDcsClient;

public interface IVoiceManager {
    /**
     * 取消识别，丢弃后面识别的结果，一般用于点击取消或者delay dismiss window
     */
    void cancelRecognition();

    /**
     * 设置统计所需数据
     */
    void setStatisticData(String businessFrom, String eventValue, String eventFlag);

    /**
     * 注册语音结束的监听方法
     *
     * @param listener 语音结束的监听
     */
    void setVoiceEndListener(AbsDcsClient.IVoiceEndListener listener);

    /**
     * 停止识别，结束识别并返回结果，后续可报tts，一般用于按压结束或者点击结束
     */
    void stopRecognition();
}
