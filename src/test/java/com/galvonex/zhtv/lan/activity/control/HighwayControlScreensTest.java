package com.galvonex.zhtv.lan.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HighwayControlActivity;
import com.galvonex.zhtv.lan.activity.HighwayControlActivity2;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.HighwayControl;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.roomcontrol.RoomControllerStandIn;

/**
 * The two room-control screens of the older flow: they find the controller stand-in, connect, switch
 * the light, a curtain, the air conditioner (on, one degree up; also from its dialog) and (the second
 * screen) fresh air, and repaint the buttons from the states the controller confirms; a controller that
 * stops answering gets the screen's failure message.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HighwayControlScreensTest {

    static {
        // The controller address setting (as the pom sets it): search broadcasts go to this machine.
        System.setProperty("belvira.host", "127.0.0.1");
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {HighwayControlActivity.class.getSimpleName(), HighwayControlActivity.class, R.id.btn_light_on, 0},
                {HighwayControlActivity2.class.getSimpleName(), HighwayControlActivity2.class, R.id.btn_top_light_on,
                        R.id.btn_fresh_air_open},
        });
    }

    private RoomControllerStandIn controller;
    private final Class<? extends Activity> screen;
    private final int lightOn;
    private final int freshAirOn;

    public HighwayControlScreensTest(String name, Class<? extends Activity> screen, int lightOn, int freshAirOn) {
        this.screen = screen;
        this.lightOn = lightOn;
        this.freshAirOn = freshAirOn;
    }

    // per test: the parameterized runner would run a class-level start once more in each sandbox
    @Before
    public void startController() throws Exception {
        // 顶灯 (1) and 新风 (2) switches, 左窗帘 (3), 空调 (6): the channel names the screens look for.
        controller = RoomControllerStandIn.guestRoom().start();
    }

    @After
    public void stopController() {
        controller.close();
    }

    private Activity open() {
        HighwayControl data = new HighwayControl();
        data.horse_race_lamp = "欢迎入住";
        data.weather = new TradeCaravan.WeatherBean();
        data.weather.temp1 = "21";
        data.weather.sd = "40";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ConstantValue.KEY_CONTROL_DATA, data);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int backgroundOf(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void click(Activity activity, int id) {
        View button = activity.findViewById(id);
        button.performClick();
    }

    @Test
    public void switchesTheRoomThroughTheController() throws Exception {
        Activity activity = open();
        HotelScreens.await(() -> "连接成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        click(activity, lightOn);
        HotelScreens.await(() -> controller.stateOf(1) != 0);

        click(activity, R.id.btn_left_curtain_open);
        HotelScreens.await(() -> backgroundOf(activity, R.id.btn_left_curtain_open) == R.drawable.shape_round_blue_4dp);
        assertEquals("open", 0xFA, controller.stateOf(3));

        click(activity, R.id.btn_air_conditioner_open);
        HotelScreens.await(() -> backgroundOf(activity, R.id.btn_air_conditioner_open) == R.drawable.shape_round_blue_4dp);
        assertTrue(controller.stateOf(6) != 0);
        // one degree up from the default 26: the controller keeps 27 (as 27 + 0x20 - 16)
        click(activity, R.id.btn_add_temperature);
        HotelScreens.await(() -> controller.stateOf(6) == 27 + 0x20 - 16);
        // a second press goes on from there to 28
        click(activity, R.id.btn_add_temperature);
        HotelScreens.await(() -> controller.stateOf(6) == 28 + 0x20 - 16);

        if (freshAirOn != 0) {
            click(activity, freshAirOn);
            HotelScreens.await(() -> backgroundOf(activity, freshAirOn) == R.drawable.shape_round_blue_4dp);
            assertTrue(controller.stateOf(2) != 0);
        }
    }

    @Test
    public void theAirConditionerDialogSwitchesOnAndRaisesTheTemperature() throws Exception {
        Activity activity = open();
        HotelScreens.await(() -> "连接成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        click(activity, R.id.iv_air_conditioner_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog_air_conditioner_open).performClick();
        HotelScreens.await(() -> controller.stateOf(6) != 0);
        dialog.findViewById(R.id.btn_dialog_add_temperature).performClick(); // 26 -> 27, as on the screen
        HotelScreens.await(() -> controller.stateOf(6) == 27 + 0x20 - 16);
        assertEquals("27℃", ((TextView) dialog.findViewById(R.id.tv_target_temperature)).getText().toString());
    }

    @Test
    public void aControllerThatStopsAnsweringGetsTheFailureMessage() throws Exception {
        open();
        // The search answer dismisses the search dialog and schedules the connection 500 ms ahead
        // on the main looper, whose clock stands still here: the controller goes quiet before it runs.
        HotelScreens.awaitWithClockStill(() -> !ShadowDialog.getLatestDialog().isShowing());
        controller.setSilent(true);
        HotelScreens.await(() -> "连接失败！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
