package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.activity.FamilySimpleActivity;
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

/** Issue 33.1: on a grid home (FamilySimple) out of touch mode, the D-pad from the start focus reaches a menu and OK opens it. */
@RunWith(RobolectricTestRunner.class)
public class GridHomeMenuTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void okOnTheFocusedMenuOpensItsScreen() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = HomePagesTest.open(FamilySimpleActivity.class, server, 2, 7);
            HotelScreens.run(400); // the home's start focus step
            while (Menus.started() != null) ; // what the home started by itself
            Menus.press(home, KeyEvent.KEYCODE_DPAD_RIGHT); // 电视直播 -> 点播
            Menus.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(VodListActivity.class.getName(), Menus.started().getComponent().getClassName());
        }
    }
}
