/*
 * Robolectric tests of the screensaver. The first test builds the home page from the server's home
 * data, and idle() moves the main looper's clock forward in whole seconds. press() sends key
 * pairs, and screensaver() looks through the started-activity queue for the screensaver intent.
 * The second test drives the screensaver's lifecycle by hand, and music() pulls its music player
 * out of the activity's lifecycle observers by reflection.
 */
package com.galvonex.zhtv.lan.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleRegistry;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MobileTerminalActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.media.ZhgxMusicPlayer;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import standin.hotelserver.HotelServer;

/** The screensaver of a home page: it starts after the idle time the hotel's data gives (30 s) and a key ends it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    /**
     * Fresh folder for each test, deleted afterwards and used as the hotel server's store.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void startsAfterTheIdleTimeOfTheDataAndEndsOnAKey() throws Exception {
        // The application whose started-activity queue screensaver() reads.
        Application app = RuntimeEnvironment.getApplication();
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = Robolectric.buildActivity(MobileTerminalActivity.class,
                    HotelScreens.withHomeData(MobileTerminalActivity.class, server, 14)).setup().get();
            // on the TV (not in touch mode) the menu grid, the first focusable view, has the focus
            home.findViewById(R.id.gv_menu_list).requestFocus();
            // 20 s idle, then a key, then 20 s more makes 40 s in all but only 20 s since the key.
            // That is under the 30 s idle time, so no screensaver may have been started.
            idle(20);
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
            idle(20);
            assertNull("a key restarts the idle time", screensaver(app));

            // 11 s more makes 31 s since the key, past the 30 s idle time, so the screensaver
            // intent is now queued.
            idle(11);
            Intent opened = screensaver(app);
            Activity screensaver = Robolectric.buildActivity(ScreensaverActivity.class, opened).setup().get();
            // The banner has one page, taken from the screensaver data in the home data.
            assertEquals(1, ((Banner) screensaver.findViewById(R.id.banner)).getPageCount());
            // Any key ends the screensaver, here the down arrow.
            press(screensaver, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(screensaver.isFinishing());
        }
    }

    /** Covered by another page while its music is still preparing: the music waits until the screensaver shows again. */
    @Test
    public void musicPreparedBehindAnotherPageWaitsUntilTheScreensaverShowsAgain() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // Screensaver data with only a music address set.
            IntroduceAndHomeBean.ScreenSaver data = new IntroduceAndHomeBean.ScreenSaver();
            data.music = server.url() + "/music/moon_river.mp3";
            // Tells the shadow metadata retriever the track lasts 60000 ms, so a duration of 60000
            // later shows that the track was prepared.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(data.music),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            Intent opened = new Intent(RuntimeEnvironment.getApplication(), ScreensaverActivity.class).putExtra("DATA", data);
            // shown and covered at once, the main looper not run in between: the track is prepared behind the page
            ActivityController<ScreensaverActivity> page = Robolectric.buildActivity(ScreensaverActivity.class, opened)
                    .create().start().resume().pause().stop();
            ZhgxMusicPlayer music = music(page.get());
            // Preparing runs in the background, so the test polls for the duration instead of
            // idling the looper.
            HotelScreens.await(() -> music.getDuration() == 60000);
            assertFalse("prepared while covered", music.isPlaying());
            // Showing the page again is what starts the prepared track.
            page.start().resume();
            assertTrue(music.isPlaying());
        }
    }

    /**
     * Reads LifecycleRegistry's private "observerMap" and returns the first observer key that is a
     * ZhgxMusicPlayer. It throws AssertionError when there is none, so a renamed androidx field
     * fails loudly.
     */
    private static ZhgxMusicPlayer music(ScreensaverActivity activity) throws Exception {
        Field observers = LifecycleRegistry.class.getDeclaredField("observerMap");
        observers.setAccessible(true);
        for (Map.Entry<?, ?> observer : (Iterable<Map.Entry<?, ?>>) observers.get(activity.getLifecycle())) {
            if (observer.getKey() instanceof ZhgxMusicPlayer) return (ZhgxMusicPlayer) observer.getKey();
        }
        throw new AssertionError("no music player");
    }

    /**
     * Pops started intents until one targets ScreensaverActivity, and returns null when the queue
     * runs out. Intents before a match are used up, so the assertNull call above also empties the
     * queue.
     */
    private static Intent screensaver(Application app) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && ScreensaverActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due in that
     * span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sends key down and then key up, because a handler may act on either of them.
     */
    private static void press(Activity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
}
