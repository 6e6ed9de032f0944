/*
 * Robolectric tests for media screens opened from the hotel menu: we-media tabs, the single and
 * multi video lists and their player, the gallery, the image banner and sleep music. Most tests
 * start a local hotel server in a temporary folder and build the screen from a menu intent. They
 * then poll with await until lists, tabs or players fill asynchronously, and act through clicks,
 * key events or touch events. The gallery tests either seed the gallery list in SPUtils or wait
 * for it to be stored there. One test also points the portal.server.url system property at the
 * local server and puts a saved value back afterwards. pager() finds the ViewPager inside a
 * Banner's view tree.
 */
package com.galvonex.zhtv.lan.activity.media;

import static com.galvonex.zhtv.lan.activity.MenuScreens.playing;
import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.PlaySleepMusicActivity;
import com.galvonex.zhtv.lan.activity.WeMediaActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import standin.hotelserver.HotelServer;
import standin.hotelserver.ServedAudio;

/** We-media, the single and multi video lists, the gallery, the image banner and sleep music. */
@RunWith(RobolectricTestRunner.class)
public class OtherMediaTest {
    /**
     * Per-test temporary folder whose root backs the hotel server.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /** Menu 172: the server's types become tabs; a tab lists its videos and a chosen one plays. */
    @Test
    public void weMediaTabsListAndPlay() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            WeMediaActivity media = Robolectric.buildActivity(WeMediaActivity.class, MenuScreens.menu(server, 172, null)).setup().get();
            TvTabLayout tabs = media.findViewById(R.id.tableLayout);
            // The tabs come from the server's types after a fetch, so their count is polled; index
            // 1 then selects the second tab.
            await(() -> tabs.getTabCount() == 2);
            tabs.selectTab(1);
            ListView list = media.findViewById(R.id.lv_we_media);
            // The adapter is set only once the tab's videos arrive, so the wait checks for null
            // before reading the count.
            await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            // Position 1 picks the second video, whose address must be in the player straight
            // after the click.
            list.performItemClick(null, 1, 1);
            assertEquals("http://127.0.0.1/media/town.mp4", playing(media.findViewById(R.id.videoView)));
        }
    }

    /** Menus 187 and 188 (one path): the type's videos are listed; a chosen one's detail opens the player, whose decoder switch and media keys act on the player shown. */
    @Test
    public void videoListsOpenThePlayer() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent play = null;
            // Both menu codes take the same path. play keeps the intent from the last one, 188,
            // for the player part below.
            for (int code : new int[] {187, 188}) {
                Intent intent = MenuScreens.menu(server, code, "1");
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
                RecyclerView videos = screen.findViewById(R.id.recycler_video_list);
                await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
                // The RecyclerView lays out rows after the adapter fills, so the first row's
                // holder is awaited before it is clicked.
                await(() -> videos.findViewHolderForAdapterPosition(0) != null);
                videos.findViewHolderForAdapterPosition(0).itemView.performClick();
                // The player is started asynchronously. peek waits without consuming the intent,
                // and getNextStartedActivity then takes it.
                await(() -> shadowOf(screen).peekNextStartedActivity() != null);
                play = shadowOf(screen).getNextStartedActivity();
                assertEquals(VideoVodActivity.class.getName(), play.getComponent().getClassName());
                assertEquals("http://127.0.0.1/vod/11.mp4", play.getStringExtra(ConstantValue.KEY_VIDEO_URL));
            }
            // The started intent is built into a real player screen, whose default videoView must
            // already hold the address.
            VideoVodActivity vod = Robolectric.buildActivity(VideoVodActivity.class, play).setup().get();
            assertEquals("http://127.0.0.1/vod/11.mp4", playing(vod.findViewById(R.id.videoView)));
            vod.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            // MENU's popup holds the decoder switch. Its left button moves playback to the ijk
            // view with the same address, checked next.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.player_decode_left).performClick();
            IjkVideoView ijk = vod.findViewById(R.id.ijk_videoView);
            assertEquals("http://127.0.0.1/vod/11.mp4", playing(ijk));
            await(ijk::isPlaying);
            // Play/pause must act on the ijk player now shown, which stops playing at once.
            vod.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            assertFalse(ijk.isPlaying());
        }
    }

    /** The video player after a drag seek: the bottom bar, still shown, follows the player again. */
    @Test
    public void videoPlayerBarFollowsThePlayerAfterADragSeek() throws Exception {
        // Registers a duration of 1000000 for this address with the shadow metadata retriever, so
        // the player can read a length for the seek bar.
        ShadowMediaMetadataRetriever.addMetadata("http://127.0.0.1/vod/11.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "1000000");
        // No server here: the player is opened straight from an address extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoVodActivity.class).putExtra(ConstantValue.KEY_VIDEO_URL, "http://127.0.0.1/vod/11.mp4");
        VideoVodActivity vod = Robolectric.buildActivity(VideoVodActivity.class, intent).setup().get();
        vod.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.player_decode_left).performClick(); // to the ijk player
        IjkVideoView ijk = vod.findViewById(R.id.ijk_videoView);
        await(ijk::isPlaying);
        long t = SystemClock.uptimeMillis();
        // A horizontal drag of 200 pixels, from x 100 to x 300 at the same y, over 100 ms of event
        // time.
        vod.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        vod.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
        vod.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
        // The bar is read from the latest popup window, so it must be the bottom bar still shown
        // after the drag.
        SeekBar bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vod_seek_new_seekbar);
        // The bar must reach at least 200000, a fifth of the registered 1000000. The message
        // reports progress and max on failure.
        await(() -> bar.getProgress() >= 200000);
        assertTrue(bar.getProgress() + " of " + bar.getMax(), bar.getProgress() >= 200000);
    }

    /** A video list entered at boot: BACK opens the home page with the home data the list was given. */
    @Test
    public void bootVideoListBackGivesTheHomeItsData() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // FLAG_BOOT_ENTER marks the list as entered at boot and KEY_HOME_STYLE gives style 2.
            // BACK is pressed right after setup, without waiting for the list.
            Intent intent = MenuScreens.menu(server, 187, "1").putExtra(ConstantValue.FLAG_BOOT_ENTER, true).putExtra(ConstantValue.KEY_HOME_STYLE, 2);
            SingleVideoListActivity list = Robolectric.buildActivity(SingleVideoListActivity.class, intent).setup().get();
            list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Only the presence of home data under KEY_HOME_CONGFIG in the next started intent is
            // checked, not its content.
            assertNotNull(shadowOf(list).getNextStartedActivity().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
        }
    }

    /**
     * Menu 190: opening the gallery has the heartbeat service fetch its list from the portal (here the
     * stand-in); the next opening shows those pictures, paged with LEFT/RIGHT and stopping at both ends.
     */
    @Test
    public void galleryPages() throws Exception {
        // Saved before the server starts so the finally block can put a previous value back.
        String portal = System.getProperty("portal.server.url");
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            System.setProperty("portal.server.url", server.url());
            ServiceController<HeartBeatService> heartbeat = Robolectric.buildService(HeartBeatService.class,
                    new Intent(ConstantValue.ACTION_GET_HEART_BEAT_DATA)).create().startCommand(0, 1);
            // The first opening only triggers the heartbeat's fetch. Its activity is discarded,
            // and the test waits for the gallery list to be stored in SPUtils.
            Robolectric.buildActivity(GalleryActivity.class, MenuScreens.menu(server, 190, null)).setup();
            await(() -> !SPUtils.getInstance().getString(ConstantValue.SP_GALLERY_DATA).isEmpty());
            // The second opening reads the stored list, so the banner's 3 pages are checked with
            // no wait.
            GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, MenuScreens.menu(server, 190, null)).setup().get();
            Banner banner = gallery.findViewById(R.id.banner);
            assertEquals(3, banner.getPageCount());
            ViewPager pager = pager(banner);
            // pager item 1 is the first picture: RIGHT turns to the second, LEFT back, and LEFT stops at the first
            gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            assertEquals(2, pager.getCurrentItem());
            gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            assertEquals(1, pager.getCurrentItem());
            gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            assertEquals(1, pager.getCurrentItem());
            // Destroyed inside the try, so the service stops before the server closes.
            heartbeat.destroy();
        } finally {
            if (portal != null) System.setProperty("portal.server.url", portal);
        }
    }

    /** A picture and a video: the video ends, the picture shows, and the gallery is closed before the video comes back. */
    @Test
    public void galleryClosedWhileItsPictureShows() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            String pic = server.url() + "/ZHGXTV/Public/images/hotel.png";
            // Seeds the gallery list directly, so no heartbeat is needed: a picture item (type 1),
            // then a video item (type 2), each with time "1".
            SPUtils.getInstance().put(ConstantValue.SP_GALLERY_DATA, "[{\"type\":1,\"time\":\"1\",\"url\":[\"" + pic
                    + "\"]},{\"type\":2,\"time\":\"1\",\"url\":[\"" + server.url() + "/gallery.mp4\"]}]");
            ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, MenuScreens.menu(server, 190, null)).setup();
            // The last child of root_view is taken to be the gallery's video view; the cast fails
            // if the layout puts anything else last.
            ViewGroup root = gallery.get().findViewById(R.id.root_view);
            ((ZhHomeVideoView) root.getChildAt(root.getChildCount() - 1)).onStateAutoComplete();
            // The screen is taken through pause, stop and destroy while the picture's timer is
            // pending. The test has no assertion, so it passes if advancing the main looper
            // afterwards throws nothing.
            gallery.pause().stop().destroy();
            // the picture's 1 s would have passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /**
     * Depth-first search that returns the first ViewPager under group, or null. A match in a
     * nested group calls pager twice on the same child, once to test and once to return it.
     */
    private static ViewPager pager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup && pager((ViewGroup) child) != null) return pager((ViewGroup) child);
        }
        return null;
    }

    /** Menu 181: the item's pictures are fetched into the cache and shown in turn at its interval. */
    @Test
    public void imageBannerShowsTheItemsPictures() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            String pic = server.url() + "/ZHGXTV/Public/images/";
            // Parsed from JSON so the item has viewId 181, an images_interval of 5 and two picture
            // addresses on the local server.
            IntroduceAndHomeBean.MenusBean item = JSON.parseObject("{\"viewId\":181,\"images_interval\":5,\"images\":[\"" + pic
                    + "hotel.png\",\"" + pic + "hotel2.png\"],\"name\":{\"en_zh\":\"图片\",\"en_us\":\"Pictures\"}}", IntroduceAndHomeBean.MenusBean.class);
            // menuIntent turns the item into the intent for its screen, with
            // MenuScreens.home(server) as the home data.
            ImageBannerActivity banner = Robolectric.buildActivity(ImageBannerActivity.class, HotelScreens.menuIntent(MenuScreens.home(server), item)).setup().get();
            Banner view = banner.findViewById(R.id.banner);
            // Page count and auto-play are read right after setup, so the banner must be filled
            // and started within it.
            assertEquals(2, view.getPageCount());
            assertTrue(view.isAutoPlaying());
        }
    }

    /** Menu 132: the sleep music list comes from the server and a chosen track plays, its time and progress advancing. */
    @Test
    public void sleepMusicPlays() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // the served tracks' length, as the media framework reads it from the files
            ServedAudio.register(server);
            PlaySleepMusicActivity music = Robolectric.buildActivity(PlaySleepMusicActivity.class, MenuScreens.menu(server, 132, null)).setup().get();
            GridView grid = music.findViewById(R.id.gv_music);
            await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
            // Position 1 is the second track; its name must show straight after the click.
            grid.performItemClick(null, 1, 1);
            assertEquals("海浪", ((TextView) music.findViewById(R.id.tv_current_music_name)).getText().toString());
            // The disk's animation appears only once playback starts, so it is awaited before
            // being asserted.
            await(() -> music.findViewById(R.id.iv_disk).getAnimation() != null);
            assertNotNull(music.findViewById(R.id.iv_disk).getAnimation());
            SeekBar seek = music.findViewById(R.id.song_seek_bar);
            TextView time = music.findViewById(R.id.tv_song_play_time);
            // Progress and the time text are sampled once progress passes zero. The test then
            // waits for both to move past those samples, so they must keep updating while the
            // track plays.
            await(() -> seek.getProgress() > 0);
            int progress = seek.getProgress();
            String shown = time.getText().toString();
            await(() -> seek.getProgress() > progress && !time.getText().toString().equals(shown));
        }
    }
}
