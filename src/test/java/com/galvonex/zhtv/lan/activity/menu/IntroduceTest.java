package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceDetailActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceDetailV2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4VideoDetailActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.youth.banner.Banner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.hotelserver.HotelServer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The hotel and other introductions (app_resource/introduce: hotel, other_c, other_d, other_d_s, alone; scenario_other),
 * each opened by its home menu: it shows its content, DOWN moves to the next entry, OK opens the detail.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class IntroduceTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int viewId;
    private final String shown;
    private final String afterDown;
    private final Class<?> detail;
    private final String detailShows;

    public IntroduceTest(int viewId, String shown, String afterDown, Class<?> detail, String detailShows) {
        this.viewId = viewId;
        this.shown = shown;
        this.afterDown = afterDown;
        this.detail = detail;
        this.detailShows = detailShows;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "menu {0}")
    public static Collection<Object[]> pages() {
        return Arrays.asList(new Object[][]{
                {104, "海湾酒店位于三亚湾畔。", null, HotelIntroduceDetailActivity.class, "十一点开门|二十四小时"},
                {134, "大堂位于一楼，二十四小时服务。", null, null, null},
                {140, "餐饮服务", null, null, null},
                {154, "酒店简介", null, HotelIntroduceDetailV2Activity.class, "中餐厅十一点开门。"},
                {199, "About the hotel", null, ImageBannerActivity.class, null},
                {206, "/ZHGXTV/Public/images/intro.png", null, null, null},
                {170, "海湾酒店位于三亚湾畔。", null, null, null},
                {167, "海南特产椰子糖。", "兴隆咖啡，香气浓郁。", null, null},
                {122, "中餐厅", null, null, null},
                {135, "三楼中餐厅供应粤菜。", null, null, null},
                {136, "休闲娱乐", null, null, null},
                {184, "三楼中餐厅供应粤菜。", "一楼西餐厅供应牛排。", ImageBannerActivity.class, null},
                {185, "酒店视频", null, OtherIntroduce4VideoDetailActivity.class, null},
                {189, "三楼中餐厅供应粤菜。", null, null, null},
                {194, "中餐厅", "西餐厅", null, null},
                {198, "中餐厅", null, ImageBannerActivity.class, null},
                {203, "餐饮美食", null, null, null},
                {204, "餐饮美食", null, null, null},
                {205, "/ZHGXTV/Public/images/intro.png", null, null, null},
        });
    }

    @Test
    public void showsItsContentMovesAndOpensTheDetail() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = Menus.click(server, Menus.home(), viewId);
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // a text on the screen, or for a picture page the picture fetched from the server
            HotelScreens.await(() -> Menus.texts(page).contains(shown) || server.last(shown) != null);
            HotelScreens.run(500); // the rest of the page's first replies
            if (afterDown != null) {
                Menus.downTo(page, afterDown);
            } else {
                Menus.press(page, KeyEvent.KEYCODE_DPAD_DOWN);
            }
            Menus.press(page, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (detail == null) return;
            assertNotNull("no detail opened", next);
            assertEquals(detail.getName(), next.getComponent().getClassName());
            if (detailShows != null) {
                Activity shows = Robolectric.buildActivity(detail.asSubclass(Activity.class), next).setup().get();
                HotelScreens.await(() -> Menus.texts(shows).matches("(?s).*(" + detailShows + ").*"));
            }
        }
    }

    /** Menu 104's two entries take turns on their own, a pause and resume between them included. */
    @Test
    public void theIntroductionCarouselGoesOnAfterAResume() throws Exception {
        if (viewId != 104) return;
        String other = "三楼中餐厅供应粤菜。"; // the second entry's text
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = Menus.click(server, Menus.home(), viewId);
            ActivityController<? extends Activity> page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
            HotelScreens.await(() -> Menus.texts(page.get()).contains(shown));
            HotelScreens.run(500); // the rest of the page's first replies
            String before = Menus.texts(page.get()).contains(other) ? other : shown;
            page.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500)); // one turn: jump 0 is 5 s
            assertTrue(Menus.texts(page.get()).contains(before.equals(other) ? shown : other));
        }
    }

    /**
     * A hotel whose first entry has no picture, in menu 170, menu 206 and menu 154's detail: each page of pictures
     * shows its own entry, the first page before any turn too (menu 206 shows no title before a turn).
     */
    @Test
    public void eachPictureShowsItsOwnEntry() throws Exception {
        if (viewId != 170 && viewId != 206 && viewId != 154) return;
        String first = child("酒店简介", "", "海湾酒店位于三亚湾畔。");
        String second = child("餐饮服务", "/ZHGXTV/Public/images/hotel.png", "三楼中餐厅供应粤菜。");
        String third = child("客房", "/ZHGXTV/Public/images/intro.png", "三百间面海的房间。");
        String entries = "[" + first + ", " + second + ", " + third + "]"; // the first entry's, in menu 206 and the detail
        File data = hotel("{\"children\": " + first + ", \"childrens\": " + entries + "}, {\"children\": " + second + "}, {\"children\": " + third + "}");
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Activity page = viewId == 154 ? Robolectric.buildActivity(HotelIntroduceDetailV2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                    HotelIntroduceDetailV2Activity.class).putExtra("mDelay", 1).putExtra("IntroduceDetailJson", entries)).setup().get()
                    : Menus.open(server, viewId);
            Banner banner = page.findViewById(viewId == 170 ? R.id.banner_image : viewId == 206 ? R.id.banner_introduce : R.id.banner_introduce_detail);
            HotelScreens.awaitWithClockStill(() -> banner.getPageCount() == 2); // built, before any turn
            if (viewId != 206) assertTrue(Menus.texts(page).contains("餐饮服务")); // the first picture's entry
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // one turn: jump 1 is 1 s
            assertTrue(Menus.texts(page).contains("客房"));
        }
    }

    /** Menu 134's hotel with an entry without its own picture and name: the page opens and lays out its row. */
    @Test
    public void entryWithoutPictureAndNameOpens() throws Exception {
        if (viewId != 134) return;
        File data = hotel("{\"childrens\": [" + child("大堂", "/ZHGXTV/Public/images/intro.png", "大堂位于一楼，二十四小时服务。") + "]}");
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Activity page = Menus.open(server, viewId);
            RecyclerView rows = page.findViewById(R.id.recyclerView);
            HotelScreens.await(() -> Menus.texts(page).contains("大堂位于一楼，二十四小时服务。") && rows.getChildCount() == 1);
        }
    }

    /** Menu 136 turns by itself to its next entry, which has no introductions: no picture of the entry before stays listed. */
    @Test
    public void otherIntroductionTurnsToAnEntryWithoutPictures() throws Exception {
        if (viewId != 136) return;
        String dir = "app_resource/introduce/";
        File data = data("home/" + Menus.STYLE + ".json", dir + "other_c.json", dir + "other_d_s/type/1.json");
        Files.write(new File(data, dir + "other_d_s/type/2.json").toPath(),
                "{\"code\": 200, \"message\": \"ok\", \"data\": {\"introduction\": []}}".getBytes(StandardCharsets.UTF_8));
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Activity page = Menus.open(server, viewId);
            AdapterView<?> pictures = page.findViewById(R.id.lv_image_menu);
            HotelScreens.await(() -> pictures.getCount() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500)); // one turn: 5 s
            HotelScreens.await(() -> pictures.getCount() == 0); // the next entry's reply
            assertEquals("2", server.last("app_resource/introduce").params.get("type"));
        }
    }

    /** An introduction page left before its music starts (the flat copy of menu 170's page, and the shared base): the music goes on when the page is back. */
    @Test
    public void theMusicGoesOnWhenThePageIsBack() throws Exception {
        if (viewId != 170) return;
        // one entry, then the music after the list
        File data = hotel("{\"children\": " + child("酒店简介", "", shown) + "}], \"isM\": true, \"mList\": [\"/music/a.mp3\"");
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(server.url() + "/music/a.mp3"),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
            // paused before the main thread runs the reply, so the music starts while the page is paused
            for (Class<? extends Activity> type : Arrays.asList(HotelIntroduceXieZhuActivity.class, HotelIntroduce5Activity.class)) {
                ActivityController<? extends Activity> page = Robolectric.buildActivity(type).create().start().resume().pause();
                HotelScreens.await(() -> playing(page.get()));
                page.stop().start().resume();
                assertTrue(type.getSimpleName(), playing(page.get()));
            }
        }
    }

    private static boolean playing(Activity page) {
        IjkMediaPlayer music = ReflectionHelpers.getField(page, "mediaPlayer");
        return music != null && music.isPlaying();
    }

    /** A data folder holding copies of the stand-in's files named. */
    private File data(String... files) throws IOException {
        File data = store.newFolder();
        for (String name : files) {
            File copy = new File(data, name);
            copy.getParentFile().mkdirs();
            Files.copy(new File(HotelServer.defaultData(), name).toPath(), copy.toPath());
        }
        return data;
    }

    /** A data folder with the stand-in's home data and a hotel introduction of the entries given. */
    private File hotel(String entries) throws IOException {
        File data = data("home/" + Menus.STYLE + ".json");
        new File(data, "app_resource/introduce").mkdirs();
        Files.write(new File(data, "app_resource/introduce/hotel.json").toPath(), ("{\"code\": 200, \"message\": \"ok\", \"data\": {\"jump\": 1,"
                + " \"introduceList\": [" + entries + "]}}").getBytes(StandardCharsets.UTF_8));
        return data;
    }

    private static String child(String title, String bgimg, String intro) {
        return "{\"title\": {\"en_zh\": \"" + title + "\", \"en_us\": \"" + title + "\"}, \"bgimg\": \"" + bgimg
                + "\", \"intro\": {\"en_zh\": \"" + intro + "\", \"en_us\": \"" + intro + "\"}}";
    }

    /** Menu 154's detail with an entry without text and a picture not yet stored: it opens and turns to the next entry. */
    @Test
    public void detailWithAnEntryWithoutTextTurnsToTheNext() throws Exception {
        if (viewId != 154) return;
        File cache = new File(PathUtils.getInternalAppFilesPath(), "ZhIntroduce");
        cache.mkdirs();
        Files.write(new File(cache, "intro.png").toPath(), new byte[]{1});
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelIntroduceDetailV2Activity.class).putExtra("mDelay", 1)
                    .putExtra("IntroduceDetailJson", "[{\"title\": {\"en_zh\": \"大堂\", \"en_us\": \"Lobby\"}, \"bgimg\": \"/ZHGXTV/Public/images/hotel.png\"},"
                            + " {\"title\": {\"en_zh\": \"客房\", \"en_us\": \"Rooms\"}, \"bgimg\": \"/ZHGXTV/Public/images/intro.png\","
                            + " \"intro\": {\"en_zh\": \"三百间海景客房。\", \"en_us\": \"Sea-view rooms.\"}}]");
            Activity detail = Robolectric.buildActivity(HotelIntroduceDetailV2Activity.class, intent).setup().get();
            assertTrue(Menus.texts(detail).contains("大堂"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // one turn: 1 s
            assertTrue(Menus.texts(detail).contains("三百间海景客房。"));
        }
    }
}
