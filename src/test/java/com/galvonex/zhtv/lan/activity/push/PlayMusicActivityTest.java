/*
 * Robolectric tests of the pushed-music page. Each test first tells the shadow metadata retriever
 * that the song on the hotel server lasts 60000 ms, which the page shows as "01:00" once the track
 * is prepared. The first test also starts the heartbeat service through
 * HeartbeatPushedScreensTest.startHeartbeat, and reads LyricsView's private line index by
 * reflection. The second test drives pause, stop, start and resume by hand around an OK key press.
 */
package com.galvonex.zhtv.lan.activity.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.service.HeartBeatService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import standin.hotelserver.HotelServer;

/** Pushed music: the song plays with its lyrics following the time, and the heartbeat reports it playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicActivityTest {
    /**
     * Fresh folder for each test, holding the server's data and store folders.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheSongWithItsLyricsAndReportsItWithTheHeartbeat() throws Exception {
        try (HotelServer server = new HotelServer(folder.newFolder("data"), folder.newFolder("store"), 0)) {
            // The song's URL on the test server, also the key under which its duration is
            // registered.
            String song = server.url() + "/music/moon_river.mp3";
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            // Starts the heartbeat with nothing pushed, so it serves only to carry the playing
            // report.
            ServiceController<HeartBeatService> service = HeartbeatPushedScreensTest.startHeartbeat(server, "\"informs\": null");
            Intent push = new Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity.class)
                    .putExtra("url", song).putExtra("name", "Moon River").putExtra("author", "Henry Mancini")
                    .putExtra("lyrics", "[00:00.00]Moon river, wider than a mile\n[00:02.50]I'm crossing you in style");
            PlayMusicActivity music = Robolectric.buildActivity(PlayMusicActivity.class, push).setup().get();

            assertEquals("Moon River", text(music, R.id.tv_song_title));
            // 60000 ms is formatted as "01:00" once preparing is done, which happens in the
            // background, so the value is polled.
            HotelScreens.await(() -> "01:00".equals(text(music, R.id.tv_total_duration)));
            // past the second line's time (the wait above may already be)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // With at least 3 s played, the line at 2.5 s is current, which is index 1 of the two
            // lines.
            Field line = LyricsView.class.getDeclaredField("currentLyricIndex");
            line.setAccessible(true);
            assertEquals(1, line.getInt(music.findViewById(R.id.lyrics_view)));

            // Polls until a heartbeat's "callback" parameter reports "status":"success", the sign
            // that the playing state was reported.
            HotelScreens.await(() -> {
                HotelServer.Request beat = server.last("ApkInterface/heartbeat");
                return beat != null && beat.params.get("callback").contains("\"status\":\"success\"");
            });
            // Stops the service so it stops sending heartbeats to the server.
            service.destroy();
        }
    }

    /** Hidden while playing and shown again, then paused with OK: hidden and shown once more, the song stays paused. */
    @Test
    public void aPauseWithOkHoldsWhenThePageIsShownAgain() throws Exception {
        try (HotelServer server = new HotelServer(folder.newFolder("data"), folder.newFolder("store"), 0)) {
            String song = server.url() + "/music/moon_river.mp3";
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            // Only the URL is given, with no name, author or lyrics.
            Intent push = new Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity.class).putExtra("url", song);
            ActivityController<PlayMusicActivity> page = Robolectric.buildActivity(PlayMusicActivity.class, push).setup();
            HotelScreens.await(() -> "01:00".equals(text(page.get(), R.id.tv_total_duration)));
            // First hide and show while the song is playing.
            page.pause().stop().start().resume();
            // The OK key goes straight to onKeyDown and pauses the song.
            page.get().onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            // A second hide and show must not undo the pause.
            page.pause().stop().start().resume();
            ImageView status = page.get().findViewById(R.id.iv_music_status);
            // The status image must still be the one created from ic_music_pause after the page is
            // shown again.
            assertEquals(R.drawable.ic_music_pause, shadowOf(status.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Text of the TextView with the given id on the music page.
     */
    private static String text(PlayMusicActivity music, int id) {
        return ((TextView) music.findViewById(id)).getText().toString();
    }
}
