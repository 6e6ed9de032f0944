/*
 * Receives Android speech-recognition callbacks and feeds the recognized text to a
 * DirectiveHandlers instance as a directive. Partial and final results both go through
 * handleResults. It reads the RESULTS_RECOGNITION entry as a single string and drops the call when
 * the bundle or that entry is null. Errors are logged and shown in a short toast, and a busy
 * recognizer also cancels recognition on the voice manager. The other callbacks only log.
 */
package com.baidu.duer.services;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlers;
import com.baidu.duer.framework.AssistantApi;

/**
 * 语音识别回调，识别结果作为指令交给DirectiveHandlers处理
 */
public class TVRecognitionListener implements RecognitionListener {

    private static final String TAG = "TVRecognitionListener";

    /**
     * Created once per listener, so every result this listener sees is handled by the same
     * DirectiveHandlers instance.
     */
    public final DirectiveHandlers directiveHandlers = new DirectiveHandlers();

    protected void handleResults(Bundle results) {
        if (results == null) {
            return;
        }
        String data = results.getString(SpeechRecognizer.RESULTS_RECOGNITION);
        if (data == null) {
            return;
        }
        // Any exception from the handler is printed and swallowed, so a bad directive does not
        // propagate back into the recognizer callback.
        try {
            Logs.i(TAG, "handleResults: directive=" + data);
            directiveHandlers.handleDirective(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        Logs.d(TAG, "onBeginningOfSpeech");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Logs.d(TAG, "onBufferReceived");
    }

    @Override
    public void onEndOfSpeech() {
        Logs.d(TAG, "onEndOfSpeech");
    }

    @Override
    public void onError(int error) {
        Logs.d(TAG, "onError = " + error);
        // ERROR_CLIENT takes no extra action, and ERROR_RECOGNIZER_BUSY cancels the running
        // recognition.
        if (error == SpeechRecognizer.ERROR_CLIENT) {
            //客户端错误，不做处理
        } else if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
            // 识别器忙，取消识别
            AssistantApi.getVoiceManager().cancelRecognition();
        }

        // Every error code reaches this toast, including the two handled above.
        Toast.makeText(AppScope.getContext(), "Error " + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Logs.d(TAG, "onEvent eventType=" + eventType + ", params=" + params);
    }

    @Override
    public void onPartialResults(Bundle results) {
        Logs.i(TAG, "onPartialResults: ");
        // Partial results take the same path as final ones, so each partial string is also handled
        // as a directive.
        handleResults(results);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        Logs.d(TAG, "onReadyForSpeech");
    }

    @Override
    public void onResults(Bundle results) {
        Logs.i(TAG, "onResults: ");
        handleResults(results);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        Logs.d(TAG, "onRmsChanged: rmsdB=" + rmsdB);
    }
}
