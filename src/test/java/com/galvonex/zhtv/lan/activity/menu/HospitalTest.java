/*
 * Drives the hospital menus against a local HotelServer on a 960x540 landscape Robolectric screen.
 * Each menu is clicked from a plain home screen through Menus, the started intent's target class
 * is checked, and the target screen is built and awaited until the server's replies show the
 * expected text. The first test runs the introduction, doctors, videos and appraisal pages against
 * one server and ends by reading what the server stored for the evaluation. The second test builds
 * its own data folder whose department list is empty, and checks that the doctors grid stays empty
 * and that no doctors request follows.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.HospitalDoctorIntroduceDetailActivity;
import com.galvonex.zhtv.lan.activity.HospitalIntroduceDetailActivity;
import com.galvonex.zhtv.lan.activity.VodPlayActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.hotelserver.HotelServer;

/** Hospital menus: introduction and detail, doctors and detail, health videos play, the appraise popup posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class HospitalTest {
    /**
     * A fresh temporary root for each test: the first test hands it whole to MenuScreens.server,
     * and the second takes two new subfolders from it for data and store.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void pagesOpenTheirDetailsVideosPlayAndTheAppraisalIsPosted() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // Menus.open clicks menu 176 from a new home screen, then builds and focuses the
            // screen it started; the wait is needed because the text comes from a server reply.
            Activity intro = Menus.open(server, 176);
            HotelScreens.await(() -> Menus.texts(intro).contains("酒店简介"));
            intro.findViewById(R.id.introduceLayout1).performClick();
            // started() takes the next started intent off the application's queue, so each call
            // consumes exactly one intent, in the order the clicks started them.
            Intent detail = Menus.started();
            assertEquals(HospitalIntroduceDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail screen is built with the started intent itself, so whatever extras the
            // click put on it reach the detail screen.
            Activity detailPage = Menus.show(detail);
            HotelScreens.await(() -> Menus.texts(detailPage).contains("大堂位于一楼"));

            Activity doctors = Menus.open(server, 178);
            HotelScreens.await(() -> Menus.texts(doctors).contains("王医生"));
            // clickItem builds the view for position 0 from the grid's adapter and performs an
            // item click on it, so the first doctor is opened.
            Menus.clickItem(doctors.findViewById(R.id.gv_introduce_content), 0);
            Intent doctor = Menus.started();
            assertEquals(HospitalDoctorIntroduceDetailActivity.class.getName(), doctor.getComponent().getClassName());
            // There is no await here, so the detail text must already be shown right after setup,
            // without waiting for a server reply.
            assertTrue(Menus.texts(Menus.show(doctor)).contains("内科主任医师。"));

            Activity videos = Menus.open(server, 133);
            HotelScreens.await(() -> Menus.texts(videos).contains("纪录片"));
            // The extra 500 ms lets the page's remaining first replies arrive before keys are
            // pressed. downTo then presses DOWN at most three times until the first type's videos
            // show.
            HotelScreens.run(500);
            Menus.downTo(videos, "术后康复"); // the first type's videos
            Menus.clickItem((AdapterView<?>) videos.findViewById(R.id.gv_movie_list), 0);
            Intent play = Menus.started();
            assertEquals(VodPlayActivity.class.getName(), play.getComponent().getClassName());
            // The video URL is compared exactly as the server path, with no host part.
            assertEquals("/ZHGXTV/Public/video/rehab.mp4", play.getStringExtra("video_url"));

            // Menu 179 opens a dialog rather than an activity, so the test waits on ShadowDialog's
            // latest dialog instead of a started intent.
            Menus.click(server, Menus.home(), 179);
            HotelScreens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog appraise = ShadowDialog.getLatestDialog();
            assertTrue(Menus.texts(appraise.getWindow().getDecorView()).contains("护士服务"));
            appraise.findViewById(R.id.btn_submit).performClick();
            // The store is read only after the dialog has closed, which happens once the submit
            // has been handled.
            HotelScreens.await(() -> !appraise.isShowing());
            JsonObject posted = server.stored("evaluations").get(0).getAsJsonObject();
            // The posted "data" is a plain string holding both service names with the value 3, not
            // a nested JSON object. Nothing was changed before submit.
            assertEquals("{医生服务=3, 护士服务=3}", posted.get("data").getAsString());
        }
    }

    /** A hospital that lists no departments: the doctors page stays empty and asks for no doctors. */
    @Test
    public void doctorsPageWithNoDepartmentsStaysEmpty() throws Exception {
        File data = store.newFolder();
        new File(data, "home").mkdirs();
        // Only the home data is copied, so menu 178 exists, while every other hospital resource
        // the screen might ask for is absent.
        Files.copy(new File(HotelServer.defaultData(), "home/" + Menus.STYLE + ".json").toPath(),
                new File(data, "home/" + Menus.STYLE + ".json").toPath());
        new File(data, "app_resource/hospital").mkdirs();
        // A successful reply whose data is an empty array means the hospital lists no departments.
        Files.write(new File(data, "app_resource/hospital/division.json").toPath(),
                "{\"code\": 200, \"message\": \"ok\", \"data\": []}".getBytes(StandardCharsets.UTF_8));
        try (HotelServer server = MenuScreens.server(data, store.newFolder())) {
            Activity doctors = Menus.open(server, 178);
            // Waits for the first request under app_resource/hospital, then runs one more second
            // so that any follow-up doctors request would have been made and recorded.
            HotelScreens.await(() -> server.last("app_resource/hospital") != null);
            HotelScreens.run(1000);
            assertEquals(0, ((AdapterView<?>) doctors.findViewById(R.id.gv_introduce_content)).getCount());
            // The last request under that path is still the division request, which shows that no
            // doctors request followed the empty list.
            assertEquals("division", server.last("app_resource/hospital").params.get("method"));
        }
    }
}
