/*
 * Walks the bank menus against a local hotel server. The first test opens about (156), which
 * requests its picture, and announcements (157), which scroll and filter by keyword. It then opens
 * branches (159), which filter and show a branch's details, mien (160), which lists one image, and
 * the message board (158), whose post the server stores. The second test holds the server's answer
 * behind a latch and destroys the about page while it waits. It then releases the answer, so the
 * late response lands on a closed page; it passes when nothing throws.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BankAboutActivity;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.hotelserver.HotelServer;

/** Bank menus (app_resource/bank): about, announcements and branches with search, branch mien, message board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BankTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void pagesShowTheBankAndTheMessageBoardPosts() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Menus.open(server, 156);
            // The about page is judged only by its request for this image, seen in the server's
            // log, not by its views.
            HotelScreens.await(() -> server.last("/images/bank_about.png") != null); // the picture the server names

            Activity notices = Menus.open(server, 157);
            HotelScreens.await(() -> Menus.texts(notices).contains("理财产品公告"));
            // After the focus reaches this notice, one more DOWN must bring the following notice
            // onto the screen.
            Menus.downTo(notices, "春节期间网点营业时间为九点至十五点。");
            Menus.press(notices, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(Menus.texts(notices).contains("新一期理财产品于下周一发售。"));
            // Taken once; the search filters this same ListView, so its adapter count is polled
            // after each search.
            ListView found = notices.findViewById(R.id.lv_announcement);
            ((EditText) notices.findViewById(R.id.et_search_announcement)).setText("理财"); // only the matching notice
            notices.findViewById(R.id.tv_search_announcement).performClick();
            HotelScreens.await(() -> found.getAdapter().getCount() == 1);
            assertTrue(Menus.texts(notices).contains("理财产品公告") && !Menus.texts(notices).contains("春节营业时间"));
            ((EditText) notices.findViewById(R.id.et_search_announcement)).setText("年终"); // none: the screen says so
            notices.findViewById(R.id.tv_search_announcement).performClick();
            HotelScreens.await(() -> found.getAdapter().getCount() == 0);
            // An empty result must empty the list and raise this toast rather than keep the old
            // rows.
            assertEquals("没有数据", ShadowToast.getTextOfLatestToast());

            Activity sites = Menus.open(server, 159);
            ListView list = sites.findViewById(R.id.lv_net_site);
            // Both branches are listed before any search; searching 城西 narrows them to one.
            HotelScreens.await(() -> list.getAdapter().getCount() == 2);
            ((EditText) sites.findViewById(R.id.et_search_net_site)).setText("城西");
            sites.findViewById(R.id.tv_search_net_site).performClick();
            HotelScreens.await(() -> list.getAdapter().getCount() == 1);
            // Clicking the only match shows that branch's address and phone.
            Menus.clickItem(list, 0);
            assertTrue(Menus.texts(sites).contains("城西路六号，电话 8000-2。"));
            ((EditText) sites.findViewById(R.id.et_search_net_site)).setText("城南"); // no branch there: none listed
            sites.findViewById(R.id.tv_search_net_site).performClick();
            HotelScreens.await(() -> list.getAdapter().getCount() == 0);

            Activity mien = Menus.open(server, 160);
            GridView images = mien.findViewById(R.id.gv_images);
            HotelScreens.await(() -> images.getAdapter().getCount() == 1);

            Activity board = Menus.open(server, 158);
            ((EditText) board.findViewById(R.id.et_feed_back)).setText("服务很周到");
            board.findViewById(R.id.btn_submit).performClick();
            // Posting is asynchronous, so the count of feedback records the server kept is polled.
            HotelScreens.await(() -> Menus.stored(server, "feedback") == 1);
            JsonObject posted = server.stored("feedback").get(0).getAsJsonObject();
            assertEquals("服务很周到", posted.get("suggestions").getAsString());
            // Only the text was set, yet the post must still carry a non-empty evaluation.
            assertFalse(posted.get("evaluation").getAsString().isEmpty());
        }
    }

    /** The about page left before the server answers: the late answer loads nothing into the closed page. */
    @Test
    public void aboutLeftBeforeTheAnswer() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // connectHeld ties the server's answers to the latch go, so the request stays
            // unanswered until it is counted down.
            HttpServer held = HotelScreens.connectHeld(server, go);
            try {
                ActivityController<BankAboutActivity> about = Robolectric.buildActivity(BankAboutActivity.class,
                        Menus.click(server, Menus.home(), 156)).setup();
                HotelScreens.await(() -> server.last("app_resource/bank") != null); // asked, the answer held
                // The whole lifecycle ends while the request is still waiting.
                about.pause().stop().destroy();
                go.countDown();
                // Any crash while the released answer is handled on the destroyed page fails the
                // test here.
                HotelScreens.run(500); // the answer arrives
            } finally {
                // Counting down a latch already at zero does nothing; this ensures an early
                // failure never leaves the held request blocking the server stop.
                go.countDown();
                // Stops the held server at once, with no grace delay.
                held.stop(0);
            }
        }
    }
}
