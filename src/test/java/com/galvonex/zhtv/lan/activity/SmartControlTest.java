/*
 * Opens each room-control screen from the intent its home menu item produces, against a
 * HotelServer for home data and a SmartHomeServer that keeps each device's state; the Kt tests
 * also start their own KtServer. Tests act through the screen's views, then await the server-side
 * state and, where it matters, the success toast; a fixed run(...) is used where the point is that
 * nothing was sent. Panels are fragments swapped into fl_devices when a device type is chosen, and
 * a sent command can reload the room, so helpers look the fragment and rows up afresh each time.
 * Failure tests close a server, send a command and check the failure toast and the switch.
 */
package com.galvonex.zhtv.lan.activity;

import static com.galvonex.zhtv.lan.app.HotelScreens.await;
import static com.galvonex.zhtv.lan.app.HotelScreens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.KtRoomInfo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.GlmAcFragment;
import com.galvonex.zhtv.lan.fragment.GlmCurtainFragment;
import com.galvonex.zhtv.lan.fragment.GlmLightFragment;
import com.galvonex.zhtv.lan.fragment.KtAcFragment;
import com.galvonex.zhtv.lan.fragment.KtLightFragment;
import com.galvonex.zhtv.lan.fragment.TaAcFragment;
import com.galvonex.zhtv.lan.fragment.TaCurtainFragment;
import com.galvonex.zhtv.lan.fragment.TaLightFragment;
import com.galvonex.zhtv.lan.fragment.TaSceneFragment;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.hotelserver.HotelServer;
import standin.smarthome.KtServer;
import standin.smarthome.SmartHomeServer;

