/*
 * Drives VoiceClient end to end against a VideoAppVoiceService installed in the Robolectric
 * application. It connects, sends one event of each factory kind and checks the Bundles the
 * service received, in the order sent. Dispatch is also checked before connect and after
 * disconnect, and both times it returns false. The main looper is idled after connect and after
 * the batch of dispatches, so queued main-thread work such as the connection callback and the
 * deliveries has run before the assertions.
 */
package com.norlelor.tv.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceClientTest {

    @Test
    public void connectsAndDispatchesEachEventKind() {
        Application app = RuntimeEnvironment.getApplication();
        // install and initialize are given the same package name, which is how the client is
        // pointed at this service.
        VideoAppVoiceService videoApp = VideoAppVoiceService.install(app, "com.gitvvideo.guangshu");
        // as MyApp and AQYVoiceControl do it
        VoiceClient.initialize(app, "com.gitvvideo.guangshu");
        VoiceClient client = VoiceClient.instance();
        List<String> states = new ArrayList<>();
        client.setListener(new VoiceClient.ConnectionListener() {
            @Override
            public void onConnected() {
                states.add("connected");
            }

            @Override
            public void onDisconnected(int errorCode) {
                states.add("disconnected " + errorCode);
            }
        });
        // Before connect, dispatch returns false and nothing is queued: the six events counted
        // below start with the second keyword, so this one was never delivered.
        assertFalse(client.dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent("播放")));
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // Only onConnected fired; a failed bind would have added a "disconnected" entry with its
        // error code.
        assertEquals(List.of("connected"), states);

        // Only this dispatch's return value is checked; the five after it are verified through the
        // list the service received.
        assertTrue(client.dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent("暂停")));
        client.dispatchVoiceEvent(VoiceEventFactory.createPlayEvent("西游记").setEpisodeIndex(3));
        client.dispatchVoiceEvent(VoiceEventFactory.createSearchEvent("纪录片"));
        client.dispatchVoiceEvent(VoiceEventFactory.createSeekOffsetEvent(-45000L));
        client.dispatchVoiceEvent(VoiceEventFactory.createNextEpisodeEvent());
        client.dispatchVoiceEvent(VoiceEventFactory.createPreviousEpisodeEvent());
        shadowOf(Looper.getMainLooper()).idle();

        List<Bundle> events = videoApp.events();
        assertEquals(6, events.size());
        assertEquals("暂停", events.get(0).getString(VoiceEvent.EXTRA_KEYWORDS));
        assertEquals(VoiceEvent.TYPE_PLAY, events.get(1).getInt(VoiceEvent.EXTRA_EVENT_TYPE));
        assertEquals("西游记", events.get(1).getString(VoiceEvent.EXTRA_KEYWORDS));
        assertEquals(3, events.get(1).getInt(VoiceEvent.EXTRA_EPISODE_INDEX));
        assertEquals(VoiceEvent.TYPE_SEARCH, events.get(2).getInt(VoiceEvent.EXTRA_EVENT_TYPE));
        assertEquals(-45000L, events.get(3).getLong(VoiceEvent.EXTRA_SEEK_OFFSET));
        assertEquals(VoiceEvent.TYPE_NEXT_EPISODE, events.get(4).getInt(VoiceEvent.EXTRA_EVENT_TYPE));
        assertEquals(VoiceEvent.TYPE_PREVIOUS_EPISODE, events.get(5).getInt(VoiceEvent.EXTRA_EVENT_TYPE));
        // The previous-episode Bundle also carries an operation target under a raw key that has no
        // VoiceEvent constant in this test, and it must hold 10001.
        assertEquals(10001, events.get(5).getInt("com.norlelor.tv.sdk.extra.EXTRA_OPERATION_TARGET"));

        client.disconnect();
        // After disconnect, dispatch is refused again, as it was before connect.
        assertFalse(client.dispatchVoiceEvent(VoiceEventFactory.createNextEpisodeEvent()));
    }
}
