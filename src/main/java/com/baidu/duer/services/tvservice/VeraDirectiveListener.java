/*
 * Routes incoming directives by namespace. Speak directives in TEXT format are passed to the
 * recognition callback as results, and text-input directives open and close a listening session.
 * The first intermediate recognition (index 1) opens the session: it reports data, shows the
 * listening state, signals speech start and arms a 15-second timeout. A FINAL state closes the
 * session. The isAsr flag is shared between this directive path and the timeout runnable, which
 * cancels recognition only if no FINAL state arrived first.
 */
package com.baidu.duer.services.tvservice;

import android.os.Handler;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.devicemodule.textinput.message.ExecuteTextInputPayload;
import com.baidu.duer.dcs.devicemodule.textinput.message.VoiceInputStatePayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.framework.internalapi.IDirectiveReceivedListener;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;

public class VeraDirectiveListener implements IDirectiveReceivedListener {

    private final static String TAG = "TVDirectiveListener";
    /**
     * One payload object, reused each time the listening state is shown.
     */
    private final RenderVoiceInputTextPayload mPayload =
            new RenderVoiceInputTextPayload("正在聆听");
    /**
     * Bound to the Looper of the thread that builds this listener, so the timeout runs on that
     * thread, and that thread must have a Looper.
     */
    private final Handler mHandler = new Handler();
    /**
     * True from the start of a session until its FINAL state or timeout; checkOverTime reads it to
     * decide whether to act.
     */
    private boolean isAsr = false;

    private final static long OVERTIME = 15 * 1000L;
    /**
     * Kept as a single instance so that removeCallbacks can find and drop a pending timeout.
     */
    private final Runnable mCheckOverTime = this::checkOverTime;

    private void handleSpeakDirective(Directive directive) {
        // Only Speak directives are handled; other names in this namespace are ignored.
        if (!"Speak".equals(directive.getName())) {
            return;
        }
        SpeakPayload payload = (SpeakPayload) directive.getPayload();
        // Only TEXT-format speech is forwarded as a recognition result; any other format falls
        // through with no action.
        if ("TEXT".equalsIgnoreCase(payload.format)) {
            AssistantApi.getRecognitionCallback().results(directive);
            return;
        }

    }

    private void handleTextInputDirective(Directive directive) {
        String name = directive.header.getName();
        Payload payload = directive.getPayload();
        // Both the name and the payload type must match before the cast below.
        if (!"ExecuteTextInput".equals(name) || !(payload instanceof ExecuteTextInputPayload)) {
            return;
        }

        ExecuteTextInputPayload textInputPayload = (ExecuteTextInputPayload) payload;
        // A directive without a voice input state carries nothing to act on.
        if (textInputPayload.voiceInputState == null) {
            return;
        }

        Logs.i(TAG, "recognitionIndex: " + textInputPayload.voiceInputState.recognitionIndex);
        VoiceInputStatePayload voiceInputState = textInputPayload.voiceInputState;
        // Index 1 with INTERMEDIATE marks the first partial result and starts the session; later
        // intermediate results (index 2 and up) match neither branch and are ignored.
        if (voiceInputState.recognitionIndex == 1
                && "INTERMEDIATE".equals(voiceInputState.asrState)) {
            Logs.i(TAG, "readyForSpeech");
            AssistantInternalApi.INSTANCE.getVoiceManager()
                    .reportTvData("far_speaker");
            AssistantInternalApi.getAssistantWindow().showListeningState(mPayload);
            AssistantApi.getRecognitionCallback().readyForSpeech();
            AssistantApi.getRecognitionCallback().beginningOfSpeech();
            // Dropping any pending check before posting restarts the 15 s window, so an older
            // timer cannot cut short a new session.
            mHandler.removeCallbacks(mCheckOverTime);
            mHandler.postDelayed(mCheckOverTime, OVERTIME);
            isAsr = true;
        } else if ("FINAL".equals(textInputPayload.voiceInputState.asrState)) {
            Logs.i(TAG, "endSpeech");
            AssistantInternalApi.getAssistantWindow().showFinishState();
            AssistantApi.getRecognitionCallback().endOfSpeech();
            isAsr = false;
        }
    }

    /**
     * Runs 15 s after a session starts. It acts only if no FINAL state has cleared isAsr, and then
     * cancels recognition and closes the session the same way FINAL does.
     */
    private void checkOverTime() {
        if (isAsr) {
            AssistantApi.getVoiceManager().cancelRecognition();
            AssistantInternalApi.getAssistantWindow().showFinishState();
            AssistantApi.getRecognitionCallback().endOfSpeech();
            isAsr = false;
        }
    }

    @Override
    public void onDirective(Directive directive) {
        String namespace = directive.header.getNamespace();
        Logs.d(TAG, "onDirective namespace: " + namespace + ", name=" + directive.header.getName() + ", payload=" + directive.rawPayload);
        // Any other namespace reaches the empty default and is only logged above.
        switch (namespace) {
            case "ai.dueros.device_interface.voice_output":
                handleSpeakDirective(directive);
                break;
            case "ai.dueros.device_interface.text_input":
                handleTextInputDirective(directive);
                break;
            default:
        }
    }
}
