/*
 * Feeds recognizer results to XDTvRecognitionListener as directive JSON and checks what each
 * directive does. A switch-channel-by-name directive must start the live play screen with the
 * channel name as an extra. A set-volume directive must change the volume that TvControl reports.
 */
package com.baidu.voice.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.tvsystem.TvControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The speaker's directives as the recognizer hands them to the launcher's listener. */
@RunWith(RobolectricTestRunner.class)
public class XDTvRecognitionListenerTest {

    /**
     * The directive is stored as a single string under RESULTS_RECOGNITION, with a header naming
     * the namespace and name, a fixed messageId "m1", and the payload inserted without escaping,
     * so the payload must itself be valid JSON.
     */
    private static Bundle directive(String namespace, String name, String payload) {
        Bundle results = new Bundle();
        results.putString(SpeechRecognizer.RESULTS_RECOGNITION, "{\"header\":{\"namespace\":\"" + namespace
                + "\",\"name\":\"" + name + "\",\"messageId\":\"m1\"},\"payload\":" + payload + "}");
        return results;
    }

    @Test
    public void aChannelByNameOpensTheLiveScreenAndSetVolumeGoesToTheTv() {
        XDTvRecognitionListener listener = new XDTvRecognitionListener();

        listener.onResults(directive("ai.dueros.device_interface.tv_live", "SwitchChannelByName",
                "{\"channelName\":\"CCTV-5\"}"));
        // The started activity is read from the shadow application, so the listener must start it
        // through the application context.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayActivity3.class.getName(), opened.getComponent().getClassName());
        // The requested channel name travels in the "channelNameVoice" extra exactly as it appears
        // in the payload.
        assertEquals("CCTV-5", opened.getStringExtra("channelNameVoice"));

        listener.onResults(directive("ai.dueros.device_interface.speaker_controller", "SetVolume",
                "{\"volume\":9}"));
        // The volume 9 from the payload must be readable back through the static getCurrentVolume.
        assertEquals(9, TvControl.getCurrentVolume());
    }
}
