package com.galvonex.zhtv.lan.activity.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.hotelserver.HotelServer;

/** Job 1: after login each style id opens its welcome page, then its home; or live TV, or the open_menu screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StylePagesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "style {0}")
    public static List<Object[]> styles() {
        List<Object[]> styles = new ArrayList<>();
        for (int style = 0; style < 200; style++) {
            if (StylePageManager.getInstant(style) != null) styles.add(new Object[] {style});
        }
        return styles;
    }

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int style;

    public StylePagesTest(int style) {
        this.style = style;
    }

    @Test
    public void launcherOpensWelcomeThenHomeOrLiveOrTheOpenMenu() throws Exception {
        StylePage page = StylePageManager.getInstant(style);
        assertEquals(style, page.getStyleId());
        assertSame("the page is kept while the style stays", page, StylePageManager.getInstant(style));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        IntroduceAndHomeBean home;
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            home = (IntroduceAndHomeBean) HotelScreens.withHomeData(Activity.class, server, 2).getSerializableExtra("homeConfig");
        }
        home.viewid = style;

        assertTrue(page.launcher2HomePage(launcher, style, home, null));
        Intent first = shadow.getNextStartedActivity();
        Class<?> welcome = page.getWelcomeClass();
        assertEquals((welcome != null ? welcome : page.getHomePageClass()).getName(), first.getComponent().getClassName());
        assertSame(home, first.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
        assertDeclared(launcher, first);
        if (welcome != null) {
            assertEquals(style, first.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1));
            page.welcome2Home(launcher, home);
            Intent next = shadow.getNextStartedActivity();
            assertEquals(page.getHomePageClass().getName(), next.getComponent().getClassName());
            assertDeclared(launcher, next);
            // timeLiness -1: no welcome page
            home.welcome.timeLiness = -1;
            page.launcher2HomePage(launcher, style, home, null);
            assertEquals(page.getHomePageClass().getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        home.AutoLive = 1;
        home.livelock = 7;
        assertTrue(page.launcher2HomePage(launcher, style, home, null));
        Intent live = shadow.getNextStartedActivity();
        assertEquals(page.getLiveClass().getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false));
        assertEquals(7, live.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, 0));
        assertDeclared(launcher, live);

        // boot-enter: the open_menu screen (the bill) instead of the welcome page and home
        home.AutoLive = 0;
        home.open_menu = 3;
        boolean opened = page.launcher2HomePage(launcher, style, home, home.menus.get(2));
        assertEquals(!page.isSupportBootEnter(), opened);
        if (!opened) assertNull(shadow.getNextStartedActivity());
    }

    private static void assertDeclared(Activity context, Intent intent) {
        try {
            assertNotNull(context.getPackageManager().getActivityInfo(intent.getComponent(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            assertFalse("not in the manifest: " + intent.getComponent(), true);
        }
    }
}
