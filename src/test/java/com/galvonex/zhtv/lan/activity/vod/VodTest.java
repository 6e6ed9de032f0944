/*
 * Drives the video-on-demand screens against a local HotelServer from MenuScreens. The server runs
 * either on its default data or on JSON files a test writes into a temporary folder to force one
 * reply: a larger maxpage, an error code, an empty body, a renamed episode or an empty playlist.
 * Screens are built from menu intents or from the intent the previous screen passed to
 * startActivity, read back with getNextStartedActivity, so one test walks list, detail, player and
 * records in order. The tests check views, toasts and the server's logged request parameters, and
 * use await to wait on them. Play records live in VodPlayRecordDbHelper: the player writes one on
 * Back, the records and history screens read them, and storeRecords seeds them directly.
 */
package com.galvonex.zhtv.lan.activity.vod;

import static com.galvonex.zhtv.lan.activity.MenuScreens.playing;
import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static com.galvonex.zhtv.lan.app.HotelScreens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.ViewRecordsActivity;
import com.galvonex.zhtv.lan.activity.VodDetailActivity;
import com.galvonex.zhtv.lan.activity.VodDetailActivity2;
import com.galvonex.zhtv.lan.activity.VodHistoryActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity2;
import com.galvonex.zhtv.lan.activity.VodListCustomerActivity;
import com.galvonex.zhtv.lan.activity.VodPlayActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.hotelserver.HotelServer;

