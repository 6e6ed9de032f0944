/*
 * Reacts only to the end of voice output by telling the assistant window that playback finished.
 * The start, interrupt and resume callbacks are empty.
 */
package com.baidu.duer.services.devicemodule;

import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.framework.AssistantInternalApi;

/**
 * 语音播放Listener
 */
public final class VoiceOutputListener implements VoiceOutputDeviceModule.IVoiceOutputListener {

    @Override
    public void onVoiceOutputStarted() {
        //语音播放开始
    }

    @Override
    public void onVoiceOutputStop() {
        //语音播放被打断
    }

    @Override
    public void onVoiceOutputResume() {
        //语音播放暂停后被恢复
    }

    @Override
    public void onVoiceOutputFinished() {
        //语音播放完成
        AssistantInternalApi.getAssistantWindow().voiceOutputFinished();
    }
}
