/*
 * For each welcome activity listed by HomePagesTest.firstStyles, opens it with home data from a
 * HotelServer and checks what it shows. It also checks that its language buttons switch MyApp's
 * language and that OK, or the end of its countdown, starts the style's home page. Keys are sent
 * into the front window through its ViewRootImpl, as a remote's keys arrive, so focus moves
 * between buttons as on a device. window prefers the latest showing dialog over the activity,
 * because some pages show their content in one. nextScreen skips component-less intents before
 * reading the class name.
 */
package com.galvonex.zhtv.lan.activity.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.HomePagesTest;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeParisActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeVeniceActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeWangWuMountainActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

import java.time.Duration;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.hotelserver.HotelServer;

/** Job 2: each welcome page shows the data, switches language, goes home on OK or when its countdown ends. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WelcomePagesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> welcomes() {
        // Each row is a name, used only in the test's display name, and the style id whose welcome
        // class it covers.
        return HomePagesTest.firstStyles(StylePage::getWelcomeClass);
    }

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int style;

    public WelcomePagesTest(String welcome, int style) {
        this.style = style;
    }

    @Test
    public void showsTheDataSwitchesLanguageAndOkGoesHome() throws Exception {
        Activity welcome = open();
        // The text of the front window, read before any language switch and reused below.
        String shown = HomePagesTest.texts(window(welcome));
        // Venice and WangWu show the hotel logo (and a video) only
        if (!(welcome instanceof WelcomeVeniceActivity || welcome instanceof WelcomeWangWuMountainActivity)) {
            // Pages show different parts of the data, so any one of these texts is accepted.
            assertTrue(shown, shown.contains("欢迎入住海湾酒店") || shown.contains("Mr. Lee") || shown.contains("1208") || shown.contains("hotel"));
        }
        // The first focusable view among the ids the pages use for the English button; null means
        // the page has no language choice.
        View english = find(window(welcome), R.id.btn_language2, R.id.tv_english, R.id.tv_language2);
        if (english != null) { // the keys choose the language: on the key, or by moving the focus between the buttons as they lie
            View chinese = find(window(welcome), R.id.btn_language1, R.id.tv_chinese, R.id.tv_language1);
            // Both positions are taken in window coordinates so they can be compared with each
            // other.
            int[] zh = new int[2], us = new int[2];
            chinese.getLocationInWindow(zh);
            english.getLocationInWindow(us);
            // For example, with Chinese at top 100 and height 40, an English top of 140 or more
            // counts as a column and uses DOWN; a top of 100 means side by side and uses RIGHT.
            boolean column = us[1] >= zh[1] + chinese.getHeight(); // one under the other: DOWN/UP, else RIGHT/LEFT
            key(window(welcome), column ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals("us", MyApp.getLanguage());
            // The English greeting is only required on pages that showed the Chinese greeting
            // before.
            if (shown.contains("欢迎入住海湾酒店")) assertTrue(HomePagesTest.texts(window(welcome)).contains("Welcome to the Bay Hotel"));
            key(window(welcome), column ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_LEFT);
            assertEquals("zh", MyApp.getLanguage());
        }
        // OK goes to whichever view holds focus after the language steps.
        key(window(welcome), KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(StylePageManager.getInstant(style).getHomePageClass().getName(), nextScreen(welcome));
    }

    @Test
    public void theCountdownGoesHome() throws Exception {
        Activity welcome = open();
        // The 2.5 s already idled in open plus these 5 s give 7.5 s, past the 6 s that timeLiness
        // 5 counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(StylePageManager.getInstant(style).getHomePageClass().getName(), nextScreen(welcome));
    }

    /** Home data without a welcome section: the page still opens, with its defaults. */
    @Test
    public void opensWithoutAWelcomeSection() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Class<? extends Activity> page = StylePageManager.getInstant(style).getWelcomeClass();
            // The intent's extras are edited in place below, before the activity is built from it.
            Intent intent = HotelScreens.withHomeData(page, server, 2);
            IntroduceAndHomeBean config = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            config.viewid = style;
            config.welcome = null;
            // homeStyle is put in directly, since no launcher supplies it on this path.
            intent.putExtra("homeStyle", style);
            Activity welcome = Robolectric.buildActivity(page, intent).setup().get();
            // Lets the delayed first focus request and other posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // A missing welcome section must not make the page close itself.
            assertFalse(welcome.isFinishing());
        }
    }

    /** The Paris page shows the stand-in's temperature in its temperature field. */
    @Test
    public void parisShowsTheTemperature() throws Exception {
        // Only the style whose welcome class is the Paris page runs this check; every other style
        // returns and passes.
        if (StylePageManager.getInstant(style).getWelcomeClass() != WelcomeParisActivity.class) return;
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity welcome = HomePagesTest.open(WelcomeParisActivity.class, server, 2, style);
            TextView temperature = welcome.findViewById(R.id.tv_temperature);
            // The temperature is filled in after the weather data arrives, so the test waits until
            // the field is non-empty.
            HotelScreens.await(() -> !temperature.getText().toString().isEmpty());
            assertEquals("24℃~31℃", temperature.getText().toString());
        }
    }

    private Activity open() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // Outside touch mode the views take focus for key navigation, as they do with a
            // remote.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
            Activity welcome = HomePagesTest.open(StylePageManager.getInstant(style).getWelcomeClass(), server, 2, style);
            // the first focus request comes after up to 2 s; timeLiness 5 counts 6 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // The server closes when this returns; the tests go on with the page as it stands.
            return welcome;
        }
    }

    /** The window in front: the welcome dialog where the page shows one. */
    private static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is showing; otherwise the activity's own window is used.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** A remote key as the window receives it (focused window; the first focusable takes focus if none has). */
    private static void key(View window, int code) {
        // Key events go to the focused window, so focus is granted first when the window lacks it.
        if (!window.hasWindowFocus()) window.getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // When nothing holds focus, restoreDefaultFocus hands it to the default or first focusable
        // view.
        if (window.findFocus() == null) window.restoreDefaultFocus();
        // Dispatching through ViewRootImpl runs focus search for the arrow keys, which a direct
        // view.dispatchKeyEvent call would skip.
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Runs whatever the key handlers posted, such as a language change or a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity activity) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent() == null); // the permission request
        // null when the page started no screen.
        return started == null ? null : started.getComponent().getClassName();
    }

    private static View find(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            // A view must be focusable to count, so a plain label that happens to carry one of
            // these ids is skipped.
            if (view != null && view.isFocusable()) return view;
        }
        return null;
    }
}
