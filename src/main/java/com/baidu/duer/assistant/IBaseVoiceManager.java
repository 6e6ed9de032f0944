/*
 * Declares voice-recognition control: stop or cancel recognition, tag statistics, listen for the
 * end of speech, release, and read the SDK state.
 */
package com.baidu.duer.assistant;

import com.baidu.duer.dcs.api.AbsDcsClient;

/**
 * @desc 语音控制接口
 */
public interface IBaseVoiceManager {
    void stopRecognition();

    void cancelRecognition();

    void setStatisticData(final String location, final String open, final String action);

    /**
     * 语音识别结果获取
     * @param listener
     */
    void setVoiceEndListener(AbsDcsClient.IVoiceEndListener listener);

    void release();

    /**
     * Yields one of INITIAL, NEAR, FAR or DOING.
     */
    DcsSdkState getState();
}
