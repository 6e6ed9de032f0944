/*
 * Runs three screens against bad input and checks how each reports it. The live test builds a
 * fresh data folder for each case, with the default home/2.json and its own live list, serves it
 * through HotelServer, then checks the toast, that the video view plays nothing and that the live
 * item table stays empty. The player test opens the film screen on a path that does not exist and
 * presses the single button of the dialog that follows. The welcome test removes the welcome
 * section from the home data before opening the style 20 page.
 */
package com.galvonex.zhtv.lan.activity.errors;

import static com.galvonex.zhtv.lan.activity.MenuScreens.playing;
import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LiveXieZhuActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.VodPlayActivity;
import com.galvonex.zhtv.lan.activity.WelcomeActivity2;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.hotelserver.HotelServer;

/** Error paths: an empty channel list, a server error, a film that cannot be played, home data without a welcome. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Live with an empty channel list says so and opens the (empty) list; a server error code is shown; nothing is played or stored. */
    @Test
    public void emptyChannelListAndServerError() throws Exception {
        // Each case pairs a live list body with the toast it must bring: a code 200 answer with
        // empty type and live arrays, and a code 500 answer, whose toast ends with that code.
        String[][] cases = {{"{\"code\":200,\"data\":{\"type\":[],\"live\":[]}}", "获取节目列表为空！"},
                {"{\"code\":500,\"message\":\"error\"}", "请求异常！500"}};
        // New folders on each pass, so the second case's server reads only its own list.
        for (String[] c : cases) {
            File data = folder.newFolder();
            new File(data, "home").mkdirs();
            // Only the live list differs between cases; the home data comes unchanged from the
            // default set.
            Files.copy(new File(HotelServer.defaultData(), "home/2.json").toPath(), new File(data, "home/2.json").toPath());
            new File(data, "app_resource/live").mkdirs();
            Files.write(new File(data, "app_resource/live/list.json").toPath(), c[0].getBytes(StandardCharsets.UTF_8));
            try (HotelServer server = MenuScreens.server(data, folder.newFolder())) {
                LiveXieZhuActivity live = Robolectric.buildActivity(LiveXieZhuActivity.class, MenuScreens.menu(server, 171, null)).setup().get();
                // Waits for the toast, since the list arrives from the server and not during
                // setup.
                await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
                assertNull(playing(live.findViewById(R.id.videoView)));
                assertTrue(LiveItemDbHelper.getInstance().queryAll().isEmpty());
                // A reference comparison: only the empty-list case checks for the list popup.
                if (c == cases[0]) {
                    PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    assertTrue(list.isShowing());
                    // The screen is finished while its server still runs, before the next case
                    // starts.
                    live.finish();
                }
            }
        }
    }

    /** A film that cannot be opened: the player says so in a dialog whose button leaves the player. */
    @Test
    public void playErrorShowsATipThatLeaves() throws Exception {
        MyApp.setVodPlayerType(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                .putExtra(ConstantValue.KEY_VIDEO_URL, "/data/local/tmp/missing.mp4")
                .putExtra(ConstantValue.VIDEO_TITLE, "missing");
        VodPlayActivity play = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        // All three parts are checked, so only a showing dialog that holds the single button ends
        // the wait, not another dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_only_one) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.bt_only_one).performClick();
        // The button both ends the player and closes the dialog.
        assertTrue(play.isFinishing());
        assertEquals(false, tip.isShowing());
    }

    /** Home data without its welcome section: the welcome page of style 20 says there is no data. */
    @Test
    public void welcomeWithoutItsDataSaysSo() throws Exception {
        try (HotelServer server = MenuScreens.server(folder.getRoot())) {
            IntroduceAndHomeBean home = MenuScreens.home(server);
            // The bean is changed before it goes into the intent, so the page receives home data
            // whose welcome is null.
            home.welcome = null;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity2.class)
                    .putExtra(ConstantValue.KEY_HOME_STYLE, 20).putExtra(ConstantValue.KEY_HOME_CONGFIG, home);
            Robolectric.buildActivity(WelcomeActivity2.class, intent).setup();
            // Read at once after setup, with no wait, so the message has to come while the page is
            // being set up.
            assertEquals("没有数据！", ShadowToast.getTextOfLatestToast());
        }
    }
}
