package com.galvonex.zhtv.lan.activity.live;

import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static com.galvonex.zhtv.lan.app.HotelScreens.awaitSingleThread;
import static com.galvonex.zhtv.lan.app.HotelScreens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.LiveXieZhuActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveLanguageDbHelper;
import com.galvonex.zhtv.lan.service.HeartBeatService;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.hotelserver.HotelServer;

/** Live TV opened from the home menu, with the channels of the hotel server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /** Menu 101: with no heartbeat service running and no certification, live goes back to the launcher's login. */
    @Test
    public void liveGuardSendsBackToTheLauncher() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = MenuScreens.menu(server, 101, null);
            assertEquals(LivePlayActivity3.class.getName(), intent.getComponent().getClassName());
            LivePlayActivity3 live = Robolectric.buildActivity(LivePlayActivity3.class, intent).setup().get();
            assertTrue(live.isFinishing());
            Intent back = shadowOf(live).getNextStartedActivity();
            assertEquals(LancherActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(back.getBooleanExtra("app_login", false));
        }
    }

    /** Menu 171: channels from the server are stored, the first plays; CH+, number keys, a locked channel, a pick from the list popup. */
    @Test
    public void channelsLoadPlayAndChange() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = MenuScreens.menu(server, 171, null);
            LiveXieZhuActivity live = Robolectric.buildActivity(LiveXieZhuActivity.class, intent).setup().get();
            VideoView video = live.findViewById(R.id.videoView);
            await(() -> "udp://127.0.0.1:5001".equals(shadowOf(video).getVideoPath()));
            await(() -> LiveItemDbHelper.getInstance().queryAll().size() == 4);

            live.onKeyDown(KeyEvent.KEYCODE_CHANNEL_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));
            assertEquals("udp://127.0.0.1:5002", shadowOf(video).getVideoPath());

            live.onKeyUp(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3));
            run(3500);
            assertEquals("udp://127.0.0.1:5003", shadowOf(video).getVideoPath());

            // channel 4 is locked: its password opens it
            live.onKeyUp(KeyEvent.KEYCODE_4, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_4));
            run(3500);
            PopupWindow pwd = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pwd.isShowing());
            ((EditText) pwd.getContentView().findViewById(R.id.et_input_pwd)).setText("1234");
            pwd.getContentView().findViewById(R.id.btn_confirm).performClick();
            assertEquals("udp://127.0.0.1:5004", shadowOf(video).getVideoPath());

            live.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(list.isShowing() && list != pwd);
            ((ListView) list.getContentView().findViewById(R.id.lv_live_list)).performItemClick(null, 1, 2);
            assertEquals("udp://127.0.0.1:5002", shadowOf(video).getVideoPath());
        }
    }

    /** Menu 101 after the launcher's login (its heartbeat running): OK opens the channel list; RIGHT on its EPG tip shows the channel's programmes beside the list, on the TV's screen. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void theChannelListShowsTheEpgBesideIt() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            ServiceController<HeartBeatService> heartbeat = Robolectric.buildService(HeartBeatService.class,
                    new Intent("com.galvonex.action.heart.beat.data")).create().startCommand(0, 1);
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = new ComponentName(RuntimeEnvironment.getApplication(), HeartBeatService.class);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
            LivePlayActivity3 live = Robolectric.buildActivity(LivePlayActivity3.class, MenuScreens.menu(server, 101, null)).setup().get();
            await(() -> LiveItemDbHelper.getInstance().queryAll().size() == 4);
            live.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            run(100);
            popup.getViewRootImpl().windowFocusChanged(true); // the popup is focusable: it takes the remote's keys
            right(popup); // from the channel list to the EPG tip beside it
            right(popup); // into the EPG, which asks for the channel's programmes
            ListView dates = popup.findViewById(R.id.lv_epg_date);
            await(() -> dates.getCount() > 0);
            right(popup); // to the dates: the first shows its programmes
            ListView epg = popup.findViewById(R.id.lv_epg_list);
            await(() -> epg.getChildCount() > 0);
            // the stand-in's programmes of today (its EPG reply, moved to today, in the form the screen reads)
            assertEquals("朝闻天下", ((ChannelEpgBean.EpgInfo) epg.getAdapter().getItem(0)).getTitle());
            int[] row = new int[2], channels = new int[2];
            epg.getLocationOnScreen(row); // the list, not its last row: the list scrolls to the programme playing now, so its last row may be cut off at the bottom
            popup.findViewById(R.id.lv_channel_list2).getLocationOnScreen(channels);
            assertTrue(row[0] >= channels[0] + popup.findViewById(R.id.lv_channel_list2).getWidth()); // beside the list
            assertTrue(row[0] + epg.getWidth() <= 960 && row[1] + epg.getHeight() <= 540);
            heartbeat.destroy();
        }
    }

    private static void right(View window) throws InterruptedException {
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        run(100);
    }

    /** A home's locked channel (livelock) starts first; Back keeps the channel, which the next visit plays from the stored list; MENU opens the menu. */
    @Test
    public void startsOnTheLockedThenTheLastChannel() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent locked = MenuScreens.menu(server, 171, null).putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, 2);
            LiveXieZhuActivity live = Robolectric.buildActivity(LiveXieZhuActivity.class, locked).setup().get();
            await(() -> "udp://127.0.0.1:5002".equals(shadowOf((VideoView) live.findViewById(R.id.videoView)).getVideoPath()));
            live.onKeyDown(KeyEvent.KEYCODE_CHANNEL_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));
            await(() -> LiveItemDbHelper.getInstance().queryAll().size() == 4);
            live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(live.isFinishing());

            LiveXieZhuActivity again = Robolectric.buildActivity(LiveXieZhuActivity.class, MenuScreens.menu(server, 171, null)).setup().get();
            await(() -> "udp://127.0.0.1:5003".equals(shadowOf((VideoView) again.findViewById(R.id.videoView)).getVideoPath()));
            again.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        }
    }

    /** Menu 171 with stored live labels whose scale list (tv_scale) is empty: MENU opens the menu on the default full-screen mode, its label empty. */
    @Test
    public void anEmptyScaleListOpensTheMenu() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            ActivityLanguage.LivingActivityBean labels = new ActivityLanguage.LivingActivityBean();
            labels.tv_scale = "";
            labels.video_decode_chose = "硬解#软解";
            LiveLanguageDbHelper.getInstance().insert(labels);
            LiveXieZhuActivity live = Robolectric.buildActivity(LiveXieZhuActivity.class, MenuScreens.menu(server, 171, null)).setup().get();
            awaitSingleThread(); // the labels are read on the single background thread
            live.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            assertEquals("", ((TextView) menu.getContentView().findViewById(R.id.player_menu_scale_tv)).getText().toString());
        }
    }

    /** Live TV opened with a channel name (as a voice command opens it) starts and plays. */
    @Test
    public void aChannelNameAtTheStartOpensLiveTv() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            LiveXieZhuActivity first = Robolectric.buildActivity(LiveXieZhuActivity.class, MenuScreens.menu(server, 171, null)).setup().get();
            await(() -> LiveItemDbHelper.getInstance().queryAll().size() == 4);
            first.finish();

            Intent named = MenuScreens.menu(server, 171, null).putExtra(ConstantValue.KEY_CHANNEL_NAME, "湖南卫视");
            LiveXieZhuActivity live = Robolectric.buildActivity(LiveXieZhuActivity.class, named).setup().get();
            await(() -> shadowOf((VideoView) live.findViewById(R.id.videoView)).getVideoPath() != null);
            assertFalse(live.isFinishing());
        }
    }
}
