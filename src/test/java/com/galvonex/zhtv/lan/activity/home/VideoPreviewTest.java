/*
 * Runs one Robolectric test for each pair of home style and player type. Each run stores one
 * channel with two addresses in the live database, records it as the last channel and sets the
 * home player type. It then opens that style's home page against a local hotel server and waits
 * until some visible video view in the window holds an address. Finally it walks the whole view
 * tree again and expects exactly one visible player, of the configured kind, holding only the
 * channel's first address.
 */
package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import standin.hotelserver.HotelServer;

/** Job 5: a home's video preview plays the last live channel from the database in the player the settings name. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class VideoPreviewTest {
    /** The styles whose home previews the last channel, each with a player type (1 system, 2 VLC, 3 ijk) in turn. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "style {0}, player {1}")
    public static List<Object[]> homes() {
        // The 26 styles are paired with player types by position, since 1 + i % 3 cycles through
        // 1, 2 and 3. Style 1 gets type 1, style 2 gets 2, style 7 gets 3 and style 8 gets 1
        // again, so each style runs with one player, not all three.
        int[] styles = {1, 2, 7, 8, 9, 10, 15, 22, 23, 24, 26, 29, 30, 31, 32, 35, 36, 37, 38, 41, 42, 47, 49, 51, 68, 71};
        List<Object[]> homes = new ArrayList<>();
        for (int i = 0; i < styles.length; i++) homes.add(new Object[] {styles[i], 1 + i % 3});
        return homes;
    }

    /**
     * A fresh temporary folder for each run; its root is handed to HotelScreens.startServer as the
     * server's storage and removed by the rule afterwards.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int style;
    private final int player;

    /**
     * The parameterized runner calls this once per row of homes(), with the row's values in the
     * order style, player.
     */
    public VideoPreviewTest(int style, int player) {
        this.style = style;
        this.player = player;
    }

    @Test
    public void playsTheLastChannelInTheConfiguredPlayer() throws Exception {
        // The urllist holds two addresses joined by '#'. The final assertion expects only the
        // first, 7.ts, so the preview must play the first entry and not the second.
        LiveInfo.LiveBean channel = new LiveInfo.LiveBean();
        channel.id = 7;
        channel.num = 7;
        channel.name = "CCTV-7";
        channel.type = 2;
        channel.urllist = "http://127.0.0.1:9/live/7.ts#http://127.0.0.1:9/live/7b.ts";
        // The database row and the LAST_CHANNEL_ID preference (id 7 in both) are set before the
        // home is opened, which the test then expects to play channel 7.
        LiveItemDbHelper.getInstance().insertLiveList(Collections.singletonList(channel));
        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, 7);
        // Set before the activity is built, so the home already sees this player type when it
        // starts its preview.
        MyApp.setHomePlayerType(player);
        // try-with-resources closes the server even when an assertion below fails.
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Class<? extends Activity> screen = StylePageManager.getInstant(style).getHomePageClass();
            Activity home = HomePagesTest.open(screen, server, 2, style);
            View window = home.getWindow().getDecorView();
            // Playback is started asynchronously, so the tree is polled until at least one visible
            // player holds an address before the final snapshot is taken.
            HotelScreens.await(() -> !playing(window, new ArrayList<>()).isEmpty());
            // A second walk with a fresh list; the list built inside await is thrown away, and
            // reusing it would double the entries.
            List<String> playing = playing(window, new ArrayList<>());
            // Indexed by player - 1: type 1 maps to "system", 2 to "VLC" and 3 to "ijk", the same
            // kind words playing() writes.
            String[] types = {"system", "VLC", "ijk"};
            // Comparing with a one-element list also fails if a second visible player is found
            // anywhere in the window.
            assertEquals(Collections.singletonList(types[player - 1] + " http://127.0.0.1:9/live/7.ts"), playing);
        }
    }

    /**
     * Depth-first walk that appends "kind address" for each visible view holding an address and
     * returns the same list it was given, so callers pass a new empty list.
     */
    private static List<String> playing(View view, List<String> playing) {
        Uri uri = null;
        String kind = null;
        if (view instanceof VideoView) { // the system player; Robolectric's VideoView keeps a path given to setVideoPath itself
            String path = shadowOf((VideoView) view).getVideoPath();
            // A path given to setVideoPath wins. Otherwise a HomeVideoView's own getVideoUri is
            // used, and any other VideoView without a path yields null and is not reported.
            uri = path != null ? Uri.parse(path) : view instanceof HomeVideoView ? ((HomeVideoView) view).getVideoUri() : null;
            kind = "system";
        }
        // The three checks have no else, so a view matching more than one class is reported under
        // the last kind that matches.
        if (view instanceof VLCVideoView) {
            uri = ((VLCVideoView) view).getVideoUri();
            kind = "VLC";
        }
        if (view instanceof IjkVideoView) {
            uri = ((IjkVideoView) view).getVideoUri();
            kind = "ijk";
        }
        // Only the view's own visibility is checked: a hidden or gone player is skipped even if it
        // holds an address.
        if (uri != null && view.getVisibility() == View.VISIBLE) playing.add(kind + " " + uri);
        // Children are visited even when their parent was reported, so nested players are all
        // collected.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) playing(((ViewGroup) view).getChildAt(i), playing);
        }
        return playing;
    }
}
