/*
 * Drives the surveillance screens against a HotelServer set up by MenuScreens. It covers the
 * screen each menu id opens, the camera it plays first, switching with RIGHT, the multi-tile
 * layout, the MENU popup's polling mode, and the monitor group and full-screen activities. playing
 * reads the address a video view is showing, and await polls until the asynchronously loaded
 * camera list has started one. Several tests build whatever activity class the intent from
 * MenuScreens.menu names, so the menu id alone chooses the screen. Settings such as the play mode
 * and stored family texts are written through MyApp and SPUtils before a screen opens.
 */
package com.galvonex.zhtv.lan.activity.surveillance;

import static com.galvonex.zhtv.lan.activity.MenuScreens.playing;
import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.SurveillanceVideoActivity;
import com.galvonex.zhtv.lan.activity.home.FamilyDanXueMountainActivity;
import com.galvonex.zhtv.lan.activity.home.HomePagesTest;
import com.galvonex.zhtv.lan.activity.other.MonitorFullScreenActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.hotelserver.HotelServer;

/** Surveillance: cameras from the server, switching, polling, the monitor groups and full screen. */
@RunWith(RobolectricTestRunner.class)
public class SurveillanceTest {
    /**
     * A fresh folder per test, used as the server's storage root.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * A screen plays in one of two video view ids; the first is tried, then the second, and null
     * means neither plays.
     */
    private static String camera(Activity screen) {
        String system = playing(screen.findViewById(R.id.videoView));
        return system != null ? system : playing(screen.findViewById(R.id.videoView_surveillance));
    }

