/*
 * Registers an AsrDeviceModule with an InputMethodListener on a DirectiveFeed and installs a
 * RecognitionListener on AssistantApi's shared recognition callback. It then sends an INTERMEDIATE
 * result followed by a FINAL one. Each feed.send idles the main looper, so both callbacks have
 * fired before the assertions run. The listener is cleared after each test because the callback is
 * reached through a static getter and outlives the test.
 */
package com.baidu.duer.commons.dcs.module.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.baidu.duer.commons.dcs.DirectiveFeed;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.services.modules.InputMethodListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * HandleAsrResult goes from the dispatcher to the ASR module, whose input-method listener hands the
 * intermediate and final text on to the recognition callback (the raw directive without a separate
 * callback).
 */
@RunWith(RobolectricTestRunner.class)
public class AsrDirectiveTest {

    @After
    public void tearDown() {
        // Clears the listener so it does not capture results in later tests.
        AssistantApi.getRecognitionCallback().setRecognitionListener(null);
    }

    @Test
    public void asrResultsReachTheRecognitionCallback() throws Exception {
        DirectiveFeed feed = new DirectiveFeed();
        feed.add(new AsrDeviceModule(feed)).addAsrListener(new InputMethodListener());
        final List<String> partial = new ArrayList<>();
        final List<String> results = new ArrayList<>();
        // Only onPartialResults and onResults record anything; the other callbacks are empty.
        AssistantApi.getRecognitionCallback().setRecognitionListener(new RecognitionListener() {
            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onError(int error) { }
            @Override public void onEvent(int eventType, Bundle params) { }

            @Override
            public void onPartialResults(Bundle bundle) {
                // RESULTS_RECOGNITION is read as one String with getString.
                partial.add(bundle.getString(SpeechRecognizer.RESULTS_RECOGNITION));
            }

            @Override
            public void onResults(Bundle bundle) {
                results.add(bundle.getString(SpeechRecognizer.RESULTS_RECOGNITION));
            }
        });

        feed.send(AsrDeviceModule.NAMESPACE, AsrDeviceModule.HANDLE_ASR_RESULT,
                "{\"type\":\"INTERMEDIATE\",\"content\":\"打开\"}");
        feed.send(AsrDeviceModule.NAMESPACE, AsrDeviceModule.HANDLE_ASR_RESULT,
                "{\"type\":\"FINAL\",\"content\":\"打开直播\"}");

        assertEquals(1, partial.size());
        // The partial string carries both the content and the type name. The assert message is the
        // string itself, so a failure prints what arrived.
        assertTrue(partial.get(0), partial.get(0).contains("打开") && partial.get(0).contains("INTERMEDIATE"));
        assertEquals(1, results.size());
        // The FINAL content reaches onResults; only containment is checked.
        assertTrue(results.get(0), results.get(0).contains("打开直播"));
    }
}
