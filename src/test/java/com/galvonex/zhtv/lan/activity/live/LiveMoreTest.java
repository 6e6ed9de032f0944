/*
 * Robolectric tests for four live screens: time-shifting, the EPG list, customer live and
 * conference live. Each test builds its activity from an intent, most from MenuScreens.menu
 * against a local hotel server opened for that test. It then drives the screen with key events,
 * list clicks or popup buttons and checks the address the player holds through
 * MenuScreens.playing, which is null while nothing plays. Popups are looked up as the
 * application's latest popup window, so each check reads whichever popup was shown most recently.
 */
package com.galvonex.zhtv.lan.activity.live;

import static com.galvonex.zhtv.lan.activity.MenuScreens.playing;
import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static com.galvonex.zhtv.lan.app.HotelScreens.awaitSingleThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.ConferenceLivingPlayActivity;
import com.galvonex.zhtv.lan.activity.EpgListActivity;
import com.galvonex.zhtv.lan.activity.LivePlayCustomerActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.CustomerLiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveLanguageDbHelper;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.hotelserver.HotelServer;

import static org.robolectric.Shadows.shadowOf;

/** Time-shifting, the EPG list with catch-up, customer live and conference live. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreTest {
    /**
     * Root of a per-test temporary folder, passed to MenuScreens.server as the server's storage.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * The popup window most recently created in the application, or null before any exists;
     * callers therefore wait for it to be non-null and showing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Live opens time-shifting with the channel's time-shift address; a picked minute plays from that time. */
    @Test
    public void timeShiftingPlaysTheChosenMinute() throws Exception {
        // Built without a server: the screen gets its base address, play type and title only from
        // these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeShiftingActivity.class)
                .putExtra(ConstantValue.PLAY_TYPE, "timeShifting")
                .putExtra(ConstantValue.KEY_VIDEO_URL, "http://127.0.0.1:9003/tv/1.m3u8")
                .putExtra(ConstantValue.VIDEO_TITLE, "CCTV-1");
        TimeShiftingActivity shift = Robolectric.buildActivity(TimeShiftingActivity.class, intent).setup().get();
        View system = shift.findViewById(R.id.video_system);
        String now = playing(system);
        // The first address is the base plus start and end query values; the message argument
        // prints the actual address on failure.
        assertTrue(now, now.startsWith("http://127.0.0.1:9003/tv/1.m3u8?start="));
        // end is read from after "&end=" to the end of the string, and start from after "start="
        // up to the first '&'. With end = 10000 the check wants start = 9940, a gap of 60.
        long end = Long.parseLong(now.substring(now.indexOf("&end=") + 5));
        assertEquals(end - 60, Long.parseLong(now.substring(now.indexOf("start=") + 6, now.indexOf('&'))));

        // DPAD_LEFT opens the minute picker popup, read back just below.
        shift.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        PopupWindow picker = popup();
        assertTrue(picker.isShowing());
        // Picking (0, 0) keeps end but moves start to end - 3540; with end = 10000 the address
        // becomes ...?start=6460&end=10000. The picker must also close.
        shift.onSelectTimeShifting(0, 0);
        assertEquals("http://127.0.0.1:9003/tv/1.m3u8?start=" + (end - 3540) + "&end=" + end, playing(system));
        assertTrue(!picker.isShowing());
    }

    /** Menu 150: the channels' programme lists come from the server; the one before the airing programme plays back. */
    @Test
    public void epgListPlaysBack() throws Exception {
        // Menu 150 with no extra value; the channel list arrives in a popup, which is awaited
        // before its ListView is read.
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            EpgListActivity epg = Robolectric.buildActivity(EpgListActivity.class, MenuScreens.menu(server, 150, null)).setup().get();
            await(() -> popup() != null && popup().isShowing());
            ListView channels = popup().getContentView().findViewById(R.id.tlv_epg);
            // Position 0 picks the first channel; the playback address is set asynchronously, so
            // the next line waits for it to become non-null.
            channels.performItemClick(null, 0, 0);
            await(() -> playing(epg.findViewById(R.id.videoView_epg)) != null);
            assertEquals("http://127.0.0.1:9003/epg/1/2.m3u8", playing(epg.findViewById(R.id.videoView_epg)));
        }
    }

    /** Menu 144: the hotel's own live source gives the channels, stored apart, and the first plays. */
    @Test
    public void customerLivePlaysItsOwnChannels() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // The third argument points the customer live source at a JSON file on the same
            // server.
            Intent intent = MenuScreens.menu(server, 144, server.url() + "/customer/live.json");
            LivePlayCustomerActivity live = Robolectric.buildActivity(LivePlayCustomerActivity.class, intent).setup().get();
            // Both waits are polled because loading and storing finish asynchronously. The first
            // channel's address must reach the player, and the customer table must hold exactly 2
            // channels.
            await(() -> "udp://127.0.0.1:5011".equals(playing(live.findViewById(R.id.systemVideoView))));
            await(() -> CustomerLiveItemDbHelper.getInstance().queryAll().size() == 2);
        }
    }

    /** Menu 144 with stored live labels whose scale list (tv_scale) is empty: MENU opens the menu on the default full-screen mode, its label empty. */
    @Test
    public void customerLiveOpensTheMenuWithAnEmptyScaleList() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            ActivityLanguage.LivingActivityBean labels = new ActivityLanguage.LivingActivityBean();
            // Only the scale list is empty; the decode labels get a '#'-joined pair, so this test
            // isolates the empty tv_scale case.
            labels.tv_scale = "";
            labels.video_decode_chose = "硬解#软解";
            LiveLanguageDbHelper.getInstance().insert(labels);
            Intent intent = MenuScreens.menu(server, 144, server.url() + "/customer/live.json");
            LivePlayCustomerActivity live = Robolectric.buildActivity(LivePlayCustomerActivity.class, intent).setup().get();
            awaitSingleThread(); // the labels are read on the single background thread
            // MENU is sent only after the background thread is drained, so the menu is built from
            // the stored labels.
            live.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            assertTrue(popup().isShowing());
            // With no scale entries, the scale label must be the empty string rather than any
            // default text.
            assertEquals("", ((TextView) popup().getContentView().findViewById(R.id.player_menu_scale_tv)).getText().toString());
        }
    }

    /** Menu 148: a conference address with "#password" plays only after the password. */
    @Test
    public void conferenceLiveAsksItsPassword() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // The password follows '#' in the address. 8888 is what the prompt accepts, and it is
            // stripped from the address that finally plays.
            Intent intent = MenuScreens.menu(server, 148, "udp://127.0.0.1:5020#8888");
            ConferenceLivingPlayActivity live = Robolectric.buildActivity(ConferenceLivingPlayActivity.class, intent).setup().get();
            await(() -> popup() != null && popup().isShowing());
            View player = live.findViewById(R.id.videoView);
            // Before the password is given, the player holds no address.
            assertNull(playing(player));
            ((EditText) popup().getContentView().findViewById(R.id.et_input_pwd)).setText("8888");
            // The assertion follows the click directly, so the address must be set within the
            // click handler.
            popup().getContentView().findViewById(R.id.btn_confirm).performClick();
            assertEquals("udp://127.0.0.1:5020", playing(player));
        }
    }

    /** Menu 148: a wrong password leaves the prompt open for another try, and the right one then plays. */
    @Test
    public void aWrongConferencePasswordKeepsThePromptOpen() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = MenuScreens.menu(server, 148, "udp://127.0.0.1:5020#8888");
            ConferenceLivingPlayActivity live = Robolectric.buildActivity(ConferenceLivingPlayActivity.class, intent).setup().get();
            await(() -> popup() != null && popup().isShowing());
            EditText pwd = popup().getContentView().findViewById(R.id.et_input_pwd);
            // A wrong password first: the same popup must stay showing and the player stay empty.
            pwd.setText("1234");
            popup().getContentView().findViewById(R.id.btn_confirm).performClick();
            assertTrue(popup().isShowing());
            assertNull(playing(live.findViewById(R.id.videoView)));
            // Typing into the field found before the wrong try only has effect if the prompt was
            // kept rather than replaced.
            pwd.setText("8888");
            popup().getContentView().findViewById(R.id.btn_confirm).performClick();
            assertEquals("udp://127.0.0.1:5020", playing(live.findViewById(R.id.videoView)));
        }
    }
}
