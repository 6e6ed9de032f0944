package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.activity.HotelRomeV5Activity;
import com.galvonex.zhtv.lan.activity.VodListActivity;
import com.galvonex.zhtv.lan.activity.home.HomePagesTest;
import com.galvonex.zhtv.lan.app.HotelScreens;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.hotelserver.HotelServer;

/** Issue 33.2: the background banner of a home leaves the remote's keys to the menus. */
@RunWith(RobolectricTestRunner.class)
public class BannerHomeKeysTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void rightThenOkOpensTheSecondMenu() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
            Activity home = HomePagesTest.open(HotelRomeV5Activity.class, server, 2, 53);
            Menus.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
            Menus.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent started;
            do started = Menus.started(); while (started != null && started.getComponent() == null);
            assertEquals(VodListActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