/**
 * The room-control screens opened from their home menus (1000 TianAo, 1001 GLM, 1002 KT) against the
 * smart-home stand-ins: each panel lists the room's devices, and the commands reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartControlTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private HotelServer mHotel;
    /** On the port that the build's smart.server.url names. */
    private SmartHomeServer mSmart;

    @Before
    public void setUp() throws Exception {
        // New servers for every test, so device states start fresh. The smart-home port is what
        // follows the last colon of the smart.server.url property, so the property must end in the
        // port: a value ending in :8081 gives 8081.
        mHotel = new HotelServer(HotelServer.defaultData(), store.getRoot(), 0);
        mSmart = new SmartHomeServer(Integer.parseInt(System.getProperty("smart.server.url").replaceAll(".*:", "")));
    }

    @After
    public void tearDown() {
        // mSmart is closed again here even in tests that closed it themselves.
        mSmart.close();
        mHotel.close();
    }

    /** The hotel's home data with the room number the launcher stores at login. */
    private IntroduceAndHomeBean homeData(String room) throws Exception {
        // The room goes into both the home data and SPUtils under ROOM_NUM, as a login leaves it;
        // the Ta and Kt tests use 1208, the Glm tests 8_1208.
        IntroduceAndHomeBean data = JSON.parseObject(mHotel.homeData(2), IntroduceAndHomeBean.class);
        data.user_info.home = room;
        SPUtils.getInstance().put(ConstantValue.ROOM_NUM, room);
        return data;
    }

    /** Clicks the home menu of viewId with the url the operator set, and opens the screen it starts. */
    private static <T extends FragmentActivity> T openMenu(IntroduceAndHomeBean data, int viewId, String url,
                                                           Class<T> screen) {
        // The intent must name the expected screen before it is built, so a menu id mapped to the
        // wrong screen fails here rather than later.
        Intent intent = HotelScreens.menuIntent(data, viewId, url);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks a device type in the screen's list (0 scene, 1 light, 2 AC, 3 curtain; KT: 0 light, 1 AC). */
    private static void choose(FragmentActivity screen, int position) {
        // Calls the list's selection listener directly, with the position also as the row id,
        // instead of moving focus; if no listener is set yet this throws.
        AdapterView<?> types = screen.findViewById(R.id.lv_smart_control_types);
        types.getOnItemSelectedListener().onItemSelected(types, null, position, position);
    }

    private static View panel(FragmentActivity screen, Class<? extends Fragment> type) {
        // Gives the fragment's view only when fl_devices holds a fragment of that type whose view
        // exists, so it is null while panels are being swapped or the room reloads.
        Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.fl_devices);
        return type.isInstance(f) && f.getView() != null ? f.getView() : null;
    }

    private static void awaitPanel(FragmentActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        await(() -> panel(screen, type) != null);
    }

    /** Waits for the TianAo panel's device from findByType: until it comes, the panel's controls do nothing. */
    private static void awaitDevice(FragmentActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        // mDevice is read by reflection from whichever fragment fl_devices holds at the time of
        // each check.
        await(() -> panel(screen, type) != null && ReflectionHelpers.getField(
                screen.getSupportFragmentManager().findFragmentById(R.id.fl_devices), "mDevice") != null);
    }

    private static int icon(View item) {
        // Identifies an icon by the drawable resource it was made from, so it compares with
        // R.drawable ids such as yelight and yelight_on.
        return shadowOf(((ImageView) item.findViewById(R.id.iv_device_icon)).getDrawable()).getCreatedFromResId();
    }

    private static View gridItem(GridView grid, int i) {
        // Builds a fresh item view from the adapter's current data on each call; clicks go to the
        // grid through performItemClick, not to this view.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static View row(RecyclerView list, int i) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is created and bound outside the list's layout, giving row i from current
        // data; clicking its view runs the listeners that binding set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static boolean succeeded() {
        // ShadowToast keeps only the latest toast, so tests reset it before a command whose own
        // success must be told apart from an earlier toast.
        return "执行成功！".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tianAoRunsASceneAndSwitchesLightAcAndCurtain() throws Exception {
        // Menu 1000 with url GW1 opens the Ta screen for room 1208.
        SmartControlTaActivity screen = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        // Waits until a panel is in place and its scene grid lists both scenes.
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_devices) != null
                && screen.findViewById(R.id.gv_scene_devices) != null
                && ((GridView) screen.findViewById(R.id.gv_scene_devices)).getCount() == 2);
        GridView scenes = screen.findViewById(R.id.gv_scene_devices);
        assertEquals("回家", ((TextView) gridItem(scenes, 0).findViewById(R.id.tv_control_scene_name)).getText());
        // Scene 0 switches GW1-L1 on and sets GW1-C1's MotionSwitch to On on the server.
        scenes.performItemClick(null, 0, 0);
        await(() -> "On".equals(mSmart.taState("GW1-L1", "Switch")));
        assertEquals("On", mSmart.taState("GW1-C1", "MotionSwitch"));

        choose(screen, 1);
        awaitPanel(screen, TaLightFragment.class);
        GridView lights = screen.findViewById(R.id.gv_light_devices);
        // After the scene, the first light's icon shows it on; clicking it switches it off on the
        // server and the icon follows.
        await(() -> lights.getCount() == 2 && icon(gridItem(lights, 0)) == R.drawable.yelight_on);
        lights.performItemClick(null, 0, 0);
        await(() -> icon(gridItem(lights, 0)) == R.drawable.yelight);
        assertEquals("Off", mSmart.taState("GW1-L1", "Switch"));

        choose(screen, 2);
        // awaitDevice rather than awaitPanel: the AC controls do nothing until the device has been
        // found.
        awaitDevice(screen, TaAcFragment.class);
        CheckBox acSwitch = screen.findViewById(R.id.cb_ac_switch);
        acSwitch.performClick();
        // Server state and success toast are both awaited, so the next command does not go out
        // while this one is still pending.
        await(() -> "On".equals(mSmart.taState("GW1-A1", "Switch")) && succeeded());
        ((GridView) screen.findViewById(R.id.gv_ac_mode)).performItemClick(null, 1, 1);
        // Mode grid position 1 gives Heat on the server and the matching mode label on the panel.
        await(() -> "Heat".equals(mSmart.taState("GW1-A1", "Mode")));
        assertEquals("制热", ((TextView) screen.findViewById(R.id.tv_ac_current_mode)).getText().toString());
        screen.findViewById(R.id.ib_temp_turn_up).performClick();
        // One step up gives 27, so the AC was at 26 before, the value
        // tianAoTypedTemperatureIsSentOnceItHasBothDigits expects to stay.
        await(() -> "27".equals(mSmart.taState("GW1-A1", "Temp")));
        ((EditText) screen.findViewById(R.id.et_ac_temp)).setText("24");
        // A typed two-digit value is sent with no confirm click.
        await(() -> "24".equals(mSmart.taState("GW1-A1", "Temp")));
        // switched off, it stays off
        ShadowToast.reset();
        acSwitch.performClick();
        await(SmartControlTest::succeeded);
        run(500);
        assertEquals("Off", mSmart.taState("GW1-A1", "Switch"));
        assertFalse(acSwitch.isChecked());

        choose(screen, 3);
        awaitDevice(screen, TaCurtainFragment.class);
        ShadowToast.reset();
        // Closing the curtain sets MotionSwitch to Off and shows the success toast.
        screen.findViewById(R.id.btn_curtain_close).performClick();
        await(() -> "Off".equals(mSmart.taState("GW1-C1", "MotionSwitch")) && succeeded());
    }

    @Test
    public void glmRunsASceneAndSwitchesLightAcAndCurtain() throws Exception {
        SmartControlGlmActivity screen = openMenu(homeData("8_1208"), 1001, "127.0.0.1", SmartControlGlmActivity.class);
        await(() -> screen.findViewById(R.id.gv_scene_devices) != null
                && ((GridView) screen.findViewById(R.id.gv_scene_devices)).getCount() == 3);
        ((GridView) screen.findViewById(R.id.gv_scene_devices)).performItemClick(null, 1, 1);
        // glmStates gives the room's values for one device kind in order; after scene 1 they read
        // 0, 1, 0.
        await(() -> Arrays.asList(0, 1, 0).equals(mSmart.glmStates("8_1208", "场景模式")) && succeeded());

        choose(screen, 1);
        awaitPanel(screen, GlmLightFragment.class);
        RecyclerView lights = screen.findViewById(R.id.rv_devices);
        assertEquals(4, lights.getAdapter().getItemCount());   // the group and its three lights
        // Row 1 is the first lamp, shown off; clicking it sets the first light value on the server
        // to 1.
        assertEquals(R.drawable.zllight, icon(row(lights, 1)));
        row(lights, 1).performClick();
        await(() -> Arrays.asList(1, 0, 0).equals(mSmart.glmStates("8_1208", "灯光")));
        // the screen reloads the room; the light panel shows the lamp on
        await(() -> panel(screen, GlmLightFragment.class) == null);
        choose(screen, 1);
        awaitPanel(screen, GlmLightFragment.class);
        assertEquals(R.drawable.zllight_on, icon(row(screen.findViewById(R.id.rv_devices), 1)));

        choose(screen, 2);
        awaitPanel(screen, GlmAcFragment.class);
        RecyclerView airs = screen.findViewById(R.id.rv_ac);
        // The AC list fills only once its data arrives, so the test waits for its one row.
        await(() -> airs.getAdapter() != null && airs.getAdapter().getItemCount() == 1);
        // Rows are rebuilt with row() after each change because a detached view keeps the state it
        // was bound with.
        View air = row(airs, 0);
        assertFalse(((CheckBox) air.findViewById(R.id.cb_ac_switch)).isChecked());
        air.findViewById(R.id.cb_ac_switch).performClick();
        await(() -> ((CheckBox) row(airs, 0).findViewById(R.id.cb_ac_switch)).isChecked());
        // After switching on, value 7 of the room's AC values is expected to be 1.
        assertEquals(1, (int) mSmart.glmStates("8_1208", "空调").get(7));
        // One step up shows 28 on the row and sets 28 as the server's temperature.
        row(airs, 0).findViewById(R.id.btn_temp_turn_up).performClick();
        await(() -> "28".equals(((TextView) row(airs, 0).findViewById(R.id.tv_ac_current_temp)).getText().toString()));
        assertEquals(28, mSmart.glmSetTemp("8_1208"));

        choose(screen, 3);
        awaitPanel(screen, GlmCurtainFragment.class);
        RecyclerView curtains = screen.findViewById(R.id.rv_curtain);
        assertEquals(2, curtains.getAdapter().getItemCount());
        ShadowToast.reset();
        // Opening curtain row 1 makes the curtain values 0, 1 and shows the success toast.
        row(curtains, 1).findViewById(R.id.btn_curtain_open).performClick();
        await(() -> Arrays.asList(0, 1).equals(mSmart.glmStates("8_1208", "窗帘")) && succeeded());
    }

    @Test
    public void ktSwitchesALampAndSetsTheAc() throws Exception {
        // Each Kt test runs its own KtServer, closed by try-with-resources, and passes its url as
        // the menu item's url.
        try (KtServer kt = new KtServer(0)) {
            SmartControlKtActivity screen = openMenu(homeData("1208"), 1002, kt.url(), SmartControlKtActivity.class);
            awaitPanel(screen, KtLightFragment.class);
            GridView lamps = screen.findViewById(R.id.gv_light_devices);
            // The room has four lamps, and lamp 1 starts off.
            assertEquals(4, lamps.getCount());
            assertEquals(R.drawable.yelight, icon(gridItem(lamps, 1)));
            lamps.performItemClick(null, 1, 1);
            await(() -> icon(gridItem(lamps, 1)) == R.drawable.yelight_on);
            // Switching lamp 1 on and off changes only the second of infoLamp's first four
            // characters, 0100 and back to 0000.
            assertEquals("0100", kt.room("1208").get("infoLamp").getAsString().substring(0, 4));
            lamps.performItemClick(null, 1, 1);
            await(() -> icon(gridItem(lamps, 1)) == R.drawable.yelight);
            assertEquals("0000", kt.room("1208").get("infoLamp").getAsString().substring(0, 4));

            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            CheckBox acSwitch = screen.findViewById(R.id.cb_ac_switch);
            // The AC starts on. A sent command makes the screen reload the room and drop this
            // panel, so the panel still being there after a second shows that displaying it sent
            // nothing.
            assertTrue(acSwitch.isChecked());
            // showing the panel sends nothing: it stays
            run(1000);
            assertTrue(panel(screen, KtAcFragment.class) != null);
            screen.findViewById(R.id.ib_temp_turn_up).performClick();
            // One step up sets 27 on the server; the reload then brings back the light panel, so
            // the AC panel is chosen again to see 27.
            await(() -> kt.room("1208").get("infoSetTemp").getAsInt() == 27);
            // the screen reloads the room; the AC panel shows the new temperature
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            assertEquals("27", ((EditText) screen.findViewById(R.id.et_ac_temp)).getText().toString());
        }
    }

    @Test
    public void tianAoAcPanelShowingTheAcOnSendsNothing() throws Exception {
        SmartControlTaActivity screen = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        // The Ta screen opens on the scene panel.
        awaitPanel(screen, TaSceneFragment.class);
        choose(screen, 2);
        awaitDevice(screen, TaAcFragment.class);
        screen.findViewById(R.id.cb_ac_switch).performClick();
        // Switches the AC on first, so the panel has an AC that is on to show later.
        await(() -> "On".equals(mSmart.taState("GW1-A1", "Switch")) && succeeded());
        choose(screen, 3);
        awaitPanel(screen, TaCurtainFragment.class);
        // With the toast reset, any success toast seen from here on comes from a command sent by
        // showing the panel again.
        ShadowToast.reset();
        choose(screen, 2);
        await(() -> panel(screen, TaAcFragment.class) != null
                && ((CheckBox) panel(screen, TaAcFragment.class).findViewById(R.id.cb_ac_switch)).isChecked());
        // A second of quiet with no success toast means showing the panel sent no command.
        run(1000);
        assertFalse(succeeded());
        // a new screen shows the AC on: it sends nothing either
        SmartControlTaActivity again = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        awaitPanel(again, TaSceneFragment.class);
        choose(again, 2);
        await(() -> panel(again, TaAcFragment.class) != null
                && ((CheckBox) panel(again, TaAcFragment.class).findViewById(R.id.cb_ac_switch)).isChecked());
        run(1000);
        assertFalse(succeeded());
    }

    @Test
    public void tianAoTypedTemperatureIsSentOnceItHasBothDigits() throws Exception {
        SmartControlTaActivity screen = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        awaitPanel(screen, TaSceneFragment.class);
        choose(screen, 2);
        awaitDevice(screen, TaAcFragment.class);
        screen.findViewById(R.id.cb_ac_switch).performClick();
        await(() -> "On".equals(mSmart.taState("GW1-A1", "Switch")) && succeeded());
        EditText temp = screen.findViewById(R.id.et_ac_temp);
        // A single digit is not sent: after a second the server still holds 26, and only the
        // second digit sends 24.
        temp.setText("2");
        run(1000);
        assertEquals("26", mSmart.taState("GW1-A1", "Temp"));
        temp.setText("24");
        await(() -> "24".equals(mSmart.taState("GW1-A1", "Temp")));
    }

    @Test
    public void tianAoAcStaysOnWhenSwitchingItOffFails() throws Exception {
        SmartControlTaActivity screen = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        awaitPanel(screen, TaSceneFragment.class);
        choose(screen, 2);
        awaitDevice(screen, TaAcFragment.class);
        CheckBox acSwitch = screen.findViewById(R.id.cb_ac_switch);
        acSwitch.performClick();
        await(() -> "On".equals(mSmart.taState("GW1-A1", "Switch")) && succeeded());
        // With the smart-home server closed the next command fails; the failure toast must show
        // and the switch stay checked.
        mSmart.close();
        acSwitch.performClick();
        await(() -> "请求失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(acSwitch.isChecked());
    }

    @Test
    public void tianAoSceneFailingAfterThePanelIsLeftShowsItsToast() throws Exception {
        SmartControlTaActivity screen = openMenu(homeData("1208"), 1000, "GW1", SmartControlTaActivity.class);
        await(() -> panel(screen, TaSceneFragment.class) != null
                && ((GridView) screen.findViewById(R.id.gv_scene_devices)).getCount() == 2);
        // The server is closed, the scene clicked, and the panel changed at once; executing the
        // pending transactions makes sure the scene panel is gone before its request fails, and
        // the failure toast must still show.
        mSmart.close();
        ((GridView) screen.findViewById(R.id.gv_scene_devices)).performItemClick(null, 0, 0);
        choose(screen, 1);
        screen.getSupportFragmentManager().executePendingTransactions();
        await(() -> "请求失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void glmAcStaysOnWhenATemperatureCommandFails() throws Exception {
        SmartControlGlmActivity screen = openMenu(homeData("8_1208"), 1001, "127.0.0.1", SmartControlGlmActivity.class);
        await(() -> screen.findViewById(R.id.gv_scene_devices) != null
                && ((GridView) screen.findViewById(R.id.gv_scene_devices)).getCount() == 3);
        choose(screen, 2);
        awaitPanel(screen, GlmAcFragment.class);
        RecyclerView airs = screen.findViewById(R.id.rv_ac);
        await(() -> airs.getAdapter() != null && airs.getAdapter().getItemCount() == 1);
        row(airs, 0).findViewById(R.id.cb_ac_switch).performClick();
        await(() -> ((CheckBox) row(airs, 0).findViewById(R.id.cb_ac_switch)).isChecked());
        // air is the row from before the failure; a failed temperature step shows this screen's
        // failure toast, which differs from the other screens', and leaves its switch checked.
        View air = row(airs, 0);
        mSmart.close();
        air.findViewById(R.id.btn_temp_turn_up).performClick();
        await(() -> "执行失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((CheckBox) air.findViewById(R.id.cb_ac_switch)).isChecked());
    }

    @Test
    public void ktAcStaysOnWhenSwitchingItOffFails() throws Exception {
        try (KtServer kt = new KtServer(0)) {
            SmartControlKtActivity screen = openMenu(homeData("1208"), 1002, kt.url(), SmartControlKtActivity.class);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            CheckBox acSwitch = screen.findViewById(R.id.cb_ac_switch);
            assertTrue(acSwitch.isChecked());
            // With the KtServer closed, switching the AC off fails with the Kt screen's own error
            // toast, and the switch stays checked.
            kt.close();
            acSwitch.performClick();
            await(() -> "执行出错！".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(acSwitch.isChecked());
        }
    }

    @Test
    public void ktAcModeKeepsTheRoomsSpeedAndTemperature() throws Exception {
        try (KtServer kt = new KtServer(0)) {
            SmartControlKtActivity screen = openMenu(homeData("1208"), 1002, kt.url(), SmartControlKtActivity.class);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            // Each command reloads the room and returns to the light panel, so the AC panel is
            // chosen again before the next one. High speed gives infoState 3, one step down gives
            // infoSetTemp 25, and the later mode change must keep both.
            screen.findViewById(R.id.btn_ac_speed_high).performClick();
            await(() -> kt.room("1208").get("infoState").getAsInt() == 3);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            screen.findViewById(R.id.ib_temp_turn_down).performClick();
            await(() -> kt.room("1208").get("infoSetTemp").getAsInt() == 25);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            ((GridView) screen.findViewById(R.id.gv_ac_mode)).performItemClick(null, 1, 1);
            await(() -> kt.room("1208").get("infoKtMode").getAsInt() == 1);
            assertEquals(3, kt.room("1208").get("infoState").getAsInt());
            assertEquals(25, kt.room("1208").get("infoSetTemp").getAsInt());
        }
    }

    @Test
    public void ktAcPanelShowsTheRoomsMode() throws Exception {
        try (KtServer kt = new KtServer(0)) {
            SmartControlKtActivity screen = openMenu(homeData("1208"), 1002, kt.url(), SmartControlKtActivity.class);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            ((GridView) screen.findViewById(R.id.gv_ac_mode)).performItemClick(null, 1, 1);
            await(() -> kt.room("1208").get("infoKtMode").getAsInt() == 1);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            assertEquals("制热", ((TextView) screen.findViewById(R.id.tv_ac_current_mode)).getText().toString());
        }
    }

    @Test
    public void ktTypedTemperatureIsSentOnceItHasBothDigits() throws Exception {
        try (KtServer kt = new KtServer(0)) {
            SmartControlKtActivity screen = openMenu(homeData("1208"), 1002, kt.url(), SmartControlKtActivity.class);
            awaitPanel(screen, KtLightFragment.class);
            choose(screen, 1);
            awaitPanel(screen, KtAcFragment.class);
            EditText temp = screen.findViewById(R.id.et_ac_temp);
            // The first digit must send nothing, which the panel still being shown after a second
            // proves; the second digit sends 24.
            temp.setText("2");
            run(1000);
            // the first digit sends nothing: the panel stays
            assertTrue(panel(screen, KtAcFragment.class) != null);
            temp.setText("24");
            await(() -> kt.room("1208").get("infoSetTemp").getAsInt() == 24);
        }
    }

    @Test
    public void ktRoomWithOneLampShowsIt() {
        // Builds the light panel directly from a room with one named lamp and infoLamp 1000, with
        // no server, in a plain FragmentActivity; commitNow creates its view at once, and the grid
        // must show one lamp, on.
        KtRoomInfo room = new Gson().fromJson("{\"rcutypelamp\":\"廊灯\",\"infoLamp\":\"1000\"}", KtRoomInfo.class);
        Bundle args = new Bundle();
        args.putParcelable("ktRoomInfo", room);
        KtLightFragment lights = new KtLightFragment();
        lights.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lights).commitNow();
        GridView lamps = lights.getView().findViewById(R.id.gv_light_devices);
        assertEquals(1, lamps.getCount());
        assertEquals(R.drawable.yelight_on, icon(gridItem(lamps, 0)));
    }
}
