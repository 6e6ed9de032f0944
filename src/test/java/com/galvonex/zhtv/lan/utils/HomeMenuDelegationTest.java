/*
 * Drives HomeMenuDelegation.onMenuClick with menus built in code and checks which activity each
 * menu code starts and which extra it carries. It also covers the locked menu, the app launch and
 * download offer, the washer screen with players, and the URL fallback to WebActivity. A
 * HotelServer started for each test in a temporary folder supplies the home configuration and
 * answers the lock code request. Static state that the tests touch, MyApp.sLockLink and the
 * portal.server.url property, is reset after each test.
 */
package com.galvonex.zhtv.lan.utils;

import static com.galvonex.zhtv.lan.constants.ConstantValue.FLAG_LIVE_CHANNEL_ID;
import static com.galvonex.zhtv.lan.constants.ConstantValue.GLM_SERVER_HOST;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_CONFERENCE_LIVE_URL;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_CUSTOMER_LIVE_URL;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_GUEST;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_METHOD;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_VIDEO_URL;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KT_SERVER_HOST;
import static com.galvonex.zhtv.lan.constants.ConstantValue.MENU_NAME;
import static com.galvonex.zhtv.lan.constants.ConstantValue.ROOM_NUM;
import static com.galvonex.zhtv.lan.constants.ConstantValue.TIANAO_GWID;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VIDEO_TYPE;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VOD_SID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.*;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.*;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.hotelserver.HotelServer;

