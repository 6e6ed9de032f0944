/*
 * Robolectric tests that drive the settings page against a local hotel server from
 * MenuScreens.server, which each test closes when it ends. Every test calls Menus.home() and then
 * shows AppSettingActivity through Menus.show. The page's effects are checked through shared
 * static state: MyApp's player type and boot-start flag, the SPUtils stores, the SettingDbHelper
 * table and URLConfig's addresses. The first test depends on its steps running in order, because
 * the reset relaunches the app and so comes last.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.AppSettingActivity;
import com.galvonex.zhtv.lan.activity.about.AboutMachineActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.Setting;
import com.galvonex.zhtv.lan.greendao.helper.SettingDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.hotelserver.HotelServer;

/**
 * Settings (opened behind the password): player type, the device's facts, the server dialog
 * (server, standby and the new room number, which the next login carries as `home`) and the reset.
 * Both of the last two relaunch the app 2 s later (the process exits), so the looper is not run after them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsTest {
    /**
     * Fresh folder for each test, passed to the hotel server as its store and deleted after the
     * test.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void playerTypeAboutServerRoomAndReset() throws Exception {
        // The try-with-resources block closes the server even when an assertion fails, so no test
        // leaves a server running for the next one.
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Menus.home();
            Activity settings = Menus.show(new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class));

            // Pressing the right arrow of the decode row changes the home player type, which this
            // test expects to be 2 afterwards.
            settings.findViewById(R.id.iv_set_decode_right).performClick();
            assertEquals(2, MyApp.getHomePlayerType());

            // The about row opens the machine page. Menus.started() returns the intent it started,
            // and the page built from that intent must show the device model.
            settings.findViewById(R.id.ll_about_machine).performClick();
            Intent about = Menus.started();
            assertEquals(AboutMachineActivity.class.getName(), about.getComponent().getClassName());
            assertTrue(Menus.texts(Menus.show(about)).contains(Build.MODEL));

            // A saved setting row is inserted before the dialog opens, so the check below can
            // prove that confirming empties the table.
            SettingDbHelper.getInstance().insert(new Setting("127.0.0.1", "北京", "101010100", true));
            settings.findViewById(R.id.ll_set_server_ip).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.service_ip)).setText("192.168.10.2");
            ((EditText) dialog.findViewById(R.id.et_standby_service_ip)).setText("hotel.lan");
            ((EditText) dialog.findViewById(R.id.et_room_number)).setText("1301");
            dialog.findViewById(R.id.btn_confirm).performClick();
            assertEquals("http://192.168.10.2", URLConfig.getMainServerAddress());
            assertEquals("http://hotel.lan", URLConfig.getStandbyServerAddress());
            assertEquals("1301", SPUtils.getInstance().getString(ConstantValue.CHANGE_ROOM));
            assertTrue(SettingDbHelper.getInstance().queryAll().isEmpty());

            // A room number is stored first so the reset can be seen clearing it to "".
            SPUtils.getInstance().put(ConstantValue.ROOM_NUM, "1208");
            // The reset empties ROOM_NUM and the "server" entry of the "settingSPF" store, and
            // puts BASE_URL back to BASE_URL_DEFAULT.
            settings.findViewById(R.id.ll_clear_cache).performClick();
            assertEquals("", SPUtils.getInstance().getString(ConstantValue.ROOM_NUM));
            assertEquals("", SPUtils.getInstance("settingSPF").getString("server"));
            assertEquals(URLConfig.BASE_URL_DEFAULT, URLConfig.BASE_URL);
        }
    }

    /** The server dialog's pre-filled addresses (with scheme and port) kept: only the new room goes to the server. */
    @Test
    public void aNewRoomWithThePrefilledAddressReachesTheServer() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            Menus.home();
            Activity settings = Menus.show(new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class));
            settings.findViewById(R.id.ll_set_server_ip).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The main field is pre-filled with the server's own address, scheme and port
            // included, so confirming leaves the address unchanged.
            assertEquals(server.url(), ((EditText) dialog.findViewById(R.id.service_ip)).getText().toString());
            ((EditText) dialog.findViewById(R.id.et_room_number)).setText("1301");
            dialog.findViewById(R.id.btn_confirm).performClick();
            // Polls until the server has stored exactly one "room" request, which is sent in the
            // background after confirm.
            HotelScreens.awaitWithClockStill(() -> Menus.stored(server, "room") == 1);
            // The first stored request's JSON carries the typed room "1301" under "room".
            assertEquals("1301", server.stored("room").get(0).getAsJsonObject().get("room").getAsString());
        }
    }

    /** Boot start saved as off: one press of the option turns it on. */
    @Test
    public void bootStartSavedOffTurnsOnWithOnePress() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // The flag is saved as off before the pages are built, so the settings page reads the
            // off state when it is created.
            MyApp.setBootStart(false);
            Menus.home();
            Activity settings = Menus.show(new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class));
            // A single press of the boot row's right arrow must turn the flag on.
            settings.findViewById(R.id.set_boot_right).performClick();
            assertTrue(MyApp.getBootStart());
        }
    }
}