/** VOD from the home menu: list, paging, search, detail, the player and its play record, history. */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    /**
     * Film 11's address in the default data. The detail's Play hands it to the player, and the
     * player tests register their fake duration under the same key.
     */
    private static final String MOVIE = "http://127.0.0.1/vod/11.mp4";

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /** Menu 108: first page, next page on reaching the end, a search, the detail, play with keys and seek; Back stores the record, which the records screen shows. */
    @Test
    public void listSearchDetailAndPlay() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Menu 108 with type "movie" opens the list on its first page.
            VodListActivity list = Robolectric.buildActivity(VodListActivity.class, MenuScreens.menu(server, 108, "movie")).setup().get();
            GridView grid = list.findViewById(R.id.gv_movie_list);
            // two per page: selecting within the last cells of page 1 loads page 2 of the same type
            // (the type list's own selection may reload page 1 after that, as the screen does)
            await(() -> grid.getAdapter() != null && server.requests().size() >= 3);
            run(1000);
            // Page 2 may already have arrived on its own. Position 1, the last cell of a two-film
            // page, is selected by hand only while the grid still holds fewer than three films.
            if (grid.getAdapter().getCount() < 3) grid.getOnItemSelectedListener().onItemSelected(grid, null, 1, 1);
            await(() -> grid.getAdapter().getCount() == 3);
            // The newest request on the movie path must be page 2 of type 1, so the page asked for
            // follows the one shown.
            HotelServer.Request more = server.last("app_resource/movie");
            assertEquals("1", more.params.get("tid"));
            assertEquals("2", more.params.get("page"));
            assertEquals(3, grid.getAdapter().getCount());
            // Two films on page 1 and one on page 2 give three cells, and the indicator reads
            // current page over last page, "2/2".
            assertEquals("2/2", ((TextView) list.findViewById(R.id.tv_movie_page_indicator)).getText().toString());

            ((EditText) list.findViewById(R.id.et_search_movie)).setText("Sea");
            await(() -> grid.getAdapter().getCount() == 1);
            // getNextStartedActivity only returns the intent the screen asked to start, so each
            // next screen is built here from that intent.
            grid.performItemClick(null, 0, 0);
            Intent toDetail = shadowOf(list).getNextStartedActivity();
            assertEquals(VodDetailActivity.class.getName(), toDetail.getComponent().getClassName());

            VodDetailActivity detail = Robolectric.buildActivity(VodDetailActivity.class, toDetail).setup().get();
            // getText returns a CharSequence, so contentEquals compares it with the title the
            // detail reply fills in.
            await(() -> "海边的日子".contentEquals(((TextView) detail.findViewById(R.id.tv_video_name)).getText()));
            detail.findViewById(R.id.btn_play).performClick();
            Intent toPlay = shadowOf(detail).getNextStartedActivity();
            assertEquals(VodPlayActivity.class.getName(), toPlay.getComponent().getClassName());

            // Player type 3 is set before the player is built, and the metadata gives MOVIE a
            // duration of 1,000,000 ms.
            MyApp.setVodPlayerType(3);
            ShadowMediaMetadataRetriever.addMetadata(MOVIE, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000000");
            ActivityController<VodPlayActivity> controller = Robolectric.buildActivity(VodPlayActivity.class, toPlay).setup();
            VodPlayActivity play = controller.get();
            IjkVideoView ijk = play.findViewById(R.id.ijk_videoView);
            assertEquals(MOVIE, playing(ijk));
            await(ijk::isPlaying);
            // Each PLAY_PAUSE key toggles playback: the first press pauses and the second resumes.
            play.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            assertFalse(ijk.isPlaying());
            play.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            assertTrue(ijk.isPlaying());

            // a drag of 200 px to the right seeks a fifth of the film forward
            long t = SystemClock.uptimeMillis();
            // Worked example: down at x 100 and up at x 300 is 200 px to the right. A fifth of
            // 1,000,000 ms is 200,000 ms, so the position must reach at least that, or more if
            // playback moved on. The assertion message carries both numbers.
            play.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
            play.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
            play.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
            assertTrue(ijk.getCurrentPosition() + " of " + ijk.getDuration(), ijk.getCurrentPosition() >= 200000);

            // Back saves the play record before leaving. The record for id "11" holds the film's
            // URL and the position after the seek, at least 200,000 ms.
            play.onBackPressed();
            VodPlayRecord record = VodPlayRecordDbHelper.getInstance().queryByVideoId("11").get(0);
            assertEquals(MOVIE, record.videoUrl);
            assertTrue(record.position >= 200000);

            // menu 155: the last film watched, which reopens its detail
            ViewRecordsActivity records = Robolectric.buildActivity(ViewRecordsActivity.class, MenuScreens.menu(server, 155, null)).setup().get();
            ((ListView) records.findViewById(R.id.tv_lv)).performItemClick(null, 1, 1);
            // Clicking row 1 of the records list shows the last film watched, named from the
            // record just saved.
            assertEquals("海边的日子", ((TextView) records.findViewById(R.id.tv_content)).getText().toString());
            // Reopening goes to the second detail screen, with id "11" taken from the record.
            records.findViewById(R.id.ll_last).performClick();
            Intent again = shadowOf(records).getNextStartedActivity();
            assertEquals(VodDetailActivity2.class.getName(), again.getComponent().getClassName());
            assertEquals("11", again.getStringExtra(ConstantValue.KEY_CURRENT_VIDEO_ID));
        }
    }

    /** Menu 145: a next page that the server answers with an error code is asked for again on the next load. */
    @Test
    public void nextPageAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        // Builds a data folder from the default sort file. Its page 1 has maxpage raised from 1 to
        // 3, so a page 2 is still due, and its page 2 is an error body with code 500.
        File data = store.newFolder();
        File movie = new File(data, "app_resource/movie");
        File pages = new File(movie, "hospital/page");
        pages.mkdirs();
        Files.copy(new File(HotelServer.defaultData(), "app_resource/movie/sort.json").toPath(), new File(movie, "sort.json").toPath());
        String json = new String(Files.readAllBytes(new File(HotelServer.defaultData(), "app_resource/movie/hospital/tid/1.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"maxpage\": 1", "\"maxpage\": 3");
        Files.write(new File(pages, "1.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(pages, "2.json").toPath(), "{\"code\": 500, \"message\": \"busy\"}".getBytes(StandardCharsets.UTF_8));
        // The two-folder form serves this data folder in place of the default data.
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            // Opened from a bare intent with no menu extras.
            VodListActivity2 screen = Robolectric.buildActivity(VodListActivity2.class, new Intent(RuntimeEnvironment.getApplication(), VodListActivity2.class)).setup().get();
            GridView grid = screen.findViewById(R.id.grid_film);
            // page 1 shown, the grid selects its first cell, which asks for page 2: answered with code 500
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("500"));
            // After the failure, only page 1's one film is shown.
            assertEquals(1, grid.getAdapter().getCount());
            // Page 2 now answers properly, with punpage 2, and selecting the first cell again asks
            // for it.
            Files.write(new File(pages, "2.json").toPath(), json.replace("\"punpage\": 1", "\"punpage\": 2").getBytes(StandardCharsets.UTF_8));
            grid.getOnItemSelectedListener().onItemSelected(grid, null, 0, 0);
            // Three "hospital" requests are expected: page 1, the failed page 2 and its repeat.
            // The newest is page 2, so the failed page was not skipped.
            await(() -> server.requests().stream().filter(r -> "hospital".equals(r.params.get("method"))).count() == 3);
            assertEquals("2", server.last("app_resource/movie").params.get("page"));
        }
    }

    /** The operator's own VOD list (menu 137; a plain reply without a code): an empty reply to page 2 leaves that page to be asked again. */
    @Test
    public void customerListAsksAgainForAPageThatCameBackEmpty() throws Exception {
        // Operator data: one type, a list reply with maxpage 2 and one film, and a page 2 file of
        // zero bytes.
        File data = store.newFolder();
        File pages = new File(data, "cust/video_list/page");
        pages.mkdirs();
        Files.write(new File(data, "cust/video_types.json").toPath(), "[{\"tid\": \"1\", \"name\": \"电影\"}]".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "cust/video_list.json").toPath(),
                "{\"maxpage\": 2, \"punpage\": 1, \"video\": [{\"id\": 11, \"title\": \"海边的日子\"}]}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(pages, "2.json").toPath(), new byte[0]);
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            // VIDEO_TYPE carries the base address of the operator's data, ending in "/cust/".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodListCustomerActivity.class)
                    .putExtra(ConstantValue.VIDEO_TYPE, server.url() + "/cust/");
            VodListCustomerActivity list = Robolectric.buildActivity(VodListCustomerActivity.class, intent).setup().get();
            GridView grid = list.findViewById(R.id.gv_movie_list);
            await(() -> grid.getCount() == 1);
            // The grid's listener is read from its private mOnScrollListener field, so an idle
            // state can be sent without scrolling.
            AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
            // The first idle asks for page 2, and the empty reply ends in a toast.
            scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            await(() -> ShadowToast.getLatestToast() != null);
            // A second idle must send page 2 again, making two page-2 requests in the log.
            scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            await(() -> server.requests().stream().filter(r -> "2".equals(r.params.get("page"))).count() == 2);
        }
    }

    /** A film whose one episode is not named by a number ("正片"): Play plays that episode. */
    @Test
    public void playAFilmWhoseEpisodeIsNotNumbered() throws Exception {
        // The default detail of film 11, with its episode name "1" changed to "正片".
        File data = store.newFolder();
        File detail = new File(data, "app_resource/movie/detail/v_id/11.json");
        detail.getParentFile().mkdirs();
        String json = new String(Files.readAllBytes(new File(HotelServer.defaultData(), "app_resource/movie/detail/v_id/11.json").toPath()), StandardCharsets.UTF_8);
        Files.write(detail.toPath(), json.replace("\"name\": \"1\"", "\"name\": \"正片\"").getBytes(StandardCharsets.UTF_8));
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodDetailActivity.class)
                    .putExtra(ConstantValue.VIDEO_TYPE, "movie").putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, "11");
            VodDetailActivity screen = Robolectric.buildActivity(VodDetailActivity.class, intent).setup().get();
            await(() -> "海边的日子".contentEquals(((TextView) screen.findViewById(R.id.tv_video_name)).getText()));
            screen.findViewById(R.id.btn_play).performClick();
            Intent toPlay = shadowOf(screen).getNextStartedActivity();
            assertEquals(VodPlayActivity.class.getName(), toPlay.getComponent().getClassName());
            // Play still hands the player that episode's address, MOVIE.
            assertEquals(MOVIE, toPlay.getStringExtra(ConstantValue.KEY_VIDEO_URL));
        }
    }

    /** Film 11 with two episodes, then its recommended film 12 without any: Selections is hidden, as pressing it would crash. */
    @Test
    public void recommendedFilmWithoutEpisodesHidesSelections() throws Exception {
        // 11.json gains recommended film 12 and a second episode placed ahead of the first.
        // 12.json is the same reply with the quoted id and the title changed, and a regular
        // expression anchored at the end empties its playlist.
        File data = store.newFolder();
        File dir = new File(data, "app_resource/movie/detail/v_id");
        dir.mkdirs();
        String json = new String(Files.readAllBytes(new File(HotelServer.defaultData(), "app_resource/movie/detail/v_id/11.json").toPath()), StandardCharsets.UTF_8);
        Files.write(new File(dir, "11.json").toPath(), json.replace("\"new_top\": []", "\"new_top\": [{\"id\": \"12\", \"title\": \"雾\"}]")
                .replace("\"list\": [{", "\"list\": [{\"name\": \"2\", \"url\": \"http://127.0.0.1/vod/12.mp4\", \"playUrls\": [{\"playurl\": \"http://127.0.0.1/vod/12.mp4\", \"sharp\": \"HD\"}]}, {").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "12.json").toPath(), json.replace("\"11\"", "\"12\"").replace("海边的日子", "雾").replaceAll("\"playlist\": .*}}$", "\"playlist\": []}}").getBytes(StandardCharsets.UTF_8));
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodDetailActivity.class)
                    .putExtra(ConstantValue.VIDEO_TYPE, "movie").putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, "11");
            VodDetailActivity screen = Robolectric.buildActivity(VodDetailActivity.class, intent).setup().get();
            RecyclerView recommended = screen.findViewById(R.id.rv_recommend_film);
            // Waits until the first recommendation row is bound, so its view can be clicked.
            await(() -> recommended.findViewHolderForAdapterPosition(0) != null);
            // isShown needs the view and every ancestor to be visible; the two-episode film shows
            // Selections.
            assertTrue(screen.findViewById(R.id.btn_selections).isShown());
            // Clicking the recommendation loads film 12 into the same screen, and its empty
            // playlist hides Selections.
            recommended.findViewHolderForAdapterPosition(0).itemView.performClick();
            await(() -> "雾".contentEquals(((TextView) screen.findViewById(R.id.tv_video_name)).getText()));
            assertFalse(screen.findViewById(R.id.btn_selections).isShown());
        }
    }

    /** While the finger holds still the bottom bar keeps showing the drag's target time; after the release seek the bar, still shown, follows the player again. */
    @Test
    public void bottomBarFollowsThePlayerAfterADragSeek() throws Exception {
        // Same player setup as the first test, opened straight from an intent with no server.
        MyApp.setVodPlayerType(3);
        ShadowMediaMetadataRetriever.addMetadata(MOVIE, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class).putExtra(ConstantValue.KEY_VIDEO_URL, MOVIE);
        VodPlayActivity play = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        IjkVideoView ijk = play.findViewById(R.id.ijk_videoView);
        await(ijk::isPlaying);
        long t = SystemClock.uptimeMillis();
        play.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        play.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
        // The drag shows a popup, and its content view holds the bottom bar read below.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        run(1500); // the finger holds still over the bar's updates
        assertTrue(content.findViewById(R.id.play_bottom_tip_time).isShown());
        // The release comes at t + 1600, after the 1,500 ms hold, and seeks. The bar's progress
        // must then reach the 200,000 ms target, in the same units as the player's position.
        play.onTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 300, 300, 0));
        SeekBar bar = content.findViewById(R.id.vod_seek_new_seekbar);
        await(() -> bar.getProgress() >= 200000);
        assertTrue(bar.getProgress() + " of " + bar.getMax(), bar.getProgress() >= 200000);
    }

    /** Look-back of the last programme: Down says it is the last one and keeps playing it. */
    @Test
    public void lookBackOfTheLastProgrammeStaysOnDown() throws Exception {
        MyApp.setVodPlayerType(3);
        // Two programmes; the one playing, "天气预报" from 1000 to 1500, is last in the list, so none
        // follows it.
        String epg = "{\"time\":2000,\"epg\":{\"20260615\":[{\"title\":\"新闻\",\"url\":\"http://127.0.0.1/epg/1.m3u8\",\"playtimes\":0,\"endtimes\":1000},"
                + "{\"title\":\"天气预报\",\"url\":\"http://127.0.0.1/epg/2.m3u8\",\"playtimes\":1000,\"endtimes\":1500}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                .putExtra(ConstantValue.KEY_VIDEO_URL, "http://127.0.0.1/epg/2.m3u8").putExtra(ConstantValue.VIDEO_TITLE, "天气预报")
                .putExtra(ConstantValue.PLAY_TYPE, "lookBack").putExtra(ConstantValue.LIVE_EPG_JSON, epg);
        VodPlayActivity play = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        // onKeyUp returns true, so Down is consumed. The toast says the programme is the last one,
        // and the same address keeps playing.
        assertTrue(play.onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertEquals(play.getString(R.string.vod_tip_play_epg_already_end), ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1/epg/2.m3u8", playing(play.findViewById(R.id.ijk_videoView)));
    }

    /** Menu 113: stored records are listed; one chosen record is deleted, then all. */
    @Test
    public void historyListsAndDeletes() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Ids 11 to 13, saved at times 11 to 13.
            storeRecords("11", "12", "13");
            VodHistoryActivity history = Robolectric.buildActivity(VodHistoryActivity.class, MenuScreens.menu(server, 113, null)).setup().get();
            GridView grid = history.findViewById(R.id.gv_films);
            await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);

            // A long click on cell 0 chooses it. That cell holds film 13, the record with the
            // highest saved time, as the checks below show.
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
            history.findViewById(R.id.btn_delete).performClick();
            assertEquals(2, grid.getAdapter().getCount());
            assertEquals(2, VodPlayRecordDbHelper.getInstance().queryAll().size());
            assertTrue(VodPlayRecordDbHelper.getInstance().queryByVideoId("13").isEmpty());

            // Choose all, then delete, empties both the grid and the table.
            history.findViewById(R.id.btn_chose_all).performClick();
            history.findViewById(R.id.btn_delete).performClick();
            assertEquals(0, grid.getAdapter().getCount());
            assertTrue(VodPlayRecordDbHelper.getInstance().queryAll().isEmpty());
        }
    }

    /** Menu 113: "choose all", a record's detail and back (the list shown anew, none chosen): delete removes nothing. */
    @Test
    public void chooseAllEndsWhenTheListIsShownAnew() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            storeRecords("11", "12");
            // The count comes from the table itself, and both the grid and the table must still
            // hold it at the end.
            int stored = VodPlayRecordDbHelper.getInstance().queryAll().size();
            ActivityController<VodHistoryActivity> controller = Robolectric.buildActivity(VodHistoryActivity.class, MenuScreens.menu(server, 113, null)).setup();
            VodHistoryActivity history = controller.get();
            GridView grid = history.findViewById(R.id.gv_films);
            await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == stored);
            // Multiple choice, then choose all, then a click on cell 0, which opens the second
            // detail screen instead of toggling a choice.
            history.findViewById(R.id.btn_multiple_chose).performClick();
            history.findViewById(R.id.btn_chose_all).performClick();
            grid.performItemClick(null, 0, 0);
            assertEquals(VodDetailActivity2.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
            // The current adapter is kept so the wait below can see it replaced.
            ListAdapter shown = grid.getAdapter();
            // Runs the lifecycle of coming back from the detail screen.
            controller.pause().stop().restart().start().resume();
            // A new adapter means the list was shown anew.
            await(() -> grid.getAdapter() != shown);
            assertTrue(history.findViewById(R.id.btn_delete).isShown());
            // With no choice left after the list was shown anew, delete removes nothing.
            history.findViewById(R.id.btn_delete).performClick();
            assertEquals(stored, grid.getAdapter().getCount());
            assertEquals(stored, VodPlayRecordDbHelper.getInstance().queryAll().size());
        }
    }

    /** Stores a watched-film record for each id, saved at the id's number. */
    private static void storeRecords(String... ids) {
        // Each id must parse as a long, or Long.parseLong throws NumberFormatException. The record
        // is named "film " plus the id.
        for (String id : ids) {
            VodPlayRecord r = new VodPlayRecord();
            r.videoId = id;
            r.videoType = "movie";
            r.videoUrl = "http://127.0.0.1/vod/" + id + ".mp4";
            r.videoName = "film " + id;
            r.saveTime = Long.parseLong(id);
            VodPlayRecordDbHelper.getInstance().insert(r);
        }
    }
}
