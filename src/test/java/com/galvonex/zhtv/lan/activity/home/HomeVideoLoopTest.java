package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HotelParisActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.home.hotel.HotelHuWeiMountainActivity;
import com.galvonex.zhtv.lan.activity.home.hotel.HotelShouYangMountainActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.RectInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    private static final String A = "http://127.0.0.1:9/video/a.mp4";
    private static final String BAD = "http://127.0.0.1:9/video/bad.mp4";
    private static final String B = "http://127.0.0.1:9/video/b.mp4";

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private HotelParisActivity open(HotelServer server, int playerType) throws Exception {
        MyApp.setHomePlayerType(playerType);
        Intent intent = HotelScreens.withHomeData(HotelParisActivity.class, server, 2);
        IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
        home.vd = new ArrayList<>(List.of(A, BAD, B));
        intent.putExtra("homeConfig", home).putExtra("homeStyle", 19);
        return Robolectric.buildActivity(HotelParisActivity.class, intent).setup().get();
    }

    @Test
    public void ijkPlaysEachVideoSkipsTheBrokenOneAndLoops() throws Exception {
        // the first video outlasts the screen's start; the broken one fails at once
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(A), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(B), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(BAD), new IllegalArgumentException("broken"));
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            IjkVideoView player = open(server, 3).findViewById(R.id.homePlayer);
            List<String> played = new ArrayList<>();
            HotelScreens.await(() -> {
                String now = String.valueOf(player.getVideoUri());
                if (!now.equals(BAD) && (played.isEmpty() || !played.get(played.size() - 1).equals(now))) played.add(now);
                return played.size() == 3;
            });
            assertEquals(List.of(A, B, A), played);
        }
    }

    /** Styles 78 and 79 with hdmiSource: the TV's HDMI window is set to the home's content area, less its margin. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void anHdmiSourceShowsInTheContentArea() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            for (Class<? extends Activity> screen : List.of(HotelShouYangMountainActivity.class, HotelHuWeiMountainActivity.class)) {
                Intent intent = HotelScreens.withHomeData(screen, server, 2);
                IntroduceAndHomeBean home = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
                home.hdmiSource = "hdmi1";
                Activity activity = Robolectric.buildActivity(screen, intent.putExtra("homeConfig", home)).setup().get();
                View content = activity.findViewById(R.id.fl_content);
                int margin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
                HotelScreens.await(() -> {
                    RectInfo rect = HitvManager.getInstance().getSourceManager().getWindowRect(0);
                    int[] at = new int[2];
                    content.getLocationOnScreen(at);
                    return rect.getX() == at[0] + margin && rect.getY() == at[1] + margin
                            && rect.getW() == content.getWidth() - 2 * margin && rect.getH() == content.getHeight() - 2 * margin;
                });
                assertTrue(content.getWidth() > 2 * margin && content.getHeight() > 2 * margin);
            }
        }
    }

    @Test
    public void systemPlayerGoesOnAtEachCompletionAndLoops() throws Exception {
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            HomeVideoView player = open(server, 1).findViewById(R.id.videoView);
            List<String> played = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                played.add(MenuScreens.playing(player));
                shadowOf(player).getOnCompletionListener().onCompletion(null);
            }
            assertEquals(List.of(A, BAD, B, A), played);
        }
    }
}
