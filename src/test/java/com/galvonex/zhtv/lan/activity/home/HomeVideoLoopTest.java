/*
 * Drives a home's video preview through Robolectric. Each test starts a local hotel server, builds
 * a home activity from its home data with the video list (vd) and style replaced, and then records
 * what the player is set to as videos end. The ijk test lets shadow metadata end or fail videos by
 * itself, while the system-player tests fire the completion listener by hand. Two tests use a loop
 * channel saved in the live-item database, with the last channel id in preferences. One test
 * compares the TV's HDMI window rect with the content view's place on screen.
 */
package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HospitalStyle2Activity;
import com.galvonex.zhtv.lan.activity.Hotel3ScreenV2Activity;
import com.galvonex.zhtv.lan.activity.HotelParisActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.home.hotel.HotelHuWeiMountainActivity;
import com.galvonex.zhtv.lan.activity.home.hotel.HotelShouYangMountainActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.HomePlayVideoUrlUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.RectInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import standin.hotelserver.HotelServer;

/**
 * A home's video preview plays the hotel's videos one after another, loops, and skips one that fails;
 * with an HDMI source the content area shows that input instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoLoopTest {
    /**
     * The four URLs are used as keys: shadow metadata is registered for them, and the assertions
     * compare the player's recorded URI or path with them.
     */
    private static final String A = "http://127.0.0.1:9/video/a.mp4";
    private static final String BAD = "http://127.0.0.1:9/video/bad.mp4";
    private static final String B = "http://127.0.0.1:9/video/b.mp4";
    private static final String C = "http://127.0.0.1:9/video/c.mp4";

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * Sets MyApp's home player type before building, which decides the player view each test looks
     * up (3 for the IjkVideoView at homePlayer, 1 for the HomeVideoView at videoView). It then
     * replaces the video list with A, BAD, B and fixes style 19.
     */
    private HotelParisActivity open(HotelServer server, int playerType) throws Exception {
        MyApp.setHomePlayerType(playerType);
        Intent intent = HotelScreens.withHomeData(HotelParisActivity.class, server, 2);
        IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
        home.vd = new ArrayList<>(List.of(A, BAD, B));
        // The edited bean is put back under the same key, so the activity reads the edited list
        // whatever getSerializableExtra handed back.
        intent.putExtra("homeConfig", home).putExtra("homeStyle", 19);
        return Robolectric.buildActivity(HotelParisActivity.class, intent).setup().get();
    }

    @Test
    public void ijkPlaysEachVideoSkipsTheBrokenOneAndLoops() throws Exception {
        // the first video outlasts the screen's start; the broken one fails at once
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(A), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // B's 1000 ms is shorter than A's 4000 ms, so the player wraps back to A soon after B and
        // the await below ends quickly.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(B), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(BAD), new IllegalArgumentException("broken"));
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            IjkVideoView player = open(server, 3).findViewById(R.id.homePlayer);
            List<String> played = new ArrayList<>();
            // Each sample of the player's URI is appended only when it is not BAD and differs from
            // the last entry. For example, the samples A, A, BAD, B, B, A record [A, B, A], and
            // the wait ends at three entries.
            HotelScreens.await(() -> {
                String now = String.valueOf(player.getVideoUri());
                if (!now.equals(BAD) && (played.isEmpty() || !played.get(played.size() - 1).equals(now))) played.add(now);
                return played.size() == 3;
            });
            // BAD is filtered out of the samples, so this proves the order and the wrap after B,
            // not whether BAD was tried.
            assertEquals(List.of(A, B, A), played);
        }
    }

    /** Styles 78 and 79 with hdmiSource: the TV's HDMI window is set to the home's content area, less its margin. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void anHdmiSourceShowsInTheContentArea() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // Both home classes are checked in one run, each with its own activity built from the
            // same server.
            for (Class<? extends Activity> screen : List.of(HotelShouYangMountainActivity.class, HotelHuWeiMountainActivity.class)) {
                Intent intent = HotelScreens.withHomeData(screen, server, 2);
                IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
                // Setting hdmiSource on the bean is all that switches the home to the HDMI input.
                // No homeStyle extra is added here.
                home.hdmiSource = "hdmi1";
                Activity activity = Robolectric.buildActivity(screen, intent.putExtra("homeConfig", home)).setup().get();
                View content = activity.findViewById(R.id.fl_content);
                int margin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
                // The window rect is polled rather than read once, and must equal the content
                // view's screen position moved in by the margin and its size shrunk by twice the
                // margin. For example, with a margin of 10, content at (100, 50) sized 600×400
                // must give x 110, y 60, w 580, h 380.
                HotelScreens.await(() -> {
                    RectInfo rect = HitvManager.getInstance().getSourceManager().getWindowRect(0);
                    int[] at = new int[2];
                    content.getLocationOnScreen(at);
                    return rect.getX() == at[0] + margin && rect.getY() == at[1] + margin
                            && rect.getW() == content.getWidth() - 2 * margin && rect.getH() == content.getHeight() - 2 * margin;
                });
                // This guards against a pass on a view with no real layout, where the expected
                // width and height would be zero or negative.
                assertTrue(content.getWidth() > 2 * margin && content.getHeight() > 2 * margin);
            }
        }
    }

    @Test
    public void systemPlayerGoesOnAtEachCompletionAndLoops() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // No failure is simulated for the system player, so BAD is played in its turn like any
            // other video.
            HomeVideoView player = open(server, 1).findViewById(R.id.videoView);
            List<String> played = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                // Each entry is read before its completion is fired, so entry i is what played
                // before the i-th completion. The fourth entry, A, shows the wrap after the third
                // video.
                played.add(MenuScreens.playing(player));
                shadowOf(player).getOnCompletionListener().onCompletion(null);
            }
            assertEquals(List.of(A, BAD, B, A), played);
        }
    }

    /** A resume starts the home videos again from the first, and the next completion plays the second. */
    @Test
    public void aResumeStartsTheHomeVideosAgainAndTheyGoOnInOrder() throws Exception {
        // Set by hand because this test builds its own intent instead of calling open.
        MyApp.setHomePlayerType(1);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Intent intent = HotelScreens.withHomeData(Hotel3ScreenV2Activity.class, server, 2);
            IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            home.vd = new ArrayList<>(List.of(A, B, C));
            intent.putExtra("homeConfig", home).putExtra("homeStyle", 26);
            ActivityController<Hotel3ScreenV2Activity> screen = Robolectric.buildActivity(Hotel3ScreenV2Activity.class, intent).setup();
            HomeVideoView player = screen.get().findViewById(R.id.videoView);
            // One completion moves the player from A to B before the activity is paused.
            shadowOf(player).getOnCompletionListener().onCompletion(null);
            assertEquals(B, MenuScreens.playing(player));
            // After the pause and resume, the player is back on A, so the resume resets the
            // position in the list and does not just replay the current video.
            screen.pause().resume();
            assertEquals(A, MenuScreens.playing(player));
            // The next completion gives B again, showing that the order carries on from the reset
            // position.
            shadowOf(player).getOnCompletionListener().onCompletion(null);
            assertEquals(B, MenuScreens.playing(player));
        }
    }

    /** With no home videos, a loop channel that was last watched goes on to its next clip at each completion. */
    @Test
    public void theLastLoopChannelGoesOnToItsNextClip() throws Exception {
        LiveInfo.LiveBean channel = new LiveInfo.LiveBean();
        channel.id = 8;
        channel.num = 8;
        channel.name = "Loop";
        channel.type = 1;
        channel.urllist = "{\"time\":0,\"sizetime\":120,\"urlInfo\":[{\"name\":\"" + A + "\",\"time\":60},{\"name\":\"" + B + "\",\"time\":60}]}";
        LiveItemDbHelper.getInstance().insertLiveList(Collections.singletonList(channel));
        // With vd emptied below, the last channel id (8) makes the home fall back to this loop
        // channel, whose two clips are 60 each in a 120 cycle.
        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, 8);
        MyApp.setHomePlayerType(1);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Intent intent = HotelScreens.withHomeData(HospitalStyle2Activity.class, server, 2);
            IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            home.vd = new ArrayList<>();
            intent.putExtra("homeConfig", home).putExtra("homeStyle", 23);
            HomeVideoView player = Robolectric.buildActivity(HospitalStyle2Activity.class, intent).setup().get().findViewById(R.id.videoView);
            List<String> played = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                // the first clip is set as a URI, the next ones as paths
                String path = shadowOf(player).getVideoPath();
                // The video path is read first, and the URI is used when no path is set.
                played.add(path != null ? path : String.valueOf(player.getVideoUri()));
                shadowOf(player).getOnCompletionListener().onCompletion(null);
            }
            // the schedule starts at the clip that server time points at, then follows it
            String next = A.equals(played.get(0)) ? B : A;
            // The first clip depends on server time, so the expected list is built from whatever
            // played first. If A was first, the list must be A, B, A; if B was first, it must be
            // B, A, B.
            assertEquals(List.of(played.get(0), next, played.get(0)), played);
        }
    }

    /** The live-only video of styles 78 and 79 goes on through a loop channel's clips at each query. */
    @Test
    public void theLiveVideoOfALoopChannelGoesOnToItsNextClip() {
        LiveInfo.LiveBean channel = new LiveInfo.LiveBean();
        channel.id = 9;
        channel.type = 1;
        channel.urllist = "{\"time\":0,\"sizetime\":180,\"urlInfo\":[{\"name\":\"" + A + "\",\"time\":60},{\"name\":\"" + B + "\",\"time\":60},{\"name\":\"" + C + "\",\"time\":60}]}";
        LiveItemDbHelper.getInstance().insertLiveList(Collections.singletonList(channel));
        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, 9);
        // The utility is used without an activity, in live-only mode, so only the saved last
        // channel (9) supplies URLs.
        HomePlayVideoUrlUtils live = new HomePlayVideoUrlUtils(null, HomePlayVideoUrlUtils.MODE_ONLY_LIVE);
        List<String> played = new ArrayList<>();
        // Records each URL the utility reports; the listener returns Unit.INSTANCE because it is a
        // Kotlin function type.
        live.setQueryVideoUrlListener((url, at) -> {
            played.add(url);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 4; i++) live.queryVideoUrl();
        List<String> clips = List.of(A, B, C);
        int first = clips.indexOf(played.get(0));
        // The expected list rotates from the first clip's index modulo 3. For example, a first
        // clip of B (index 1) must give B, C, A, B.
        assertEquals(List.of(clips.get(first), clips.get((first + 1) % 3), clips.get((first + 2) % 3), clips.get(first)), played);
    }
}
