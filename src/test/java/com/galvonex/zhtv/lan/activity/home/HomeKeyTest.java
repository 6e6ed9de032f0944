/*
 * Checks that pressing HOME on a web screen starts the home activity of the style saved in
 * preferences, and that the intent carries the home data saved as JSON. It also checks that
 * nothing starts once the saved style is removed. Both values are written before the activity is
 * built, and the style is removed between the two presses.
 */
package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.hotelserver.HotelServer;

/** Job 6: the HOME key on any screen rebuilds the home from the style and home data stored at login. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void homeKeyOpensTheStoredStylesHomeWithTheStoredData() throws Exception {
        // The server lives only long enough to produce its style-2 home data JSON, so the HOME
        // press has to work from the saved values alone.
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // as the launcher stores them after login
            SPUtils.getInstance().put(ConstantValue.KEY_HOME_STYLE, 29);
            SPUtils.getInstance().put(ConstantValue.HOME_DATA_JSON, server.homeData(2));
        }
        Activity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webUrl", "about:blank")).setup().get();
        press(screen, KeyEvent.KEYCODE_HOME);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected class comes from the same style number (29) that was saved, so a wrong
        // lookup or a default home fails here.
        assertEquals(StylePageManager.getInstant(29).getHomePageClass().getName(), home.getComponent().getClassName());
        IntroduceAndHomeBean data = (IntroduceAndHomeBean) home.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        // The menu count and welcome text come from the saved JSON, which shows the bean was
        // rebuilt from it and is not empty.
        assertEquals(4, data.menus.size());
        assertEquals("Mr. Lee", data.welcome.guest);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // no style stored yet: HOME stays where it is
        SPUtils.getInstance().remove(ConstantValue.KEY_HOME_STYLE);
        press(screen, KeyEvent.KEYCODE_HOME);
        // The earlier intent was already taken by the first getNextStartedActivity call, so null
        // here means the second press started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Sends ACTION_DOWN then ACTION_UP, as a remote does, so a handler that acts on either half is
     * reached.
     */
    private static void press(Activity screen, int key) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
}
