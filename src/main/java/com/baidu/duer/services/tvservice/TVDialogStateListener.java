/*
 * Connects dialog state changes to the UI and recognition receivers. On LISTENING it shows the
 * listening prompt, then signals readyForSpeech followed by beginningOfSpeech. On THINKING it
 * signals endOfSpeech, and other states are only logged.
 */
package com.baidu.duer.services.tvservice;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;

public final class TVDialogStateListener implements IDialogStateListener {

    private static final String TAG = "TVDialogStateListener";

    /**
     * Created once and reused, so every LISTENING change passes this same payload instance to the
     * window.
     */
    private final RenderVoiceInputTextPayload mPayload = new RenderVoiceInputTextPayload("正在聆听");

    @Override
    public void onDialogStateChanged(DialogState dialogState) {

        Logs.i(TAG, "onDialogStateChanged :" + dialogState);
        switch (dialogState) {
            case LISTENING:
                AssistantInternalApi.getAssistantWindow().showListeningState(mPayload);
                AssistantApi.getRecognitionCallback().readyForSpeech();
                AssistantApi.getRecognitionCallback().beginningOfSpeech();
                break;
            case THINKING:
                AssistantApi.getRecognitionCallback().endOfSpeech();
                break;
            default:
                break;
        }
    }
}
