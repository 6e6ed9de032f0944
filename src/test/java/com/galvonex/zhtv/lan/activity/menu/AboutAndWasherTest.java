/*
 * Drives two menu screens against a local hotel server inside Robolectric. The about screen opens
 * after the home data is stored and must show its introduction text. The washer screen must
 * broadcast a refresh request naming its project. Once a washer update broadcast carrying JSON
 * arrives, it must render the address, the opening hours and the device rows. Menus and
 * HotelScreens open the screens, poll conditions and gather on-screen text, and the server lives
 * only inside the try block.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.hotelserver.HotelServer;

/** About (menu 105) shows its introduction; the washer reservation (menu 197) asks for and shows its data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AboutAndWasherTest {
    /**
     * A fresh folder for each test; its root holds the server's stored data, so no run sees
     * another's leftovers.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void aboutAndWasherShowTheirData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources closes the server even when an assertion fails midway.
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // the home data the login keeps; menu 105 opens without it
            SPUtils.getInstance().put(ConstantValue.HOME_DATA_JSON, server.homeData(Menus.STYLE));
            Activity about = Menus.open(server, 105);
            // Polled because the introduction arrives asynchronously after the screen has opened.
            HotelScreens.await(() -> Menus.texts(about).contains("三楼中餐厅供应粤菜。"));

            Activity washer = Menus.open(server, 197);
            // Robolectric's application shadow records every broadcast sent, so the washer
            // screen's refresh request can be found without registering a receiver.
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // orElseThrow turns a missing refresh broadcast into a test failure instead of a null
            // dereference on the next line.
            Intent refresh = sent.stream().filter(i -> ConstantValue.ACTION_WASHER_REFRESH_DATA.equals(i.getAction()))
                    .findFirst().orElseThrow(AssertionError::new);
            // The refresh must carry the project id P01 as its project_id extra.
            assertEquals("P01", refresh.getStringExtra("project_id"));
            // the washer data as the MQTT client hands it on (washer_ack)
            app.sendBroadcast(new Intent(ConstantValue.ACTION_WASHER_UPDATE_DATA).putExtra("DATA",
                    "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"address\": \"三楼洗衣房\", \"open_time\": \"08:00-22:00\","
                            + " \"appointment_qrcode\": \"http://127.0.0.1/washer?room=1208\", \"devices\": ["
                            + "{\"name\": \"1号洗衣机\", \"status\": \"空闲\", \"type\": \"滚筒\", \"color\": \"#00FF00\"}]}}"));
            // Lets the main looper deliver the update broadcast and redraw before the screen's
            // text is read.
            HotelScreens.run(300);
            String shown = Menus.texts(washer);
            // The shown text doubles as the failure message, so a failing run prints what was
            // actually on screen.
            assertTrue(shown, shown.contains("洗衣预约") && shown.contains("三楼洗衣房") && shown.contains("08:00-22:00"));
            assertTrue(shown, shown.contains("1号洗衣机") && shown.contains("空闲"));
        }
    }
}
