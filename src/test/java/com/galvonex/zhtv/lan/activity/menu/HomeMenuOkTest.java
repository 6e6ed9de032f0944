package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.activity.FamilySimpleActivity;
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

/** On a home out of touch mode, the D-pad from the start focus reaches a menu and OK opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuOkTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /** A grid home (FamilySimple): the grid's selected item is the menu that OK opens. */
    @Test
    public void okOnTheGridsFocusedMenuOpensItsScreen() throws Exception {
        rightThenOkOpensTheSecondMenu(FamilySimpleActivity.class, 7);
    }

    /** A home with a background banner (HotelRomeV5): the banner leaves the remote's keys to the menus. */
    @Test
    public void aBannerHomeLeavesTheKeysToTheMenus() throws Exception {
        rightThenOkOpensTheSecondMenu(HotelRomeV5Activity.class, 53);
    }

    private void rightThenOkOpensTheSecondMenu(Class<? extends Activity> screen, int style) throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = HomePagesTest.open(screen, server, 2, style);
            HotelScreens.run(400); // the home's start focus step
            while (Menus.started() != null) ; // what the home started by itself
            Menus.press(home, KeyEvent.KEYCODE_DPAD_RIGHT); // 电视直播 -> 点播
            Menus.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent started = Menus.started();
            assertEquals(VodListActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