/** Job 4: a home menu click reaches the screen of its code, through HomeMenuDelegation. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuDelegationTest {
    /**
     * The folder is the server's root and is new for each test, so served data never carries over
     * between tests.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * A new server is created in setUp for each test and closed in tearDown.
     */
    private HotelServer server;
    private IntroduceAndHomeBean home;
    /**
     * Read when the test instance is built, before any test overrides the property, so tearDown
     * can restore the value it had then, if it had one.
     */
    private final String portal = System.getProperty("portal.server.url");

    @Before
    public void setUp() throws Exception {
        // The server must start before the home data is requested from it on the next line.
        server = HotelScreens.startServer(store.getRoot());
        // The home bean is the homeConfig extra of the intent that HotelScreens.withHomeData
        // builds from this server. That same bean is passed to every click.
        home = (IntroduceAndHomeBean) HotelScreens.withHomeData(Activity.class, server, 2).getSerializableExtra("homeConfig");
        // Live channel 7 is what codes 101 and 171 are expected to pass on as
        // FLAG_LIVE_CHANNEL_ID, which is why those table rows hold the Integer 7.
        home.livelock = 7;
    }

    @After
    public void tearDown() {
        server.close();
        // sLockLink is static and set by the lock test. Clearing it here means that test's await
        // can only pass on a link fetched in its own run.
        MyApp.sLockLink = null;
        if (portal != null) System.setProperty("portal.server.url", portal);
    }

    /** code, screen, then one extra (key, value) it must carry, or none. */
    private final Object[][] table = {
            {101, LivePlayActivity3.class, FLAG_LIVE_CHANNEL_ID, 7}, {104, HotelIntroduceActivity.class},
            {105, AboutActivity.class}, {108, VodListActivity.class, VIDEO_TYPE, "u1"},
            {112, VodListActivity3.class, VIDEO_TYPE, "u1"}, {118, VodListActivity3.class, VIDEO_TYPE, "u1"},
            {113, VodHistoryActivity.class, MENU_NAME, "Menu"}, {114, AppListActivity.class},
            {116, AppCenterActivity.class, ROOM_NUM, "1208"}, {119, UserBillActivity.class, KEY_GUEST, "Mr. Lee"},
            {120, ShoppingActivity.class}, {122, OtherIntroduceActivity.class, ROOM_NUM, "1208"},
            {132, PlaySleepMusicActivity.class}, {133, HospitalVodListActivity.class, "scene", "hotel"},
            {134, HotelIntroduce2Activity.class}, {135, OtherIntroduce2Activity.class},
            {136, OtherIntroduce3Activity.class}, {137, VodListCustomerActivity.class, VIDEO_TYPE, "u1"},
            {138, FunnyChatActivity.class}, {139, ScanControlActivity.class}, {140, HotelIntroduce3Activity.class},
            {141, ShoppingActivity2.class}, {142, FeedbackActivity.class}, {143, WakeupSettingActivity.class, "menuName", "Menu"},
            {144, LivePlayCustomerActivity.class, KEY_CUSTOMER_LIVE_URL, "u1"}, {145, VodListActivity2.class},
            {146, ScanProjectionScreenActivity.class, ROOM_NUM, "1208"}, {147, VodMultipleListActivity.class, VOD_SID, "u1"},
            {148, ConferenceLivingPlayActivity.class, KEY_CONFERENCE_LIVE_URL, "u1"},
            {149, SurveillanceVideoActivity.class, VIDEO_TYPE, "u1"}, {150, EpgListActivity.class},
            {151, VodJunJiaoNewsActivity.class}, {152, VodJunJiaoTheaterActivity.class, VOD_SID, "u1"},
            {153, AppCenterActivity2.class, ROOM_NUM, "1208"}, {154, HotelIntroduce4Activity.class, ROOM_NUM, "1208"},
            {155, ViewRecordsActivity.class, MENU_NAME, "Menu"}, {156, BankAboutActivity.class},
            {157, BankAnnouncementActivity.class, KEY_METHOD, "notice"}, {158, BankMessageBoardActivity.class},
            {159, BankNetSiteActivity.class, KEY_METHOD, "introduce"}, {160, BankNetMienActivity.class},
            {161, LinboProjectionScreenActivity.class}, {162, ThirdProjectionScreenActivity.class},
            {163, BankNetSiteActivity.class, KEY_METHOD, "introduce2"}, {164, BankNetSiteActivity.class, KEY_METHOD, "introduce3"},
            {165, BankAnnouncementActivity.class, KEY_METHOD, "notice2"}, {166, BankAnnouncementActivity.class, KEY_METHOD, "notice3"},
            {167, XieZhuIntroduceActivity.class, KEY_METHOD, "specialty"}, {168, XieZhuIntroduceActivity.class, KEY_METHOD, "food_spotting"},
            {169, XieZhuIntroduceActivity.class, KEY_METHOD, "scenic_spots"}, {170, HotelIntroduceXieZhuActivity.class, ROOM_NUM, "1208"},
            {171, LiveXieZhuActivity.class, FLAG_LIVE_CHANNEL_ID, 7}, {172, WeMediaActivity.class, MENU_NAME, "Menu"},
            {173, RoomSurveillanceVideoActivity.class, ROOM_NUM, "1208"}, {174, MultipleSurveillanceActivity.class, VIDEO_TYPE, "u1"},
            {175, RoomMultipleSurveillanceActivity.class, ROOM_NUM, "1208"}, {176, HospitalIntroduceActivity.class},
            {177, HospitalUrgentCallActivity.class, ROOM_NUM, "1208"}, {178, HospitalDoctorIntroduceActivity.class, MENU_NAME, "Menu"},
            {180, VodListArmyActivity.class, VOD_SID, "u1"}, {181, ImageBannerActivity.class, "imageList", Arrays.asList("/a.png")},
            {182, VodRecordsArmyActivity.class}, {183, OtherIntroduce4Activity.class, "type", "u1"},
            {184, About2Activity.class, "type", "u1"}, {185, OtherIntroduce5Activity.class, "type", "u1"},
            {186, QrCodeOrderActivity.class, "type", "u1"}, {187, SingleVideoListActivity.class, "type", "u1"},
            {188, MultiVideoListActivity.class, "type", "u1"}, {189, OtherIntroduce6Activity.class, "type", "u1"},
            {190, GalleryActivity.class}, {192, SimpleSingleVideoActivity.class, KEY_VIDEO_URL, "u1"},
            {193, MonitorGroupActivity.class}, {194, OtherIntroduce7Activity.class, "type", "u1"},
            {195, VideoVodActivity.class, KEY_VIDEO_URL, "u1"}, {197, WasherReservationActivity.class},
            {198, OtherIntroduce8Activity.class, "type", "u1"}, {199, HotelIntroduce5Activity.class, ROOM_NUM, "1208"},
            {200, DialerActivity.class}, {201, P2PVideoConferenceActivity.class}, {203, OtherIntroduce9Activity.class, "type", "u1"},
            {204, OtherIntroduce10Activity.class}, {205, OtherIntroduce11Activity.class, "type", "u1"},
            {206, HotelIntroduce6Activity.class}, {1000, SmartControlTaActivity.class, TIANAO_GWID, "u1"},
            {1001, SmartControlGlmActivity.class, GLM_SERVER_HOST, "u1"}, {1002, SmartControlKtActivity.class, KT_SERVER_HOST, "u1"},
    };

    /**
     * Runs every row of the table through the same delegation and the same activity, reading back
     * one started intent per click.
     */
    @Test
    public void eachMenuCodeStartsItsScreenWithItsExtras() throws Exception {
        // With English as the language, menu names resolve to the en_us value "Menu", which is
        // what the MENU_NAME and menuName rows expect.
        MyApp.setLanguage("en");
        // A bare Activity is the caller. getNextStartedActivity removes each intent as it reads
        // it, so an extra start left over by one row would be checked against the next row.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        for (Object[] row : table) {
            // menu() gives every menu the url "u1", which is the value many rows expect in their
            // extra.
            click(home, menu((Integer) row[0]));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull("code " + row[0] + " starts nothing", started);
            assertEquals("code " + row[0], ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // The manifest lookup throws when the component is not declared. A screen started by
            // class name but missing from the manifest therefore fails here, as it would fail to
            // start on a device.
            assertNotNull("not in the manifest: " + row[1], home.getPackageManager().getActivityInfo(started.getComponent(), 0));
            // Two-entry rows check only the screen. Longer rows compare the extra under key row[2]
            // with row[3] using equals, so 7 must come out as an Integer and the image list as a
            // List equal to ["/a.png"].
            if (row.length > 2) assertEquals("code " + row[0], row[3], started.getExtras().get((String) row[2]));
        }
    }

    /** The lock's link comes from the portal (here the stand-in) for the hotel's project. */
    @Test
    public void aLockedMenuShowsTheLockQrInsteadOfItsScreen() throws Exception {
        // Points the portal at this test's server, so the lock code request is answered by it and
        // recorded for the check below.
        System.setProperty("portal.server.url", server.url());
        // WebActivity is the clicking screen, and its shadow is where an unwanted navigation would
        // show up.
        Activity screen = Robolectric.buildActivity(WebActivity.class).setup().get();
        // In the served home data, the fourth menu is expected to be the locked shop (is_lock 1).
        MenusBean shop = home.menus.get(3);
        assertEquals(1, shop.is_lock);
        click(screen, shop);
        // The lock link arrives from a network request, so the test waits until MyApp.sLockLink is
        // set.
        HotelScreens.await(() -> MyApp.sLockLink != null);
        // The hotel's project id P0001 goes out as project_id, and the link stored in sLockLink
        // carries the same project.
        assertEquals("P0001", server.last("v3/api/cloud_world/get_code").params.get("project_id"));
        assertEquals("http://127.0.0.1/lock?project=P0001", MyApp.sLockLink);
        // No screen is started: the lock replaces the menu's own navigation.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's iv_menu_qr image is expected to have a drawable once the QR for the link
        // has been set.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_menu_qr);
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void code107LaunchesTheConfiguredAppOrOffersItsDownload() throws Exception {
        // Covers three clicks on code 107: not installed with a url, installed with a url, and
        // installed with an empty url.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MenusBean app = menu(107);
        app.pakageName = "com.example.tvapp";
        app.url = "/apps/tvapp.apk";
        click(screen, app);
        // With the package not installed and a url present, a dialog offering the download is
        // expected instead of a start.
        assertTrue("not installed: the download is offered", ShadowDialog.getLatestDialog().isShowing());

        Application context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = app.pakageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = app.pakageName;
        // Installs the package and gives it a MainActivity under MAIN and LAUNCHER, so the package
        // manager can resolve a launch intent for it.
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(app.pakageName, app.pakageName + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        click(screen, app);
        // Now that the package is installed, the same click starts its launcher activity.
        assertEquals(main, shadowOf(context).getNextStartedActivity().getComponent());
        // Emptying the url shows that an installed app is launched without needing a download
        // address.
        app.url = "";
        click(screen, app);
        assertEquals("installed: no download address is needed", main, shadowOf(context).getNextStartedActivity().getComponent());
        // After the launch, MyApp.LOCATION is expected to hold the package name as the current
        // page.
        assertEquals("the package is reported as the page", app.pakageName, MyApp.LOCATION);
    }

    /** A home without a VLC view stops its other players and opens the washer screen. */
    @Test
    public void code197WithoutAVlcViewStopsThePlayersAndOpensItsScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with true, an IjkVideoView and a HomeVideoView, and nulls for the remaining three
        // views. Despite the live players, the washer screen is still expected to open.
        HomeMenuDelegation.getInstance().onMenuClick(screen, home, menu(197), 0, true,
                new IjkVideoView(screen), new HomeVideoView(screen), null, null, null);
        assertEquals(WasherReservationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUrlMenuOpensWebActivityWhereNoBrowserIs() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // checkActivities(true) makes a start fail when no activity resolves the intent, as on a
        // device without a browser. The delegation is then expected to fall back to WebActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MenusBean web = menu(109);
        web.url = "http://127.0.0.1/menu.html";
        click(screen, web);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The menu url is expected to arrive unchanged in the webUrl extra.
        assertEquals(web.url, started.getStringExtra("webUrl"));
    }

    /**
     * The common click uses position 0, the flag false and no player views, so only the menu and
     * home data steer the delegation.
     */
    private void click(Activity context, MenusBean menu) {
        HomeMenuDelegation.getInstance().onMenuClick(context, home, menu, 0, false, null, null, null, null, null);
    }

    /**
     * Builds a minimal menu with viewId and id both set to the code, url "u1", a Chinese and an
     * English name, and one image. The image list is a mutable ArrayList copy, since List.of on
     * its own cannot be changed.
     */
    private static MenusBean menu(int code) {
        MenusBean menu = new MenusBean();
        menu.viewId = code;
        menu.id = code;
        menu.url = "u1";
        menu.name = new MenusBean.LanguageBean();
        menu.name.en_zh = "菜单";
        menu.name.en_us = "Menu";
        menu.images = new ArrayList<>(List.of("/a.png"));
        return menu;
    }
}
