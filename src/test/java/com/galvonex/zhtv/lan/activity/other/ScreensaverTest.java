package com.galvonex.zhtv.lan.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MobileTerminalActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.hotelserver.HotelServer;

/** The screensaver of a home page: it starts after the idle time the hotel's data gives (30 s) and a key ends it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void startsAfterTheIdleTimeOfTheDataAndEndsOnAKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = Robolectric.buildActivity(MobileTerminalActivity.class,
                    HotelScreens.withHomeData(MobileTerminalActivity.class, server, 14)).setup().get();
            // on the TV (not in touch mode) the menu grid, the first focusable view, has the focus
            home.findViewById(R.id.gv_menu_list).requestFocus();
            idle(20);
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
            idle(20);
            assertNull("a key restarts the idle time", screensaver(app));

            idle(11);
            Intent opened = screensaver(app);
            Activity screensaver = Robolectric.buildActivity(ScreensaverActivity.class, opened).setup().get();
            assertEquals(1, ((Banner) screensaver.findViewById(R.id.banner)).getPageCount());
            press(screensaver, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(screensaver.isFinishing());
        }
    }

    private static Intent screensaver(Application app) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && ScreensaverActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void press(Activity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
}
