/*
 * Checks that on a 960x540 landscape screen the visible texts and pictures of several screens
 * never overlap. Each test builds a screen against a local HotelServer and waits until
 * server-driven content (or a broadcast or push) has shown. Some tests then run the main thread a
 * little longer for layout. Each test ends in assertNothingCovered, which gathers every shown
 * non-blank TextView and every ImageView with a drawable smaller than the content area, and fails
 * on the first pair whose global visible rectangles intersect. The screens covered are the room
 * price boot screen, a pushed notice, the app center, the washer reservation, a picture-menu home
 * and the bank notices.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.FamilySimpleActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.NotificationActivity;
import com.galvonex.zhtv.lan.activity.RoomPriceActivity;
import com.galvonex.zhtv.lan.activity.home.HomePagesTest;
import com.galvonex.zhtv.lan.activity.push.HeartbeatPushedScreensTest;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.hotelserver.HotelServer;

/** On a 960x540 screen, what a screen shows (texts with words, pictures) lies side by side, none over another. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ReadableScreensTest {
    /**
     * A fresh temporary folder for each test, used as the server's root or split into data and
     * store folders.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void roomPriceBootScreen() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // withHomeData gives an intent for RoomPriceActivity carrying the server's home data,
            // and Menus.show builds and focuses that screen.
            Activity prices = Menus.show(HotelScreens.withHomeData(RoomPriceActivity.class, server, 6));
            HotelScreens.await(() -> Menus.texts(prices).contains("Bay Hotel"));
            assertNothingCovered(prices);
        }
    }

    @Test
    public void pushedNotice() throws Exception {
        // This server is built directly from two new empty folders rather than through
        // MenuScreens.server, so all its content comes from the heartbeat reply.
        try (HotelServer server = new HotelServer(store.newFolder("data"), store.newFolder("store"), 0)) {
            // The heartbeat reply carries an informs object; nextScreen returns the intent that
            // this push started.
            HeartbeatPushedScreensTest.startHeartbeat(server,
                    "\"informs\": {\"type\": \"1\", \"title\": \"Notice\", \"content\": \"The pool is closed today\"}");
            Activity notice = Menus.show(HeartbeatPushedScreensTest.nextScreen());
            HotelScreens.await(() -> Menus.texts(notice).contains("The pool is closed today"));
            assertNothingCovered(notice);
        }
    }

    @Test
    public void appCenterAndWasherReservation() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Activity center = Menus.open(server, 116);
            HotelScreens.await(() -> ((android.widget.GridView) center.findViewById(R.id.gv_apps)).getCount() > 0);
            // A grid count above zero only means the app list arrived; the extra 300 ms lets
            // layout settle before the rectangles are measured.
            HotelScreens.run(300);
            assertNothingCovered(center);

            Activity washer = Menus.open(server, 197);
            // The washer screen gets its data from a broadcast with a DATA extra, not from the
            // server. Waiting for the address text shows that the receiver has handled it.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConstantValue.ACTION_WASHER_UPDATE_DATA).putExtra("DATA",
                    "{\"code\": 200, \"data\": {\"address\": \"三楼洗衣房\", \"open_time\": \"08:00-22:00\", \"appointment_qrcode\":"
                            + " \"http://127.0.0.1/washer\", \"devices\": [{\"name\": \"1号洗衣机\", \"status\": \"空闲\"}]}}"));
            HotelScreens.await(() -> Menus.texts(washer).contains("三楼洗衣房"));
            assertNothingCovered(washer);
        }
    }

    @Test
    public void pictureMenuHome() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = HomePagesTest.open(FamilySimpleActivity.class, server, 2, 7);
            home.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true); // as the TV's window gets focus
            GridView grid = home.findViewById(R.id.gv_menu);
            // Every laid-out cell's icon must have a drawable first, because the overlap check
            // skips ImageViews with no drawable; an icon still loading would otherwise escape the
            // check.
            HotelScreens.await(() -> grid.getChildCount() > 0 && icons(grid).stream().allMatch(icon -> icon.getDrawable() != null));
            HotelScreens.run(300);
            View content = home.findViewById(android.R.id.content);
            // The rectangle runs from 0,0 to the content's size. Each menu name must appear on at
            // least one shown view whose global visible rectangle fits inside it, so no menu lies
            // off screen.
            Rect screen = new Rect(0, 0, content.getWidth(), content.getHeight());
            for (IntroduceAndHomeBean.MenusBean menu : ((IntroduceAndHomeBean) home.getIntent().getSerializableExtra("homeConfig")).menus) {
                ArrayList<View> named = new ArrayList<>();
                content.findViewsWithText(named, menu.name.en_zh, View.FIND_VIEWS_WITH_TEXT);
                assertTrue(menu.name.en_zh + " on screen", named.stream().anyMatch(v -> v.isShown() && v.getGlobalVisibleRect(new Rect()) && screen.contains(rect(v))));
            }
            assertNothingCovered(home);
        }
    }

    /**
     * Only the grid's current child views are covered, meaning the cells laid out now, not every
     * item in the adapter.
     */
    private static List<ImageView> icons(GridView grid) {
        List<ImageView> icons = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) icons.add(grid.getChildAt(i).findViewById(R.id.iv_hotel_menu_icon));
        return icons;
    }

    @Test
    public void bankNoticesWithTheLogo() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Activity notices = Menus.open(server, 157);
            ImageView logo = notices.findViewById(R.id.iv_logo);
            View list = notices.findViewById(R.id.lv_announcement);
            // The wait requires the logo to be loaded and exactly two notices to be listed.
            HotelScreens.await(() -> logo.getDrawable() != null && ((ListView) list).getCount() == 2);
            HotelScreens.run(300);
            // The ListView is neither a text nor a picture, so the overlap check never measures
            // it; this check makes sure it really takes space on screen.
            assertTrue("notice list " + list.getHeight(), list.getHeight() > 0 && list.getGlobalVisibleRect(new Rect()));
            assertTrue(Menus.texts(notices).contains("春节营业时间"));
            assertNothingCovered(notices);
        }
    }

    /** No two shown texts or pictures overlap, a picture filling the whole screen (a background) aside. */
    private static void assertNothingCovered(Activity screen) {
        // The search starts at android.R.id.content, so views of the window's decor outside the
        // content are never compared.
        View content = screen.findViewById(android.R.id.content);
        List<View> shown = new ArrayList<>();
        collect(content, content, shown);
        // Each pair is compared once, with j above i: n views give n(n-1)/2 checks, so 4 views
        // give 6.
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                Rect a = rect(shown.get(i));
                Rect b = rect(shown.get(j));
                // Rect.intersects is strict, so views that only share an edge pass. For example,
                // a=(0,0,100,50) and b=(100,0,200,50) fail the test 100 < 100 and do not
                // intersect.
                assertTrue(name(shown.get(i)) + a + " covers " + name(shown.get(j)) + b, !Rect.intersects(a, b));
            }
        }
    }

    private static void collect(View view, View content, List<View> shown) {
        // A hidden view, or one with no visible area, is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        // A picture as large as the content in both directions counts as a background. With
        // content 960x540, a 960x540 image is ignored but a 960x200 one is checked.
        boolean picture = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && (view.getWidth() < content.getWidth() || view.getHeight() < content.getHeight());
        if (text || picture) shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), content, shown);
        }
    }

    /**
     * The global visible rectangle is in window coordinates and clipped by the view's parents, so
     * only the part actually on screen is compared.
     */
    private static Rect rect(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        return r;
    }

    private static String name(View view) {
        // Names a view in the failure message by its resource entry name, or by its class name
        // when it has no id.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
