/*
 * Opens four screens under Robolectric, each from an intent that carries only the extras a test
 * puts in, and checks their views, the static MyApp.LOCATION, saved preferences and the latest
 * toast. The two price-sign tests store the fingerprint "f1" in SPUtils so it equals the bean's
 * own. They keep a HotelServer open on the temporary folder while the screen runs, and
 * try-with-resources closes it at the end. The surveillance, video and settings tests start no
 * server. Before a click that comes soon after opening or after another click, the tests sleep 600
 * ms.
 */
package com.galvonex.zhtv.lan.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.AppSettingsActivity;
import com.galvonex.zhtv.lan.activity.MonitorVideoActivity;
import com.galvonex.zhtv.lan.activity.VideoPlayActivity;
import com.galvonex.zhtv.lan.activity.home.HousePriceSignHomeActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.hotelserver.HotelServer;

/**
 * The screens of the older ("TradeCaravan") flow that nothing in the program opens, opened by intent
 * with the extras their homes pass: the room price sign, surveillance, the looping video and the app
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeCaravanScreensTest {

    /**
     * Each test gets a fresh folder, removed afterwards; the price-sign tests start their
     * HotelServer on its root.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * Copies only the extras of the given intent into an explicit intent for the screen class.
     * setup() then runs create, start, post-create and resume and makes the activity visible, so
     * views exist before any assertion reads them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casts the found view to TextView: an id missing from the layout gives a
     * NullPointerException, and a view of another kind gives a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's camera label (each row of the list holds a label with the same id). */
    private static String location(ListView cameras) {
        // Searches only the direct children of the list's parent. The label beside the list is
        // found, but the same-id labels inside rows are grandchildren and are skipped. Returns
        // null when there is no such label.
        ViewGroup screen = (ViewGroup) cameras.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.tv_screenshot_location) {
                return ((TextView) screen.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Fills only the bean's public name and url fields; every other field keeps its default.
     */
    private static TradeCaravan.MonitorBean monitor(String name, String url) {
        TradeCaravan.MonitorBean bean = new TradeCaravan.MonitorBean();
        bean.name = name;
        bean.url = url;
        return bean;
    }

    @Test
    public void theRoomPriceSignShowsItsTableWifiAndHoldsBack() throws Exception {
        // The price sign reads its fingerprint from the bean; it equals the one stored in
        // preferences below.
        TradeCaravan sign = new TradeCaravan();
        sign.fingerprint = "f1";
        TradeCaravan.HomeAdBean prices = new TradeCaravan.HomeAdBean();
        // Three title columns leave the fourth title view hidden, and the two rows of file_content
        // give the price list's adapter two items.
        prices.title = Arrays.asList("房型", "门市价", "优惠价");
        prices.file_content = Arrays.asList(Arrays.asList("大床房", "398", "268"), Arrays.asList("双床房", "428", "288"));
        TradeCaravan.HomeAdBean pictures = new TradeCaravan.HomeAdBean();
        pictures.content = Arrays.asList("http://127.0.0.1:1/ad.jpg");
        sign.home_ad = Arrays.asList(prices, pictures);
        sign.wifi = new TradeCaravan.WifiBean();
        sign.wifi.name = "Hotel-5G";
        sign.wifi.password = "88888888";
        sign.home_wfstatus = 1;
        sign.welcome = new TradeCaravan.WelcomeBean();
        sign.welcome.welcome_time = -1;
        // Stored before opening, so the screen finds a saved "f1" matching the bean's "f1".
        SPUtils.getInstance().put(ConstantValue.FINGER_PRINT, "f1");
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // Orientation 1 is passed with the bean, as the screen's home passes it.
            HousePriceSignHomeActivity screen = open(HousePriceSignHomeActivity.class, new Intent()
                    .putExtra(ConstantValue.KEY_TRADE_CARAVAN, sign).putExtra(ConstantValue.KEY_ORIENTATION, 1));

            assertEquals("优惠价", text(screen, R.id.tv_title3));
            assertEquals(View.GONE, screen.findViewById(R.id.tv_title4).getVisibility());
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_house_price)).getAdapter().getItemCount());
            // The label puts a full-width colon before the network name, so "Hotel-5G" reads
            // "：Hotel-5G".
            assertEquals("：Hotel-5G", text(screen, R.id.tv_wifi_name));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_wifi_container).getVisibility());
            // LOCATION is a static field of MyApp that the screen sets when it opens, so it holds
            // what the price sign wrote.
            assertEquals("酒店_房价牌", MyApp.LOCATION);
            // no welcome page to go back to
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        }
    }

    /** With a welcome page to return to (welcome_time not -1), Back leaves the room price sign. */
    @Test
    public void theRoomPriceSignWithAWelcomeLetsBackLeave() throws Exception {
        // A bare sign with no price table, pictures or wifi: only a matching fingerprint and a
        // welcome time of 10.
        TradeCaravan sign = new TradeCaravan();
        sign.fingerprint = "f1";
        sign.welcome = new TradeCaravan.WelcomeBean();
        sign.welcome.welcome_time = 10;
        SPUtils.getInstance().put(ConstantValue.FINGER_PRINT, "f1");
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            HousePriceSignHomeActivity screen = open(HousePriceSignHomeActivity.class, new Intent()
                    .putExtra(ConstantValue.KEY_TRADE_CARAVAN, sign).putExtra(ConstantValue.KEY_ORIENTATION, 1));

            // Down and up both go through dispatchKeyEvent, the path a real key takes, so the
            // screen's own key handling decides. isFinishing turns true once the screen calls
            // finish.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void surveillanceListsTheCamerasAndSwitchesBetweenThem() throws Exception {
        // Two cameras on loopback; the list shows one row per MonitorBean.
        TradeCaravan.ParameterBean parameter = new TradeCaravan.ParameterBean();
        parameter.monitor = Arrays.asList(monitor("大堂", "http://127.0.0.1:1/lobby.m3u8"),
                monitor("停车场", "http://127.0.0.1:1/parking.m3u8"));
        TradeCaravan.WeatherBean weather = new TradeCaravan.WeatherBean();
        // Worked example: weather "晴", temp1 "20" and temp2 "12" render as "晴 12℃~20℃", with temp2
        // before temp1.
        weather.weather = "晴";
        weather.temp1 = "20";
        weather.temp2 = "12";
        // The menu name extra is what comes back as MyApp.LOCATION.
        MonitorVideoActivity screen = open(MonitorVideoActivity.class, new Intent()
                .putExtra(ConstantValue.KEY_MENU_NAME, "视频监控")
                .putExtra(ConstantValue.KEY_PARAMETER, parameter)
                .putExtra(ConstantValue.WEATHER, weather));

        ListView cameras = screen.findViewById(R.id.lv_screenshot);
        assertEquals(2, cameras.getAdapter().getCount());
        assertEquals("晴 12℃~20℃", text(screen, R.id.tv_weather));
        assertEquals("视频监控", MyApp.LOCATION);
        // the first camera plays on opening; picking the second switches to it
        assertEquals("大堂", location(cameras));
        // populateItems makes the shadow list create its row views, which performItemClick needs
        // before position 1 can be clicked.
        shadowOf(cameras).populateItems();
        Thread.sleep(600); // past the app-wide fast-click guard
        shadowOf(cameras).performItemClick(1);
        assertEquals("停车场", location(cameras));
    }

    @Test
    public void theVideoMenuPlaysItsAddressOrSaysThereIsNone() {
        // Only VIDEO_URL is given and no player type is set, so the default player type applies.
        VideoPlayActivity playing = open(VideoPlayActivity.class,
                new Intent().putExtra(ConstantValue.VIDEO_URL, "http://127.0.0.1:1/hotel.mp4"));
        assertEquals(View.GONE, playing.findViewById(R.id.tv_no_data).getVisibility());
        // player type 1 (the default): the system video view plays
        assertEquals(View.VISIBLE, playing.findViewById(R.id.sys_video).getVisibility());
        assertEquals(View.GONE, playing.findViewById(R.id.ijk_video).getVisibility());

        // With no extras at all, the no-data label is shown.
        VideoPlayActivity empty = open(VideoPlayActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void appSettingsSaveAValidLocalServerOnly() throws Exception {
        // Seeded so the field opens already filled with the saved address.
        SPUtils.getInstance().put(ConstantValue.SERVER_IP, "127.0.0.1");
        // The "from" extra "launch" marks an opening from the boot screen, which the Back check at
        // the end depends on.
        AppSettingsActivity settings = open(AppSettingsActivity.class, new Intent().putExtra("from", "launch"));
        EditText server = settings.findViewById(R.id.et_server_ip);
        assertEquals("127.0.0.1", server.getText().toString());

        server.setText("127.0.0.1:port");
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("服务器地址不合法，请检查！", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", SPUtils.getInstance().getString(ConstantValue.SERVER_IP));

        Thread.sleep(600); // past the fast-click guard
        // A valid address and a room number are saved together. The save also writes fingerprint
        // "123456" and shows the restart hint.
        server.setText("127.0.0.2");
        ((EditText) settings.findViewById(R.id.et_room_number)).setText("8208");
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("127.0.0.2", SPUtils.getInstance().getString(ConstantValue.SERVER_IP));
        assertEquals("8208", SPUtils.getInstance().getString(ConstantValue.ROOM_NUM));
        assertEquals("123456", SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_hint_restart_app).getVisibility());

        // opened from the boot screen, back does not leave it
        assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
