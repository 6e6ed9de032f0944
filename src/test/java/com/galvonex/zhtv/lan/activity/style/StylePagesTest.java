/*
 * For every style id from 0 to 199 that StylePageManager.getInstant returns a page for, checks how
 * that StylePage routes the launcher. The routes are: welcome page then home, home directly when
 * the welcome is switched off, live TV when AutoLive is set, and the open_menu screen depending on
 * boot-enter support. Home data comes from a HotelServer on a temporary folder and is then edited
 * field by field on the same bean, so each launcher2HomePage call sees the edits of the steps
 * before it. A second test removes the welcome section and drives the welcome and home activities
 * with keys to check that both still run and that BACK behaves. started skips intents without a
 * component, and assertDeclared fails when a target activity is missing from the manifest.
 */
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
import android.os.Looper;
import android.view.KeyEvent;

import com.galvonex.zhtv.lan.activity.menu.Menus;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.hotelserver.HotelServer;

/** Job 1: after login each style id opens its welcome page, then its home; or live TV, or the open_menu screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StylePagesTest {
    /**
     * Parameters come from scanning ids 0 to 199, so a style id of 200 or more is never tested.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "style {0}")
    public static List<Object[]> styles() {
        List<Object[]> styles = new ArrayList<>();
        for (int style = 0; style < 200; style++) {
            // A null from getInstant means no page exists for that id, and the id is left out.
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
        // Repeated getInstant calls for the same style must return the identical instance.
        assertSame("the page is kept while the style stays", page, StylePageManager.getInstant(style));
        // A bare Activity stands in for the launcher; it only records the intents the page starts.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        IntroduceAndHomeBean home;
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // The server is closed straight after the bean is read; every later step works on the
            // bean alone.
            home = (IntroduceAndHomeBean) HotelScreens.withHomeData(Activity.class, server, 2).getSerializableExtra("homeConfig");
        }
        // viewid is overwritten with the style under test, so the page routes for its own id.
        home.viewid = style;

        // A null menu means no boot-enter screen, and the call must report true.
        assertTrue(page.launcher2HomePage(launcher, style, home, null));
        Intent first = shadow.getNextStartedActivity();
        Class<?> welcome = page.getWelcomeClass();
        // When the style has no welcome class, the first screen started must be the home page.
        assertEquals((welcome != null ? welcome : page.getHomePageClass()).getName(), first.getComponent().getClassName());
        // Checked by identity: the extra must be the very bean passed in.
        assertSame(home, first.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
        assertDeclared(launcher, first);
        if (welcome != null) {
            // The welcome page receives the style id, and the -1 default shows up when the extra
            // is missing.
            assertEquals(style, first.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1));
            // welcome2Home is called with the launcher as its context, so the launcher's shadow
            // records the home intent.
            page.welcome2Home(launcher, home);
            Intent next = shadow.getNextStartedActivity();
            assertEquals(page.getHomePageClass().getName(), next.getComponent().getClassName());
            assertDeclared(launcher, next);
            // timeLiness -1: no welcome page
            home.welcome.timeLiness = -1;
            page.launcher2HomePage(launcher, style, home, null);
            // With the welcome switched off, the launcher goes straight to the home page.
            assertEquals(page.getHomePageClass().getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // This step runs after the welcome steps, so for styles with a welcome page the bean still
        // carries timeLiness -1 here.
        home.AutoLive = 1;
        home.livelock = 7;
        assertTrue(page.launcher2HomePage(launcher, style, home, null));
        Intent live = shadow.getNextStartedActivity();
        assertEquals(page.getLiveClass().getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false));
        // The live intent must carry the boot flag and pass livelock on as the channel id; 7 is
        // used so that a 0 default cannot pass.
        assertEquals(7, live.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, 0));
        assertDeclared(launcher, live);

        // boot-enter: the open_menu screen (the bill) instead of the welcome page and home
        home.AutoLive = 0;
        home.open_menu = 3;
        // The third entry of menus is passed as the menu to open.
        boolean opened = page.launcher2HomePage(launcher, style, home, home.menus.get(2));
        // launcher2HomePage must return false exactly when the page supports boot-enter, and a
        // false return must start nothing.
        assertEquals(!page.isSupportBootEnter(), opened);
        if (!opened) assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Home data without a welcome section: the heartbeat's server time and OK on the welcome page, BACK on the home and
     * the home closed. BACK goes back to the welcome page where the style has one, as with a welcome section.
     */
    @Test
    public void runsWithoutAWelcomeSection() throws Exception {
        StylePage page = StylePageManager.getInstant(style);
        Class<?> welcomePage = page.getWelcomeClass();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // style 33 (whose menus switch fragments on focus) with its own data, Live TV not first
            IntroduceAndHomeBean home = (IntroduceAndHomeBean) HotelScreens.withHomeData(Activity.class, server, style == 33 ? 33 : 2)
                    .getSerializableExtra("homeConfig");
            home.viewid = style;
            // The welcome section is removed before routing, while the rest of the home data stays
            // in place.
            home.welcome = null;
            page.launcher2HomePage(launcher, style, home, null);
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (welcomePage != null) {
                ActivityController<? extends Activity> welcome = Robolectric.buildActivity(page.getWelcomeClass(), next).setup();
                // A server time in seconds is sent as the heartbeat broadcast, which the welcome
                // page may show.
                welcome.get().sendBroadcast(new Intent(ConstantValue.ACTION_CURRENT_SERVER_TIME)
                        .putExtra(ConstantValue.SERVER_TIME, System.currentTimeMillis() / 1000));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the first focus request comes after up to 2 s
                Menus.press(welcome.get(), KeyEvent.KEYCODE_DPAD_CENTER);
                // started drains the permission-request intents first, so this is the real next
                // screen or null.
                next = started(welcome.get());
                if (next == null) { // pages whose buttons come with the section: on to the home as they go
                    page.welcome2Home(welcome.get(), home);
                    next = started(welcome.get());
                }
                // The welcome activity is taken through pause, stop and destroy in lifecycle order
                // before the home is built.
                welcome.pause().stop().destroy();
            }
            // The home is built from the last intent: the launcher's when the style has no welcome
            // page, otherwise the welcome page's.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(page.getHomePageClass(), next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Menus.press(controller.get(), KeyEvent.KEYCODE_BACK);
            Intent back = started(controller.get());
            // With a welcome page, BACK must either finish the home or start the welcome page
            // again; without one, the right side reduces to isFinishing, which must be false.
            assertEquals(welcomePage != null, controller.get().isFinishing()
                    || back != null && welcomePage != null && back.getComponent().getClassName().equals(welcomePage.getName()));
            controller.pause().stop().destroy();
        }
    }

    /** The next screen {@code activity} started, past the permission request. */
    private static Intent started(Activity activity) {
        Intent started;
        do {
            // Intents with no component are the permission request; the loop drops them and
            // returns null once none are left.
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    private static void assertDeclared(Activity context, Intent intent) {
        try {
            // getActivityInfo throws NameNotFoundException for an undeclared component, and that
            // is turned into a failure naming the component.
            assertNotNull(context.getPackageManager().getActivityInfo(intent.getComponent(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            assertFalse("not in the manifest: " + intent.getComponent(), true);
        }
    }
}
