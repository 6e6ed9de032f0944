/*
 * Plays a local file through IjkVideoView inside a Robolectric activity and checks the player's
 * state, duration and position across start, pause and seek. The file itself is empty: its
 * duration comes from metadata registered for its path. Because preparation finishes
 * asynchronously, the test repeatedly drains the main looper until the view reports it is playing.
 */
package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The live player's video view: a local file is opened, played, paused and sought. */
@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsPausesAndSeeksAFileOnItsRenderSurface() throws Exception {
        File video = folder.newFile("live.ts");
        // Registers a duration of 60000 ms for this path with Robolectric's metadata shadow, so
        // the empty file reports a 60-second length to the player.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IjkVideoView view = new IjkVideoView(activity);
        activity.setContentView(view);
        // The render surface's view must be a direct child of the video view.
        assertSame(view, view.getRenderView().getView().getParent());

        view.setVideoPath(video.getPath());
        view.start();
        // Waits up to 5 s of real time, idling the main looper on each pass so that prepare and
        // start callbacks posted to it can run.
        long deadline = System.currentTimeMillis() + 5000;
        while (view.getCurrentState() != IjkVideoView.STATE_PLAYING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(IjkVideoView.STATE_PLAYING, view.getCurrentState());
        assertTrue(view.isPlaying());
        assertEquals(60000, view.getDuration());

        // Lets 1000 ms pass on the Android clock, which is why the paused position must be at
        // least 1000.
        SystemClock.sleep(1000);
        view.pause();
        assertFalse(view.isPlaying());
        int paused = view.getCurrentPosition();
        assertTrue(paused >= 1000 && paused < 60000);
        // Another second passes while paused, and the position must stay where it was.
        SystemClock.sleep(1000);
        assertEquals(paused, view.getCurrentPosition());

        view.seekTo(30000);
        // Drains the main looper so the seek to 30000 ms has completed before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, view.getCurrentPosition());
    }
}