    /** Menus 149 (a group's cameras) and 173 (the room's cameras, one path): the first plays, RIGHT switches. */
    @Test
    public void camerasPlayAndSwitch() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Each case lists the menu id, the camera expected first, and the camera expected
            // after one RIGHT.
            String[][] cases = {{"149", "rtsp://127.0.0.1:8554/lobby", "rtsp://127.0.0.1:8554/parking"},
                    {"173", "rtsp://127.0.0.1:8554/room1208", "rtsp://127.0.0.1:8554/nurse"}};
            for (String[] c : cases) {
                Intent intent = MenuScreens.menu(server, Integer.parseInt(c[0]), "1");
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
                // Waits until the camera list has loaded and the first camera plays.
                await(() -> c[1].equals(camera(screen)));
                // onKeyDown is called directly, and the switch is expected at once, without
                // waiting.
                screen.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                assertEquals(c[2], camera(screen));
            }
        }
    }

    /** Menus 174 (a group) and 175 (the room, one path): up to four cameras play at once. */
    @Test
    public void multipleCamerasPlayTogether() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // A menu id followed by camera names in tile order; menu 175 lists only two cameras.
            String[][] cases = {{"174", "lobby", "parking", "pool"}, {"175", "room1208", "nurse"}};
            int[] tiles = {R.id.surveillance1, R.id.surveillance2, R.id.surveillance3};
            for (String[] c : cases) {
                Intent intent = MenuScreens.menu(server, Integer.parseInt(c[0]), "1");
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
                // The first tile playing shows the list has loaded, so the other tiles are read
                // without waiting.
                await(() -> playing(screen.findViewById(R.id.surveillance1)) != null);
                for (int i = 0; i < tiles.length; i++) {
                    // For menu 175, i = 2 gives i + 1 = 3, which is not below the length 3, so the
                    // third tile must play nothing.
                    String expected = i + 1 < c.length ? "rtsp://127.0.0.1:8554/" + c[i + 1] : null;
                    assertEquals(expected, playing(screen.findViewById(tiles[i])));
                }
            }
        }
    }

    /** The MENU popup's polling row: from "play the chosen" (left so on the last visit) one step right polls each minute. */
    @Test
    public void pollingPopupSwitchesEveryMinute() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Play mode 0 is set before the screen opens, so the popup starts on the single-camera
            // mode.
            MyApp.setSurveillancePlayMode(0);
            SurveillanceVideoActivity screen = Robolectric.buildActivity(SurveillanceVideoActivity.class, MenuScreens.menu(server, 149, "1")).setup().get();
            await(() -> "rtsp://127.0.0.1:8554/lobby".equals(camera(screen)));
            screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            // The newest popup the application recorded, which is the MENU popup just opened.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            assertEquals("播放选中", ((TextView) menu.getContentView().findViewById(R.id.tv_play_mode)).getText().toString());
            // One step right from mode 0 selects the one-minute polling mode.
            menu.getContentView().findViewById(R.id.iv_play_mode_right).performClick();
            assertEquals("轮询1分钟", ((TextView) menu.getContentView().findViewById(R.id.tv_play_mode)).getText().toString());
            // 61 s of looper time passes the one-minute poll once, moving from the first camera to
            // the second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("rtsp://127.0.0.1:8554/parking", camera(screen));
        }
    }

    /** The family home's MENU popup, with the family texts stored, shows the stored polling mode. */
    @Test
    public void familyHomePollingPopupShowsTheCurrentMode() throws Exception {
        // The family texts are stored as a JSON array of per-language objects before the home
        // opens.
        SPUtils.getInstance("multilingual").put("family_language", "[{\"polling_play_model\":\"播放模式\"}, {\"polling_play_model\":\"Play mode\"}]");
        // The stored polling mode is 1, and the popup must show its one-minute label.
        SPUtils.getInstance().put("dan_xue_polling_model", 1);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = HomePagesTest.open(FamilyDanXueMountainActivity.class, server, 2, 63);
            home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("1分钟", ((TextView) menu.getContentView().findViewById(R.id.tv_play_mode)).getText().toString());
        }
    }

    /** A group asked for without a camera address (none, or "" as FamilyDanXueMountain sends it): the group's first camera plays. */
    @Test
    public void monitorGroupWithoutAnAddressPlaysItsFirstCamera() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Both a missing and an empty address must lead to the same first camera; each pass
            // builds a new activity.
            for (String url : new String[] {null, ""}) {
                // The group is chosen by name, while the address extra is null or empty.
                Intent intent = MenuScreens.menu(server, 193, null).putExtra("groupName", "二号楼").putExtra(ConstantValue.KEY_VIDEO_URL, url);
                MonitorGroupActivity group = Robolectric.buildActivity(MonitorGroupActivity.class, intent).setup().get();
                // The garage camera is the named group's first camera.
                await(() -> "rtsp://127.0.0.1:8554/garage".equals(playing(group.findViewById(R.id.video_system))));
            }
        }
    }

    /** Menu 193: the community's groups; the first camera plays, the group list popup picks another; full screen plays its address. */
    @Test
    public void monitorGroupsAndFullScreen() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // With no group or address given, the first camera of the first group plays.
            MonitorGroupActivity group = Robolectric.buildActivity(MonitorGroupActivity.class, MenuScreens.menu(server, 193, null)).setup().get();
            await(() -> "rtsp://127.0.0.1:8554/gate".equals(playing(group.findViewById(R.id.video_system))));
            ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0).performClick();
            PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(list.isShowing());
            // The popup's content view is the RecyclerView itself.
            RecyclerView rows = (RecyclerView) list.getContentView();
            // the garage row (group 2's first camera), laid out as the popup lays it out
            rows.scrollToPosition(4);
            // Popup rows get no views until measured and laid out; without this,
            // findViewHolderForAdapterPosition returns null. The 500 by 1000 size leaves room for
            // row 4.
            rows.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 500, 1000);
            rows.findViewHolderForAdapterPosition(4).itemView.performClick();
            assertEquals("rtsp://127.0.0.1:8554/garage", playing(group.findViewById(R.id.video_system)));

            // The full-screen activity is started directly with an address extra, with no menu
            // involved.
            Intent full = new Intent(RuntimeEnvironment.getApplication(), MonitorFullScreenActivity.class)
                    .putExtra(ConstantValue.KEY_VIDEO_URL, "rtsp://127.0.0.1:8554/lift");
            MonitorFullScreenActivity screen = Robolectric.buildActivity(MonitorFullScreenActivity.class, full).setup().get();
            // Checked right after setup, with no await: the given address must play at once.
            assertEquals("rtsp://127.0.0.1:8554/lift", playing(screen.findViewById(R.id.video_system)));
        }
    }
}
