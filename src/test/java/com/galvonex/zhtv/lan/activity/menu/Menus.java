package com.galvonex.zhtv.lan.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.HomeMenuDelegation;

import java.io.IOException;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import standin.hotelserver.HotelServer;

/** A menu of the stand-in's home data (style 43) clicked as a home clicks it. */
public final class Menus {
    static final int STYLE = 43;

    private Menus() {
    }

    /** A screen standing in for the home page that the menus are clicked on. */
    static Activity home() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks the home menu {@code viewId} from {@code from} and returns the intent that it started (or null). */
    static Intent click(HotelServer server, Context from, int viewId) throws IOException {
        IntroduceAndHomeBean data = JSON.parseObject(server.homeData(STYLE), IntroduceAndHomeBean.class);
        IntroduceAndHomeBean.MenusBean menu = data.menus.stream().filter(m -> m.viewId == viewId).findFirst()
                .orElseThrow(() -> new AssertionError("no menu " + viewId));
        HomeMenuDelegation.getInstance().onMenuClick(from, data, menu, 0, false, null, null, null, null, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** How many entries the stand-in stored under a name. */
    static int stored(HotelServer server, String name) {
        try {
            return server.stored(name).size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that menu {@code viewId} opens, created and shown. */
    static Activity open(HotelServer server, int viewId) throws IOException {
        return show(click(server, home(), viewId));
    }

    /** The screen that an intent names, created and shown. */
    static Activity show(Intent intent) {
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            focus(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen in front gets the window focus (and the keys), as on the device. */
    static void focus(Activity screen) {
        if (!screen.hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(screen.getWindow().getDecorView().getParent()))
                    .callWindowFocusChanged(true);
        }
    }

    /** The screen started last (or null). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** OK on one item of a list or grid. */
    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }

    /**
     * A remote key pressed on the screen as the window delivers it: to the focused view and the
     * screen, and an arrow that nothing took moves the focus (the first focusable view when none has it).
     */
    public static void press(Activity screen, int keyCode) {
        View decor = screen.getWindow().getDecorView();
        focus(screen);
        if (!screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))) {
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = decor.findFocus();
            if (direction != 0 && focused == null) {
                decor.restoreDefaultFocus();
            } else if (direction != 0) {
                View next = focused.focusSearch(direction);
                if (next != null) next.requestFocus(direction);
            }
        }
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the screen shows, one a line. */
    static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * DOWN pressed until the screen shows {@code text} (at most three times: the first ones bring the
     * focus to the list; the entry's content may come from the server).
     */
    static void downTo(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 3 && !texts(screen).contains(text); i++) {
            press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
            long end = System.currentTimeMillis() + 2000;
            while (!texts(screen).contains(text) && System.currentTimeMillis() < end) HotelScreens.run(50);
        }
        if (!texts(screen).contains(text)) throw new AssertionError(text + " not in " + texts(screen));
    }

    /** The texts that a view shows, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
