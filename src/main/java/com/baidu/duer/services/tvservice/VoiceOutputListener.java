package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * The type Voice output listener.
 *
 * @description: voiceOutPut监听回调类
 */
public class VoiceOutputListener
        implements VoiceOutputDeviceModule.IVoiceOutputListener {

    @NonNull
    private final AssistantWindow mWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Instantiates a new Voice output listener.
     *
     * @param callback the callback
     * @param window   the window
     */
    public VoiceOutputListener(@NonNull RecognitionCallback callback,
                               @NonNull AssistantWindow window) {
        this.mWindow = window;
        this.mCallback = callback;
    }

    /**
     * Only the finished event reaches the window. Started, resumed and stopped outputs are
     * ignored, so stopping an output never triggers voiceOutputFinished.
     */
    @Override
    public void onVoiceOutputStarted() {
    }

    @Override
    public void onVoiceOutputResume() {

    }

    @Override
    public void onVoiceOutputStop() {
    }

    @Override
    public void onVoiceOutputFinished() {
        mWindow.voiceOutputFinished();
    }
}
