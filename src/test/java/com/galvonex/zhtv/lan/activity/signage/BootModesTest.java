/*
 * For each viewid in the parameter table, checks that the launcher's private startActivityByViewId
 * starts the matching full-screen activity and finishes itself. It also checks that the started
 * screen shows the expected values once the hotel server's data has loaded, and that a BACK press
 * leaves the screen open. Each run starts a HotelServer on a fresh temporary folder, parses its
 * home data for that viewid, calls the launcher method through reflection, then builds the started
 * activity from the captured intent. shown joins one value per listed view with "|", so the whole
 * screen's state is compared against a single expected string.
 */
package com.galvonex.zhtv.lan.activity.signage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BankAdActivity;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingBanner;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle1;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle2;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle3;
import com.galvonex.zhtv.lan.activity.MobileTerminalActivity;
import com.galvonex.zhtv.lan.activity.RoomPriceActivity;
import com.galvonex.zhtv.lan.activity.advertising.MediaDaZhiMountainAdvertising;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.youth.banner.Banner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringJoiner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import standin.hotelserver.HotelServer;

/**
 * The full-screen modes the launcher opens by viewid instead of a style: each opens with the hotel's
 * data, shows it (with the server's city and weather where the screen has them), and keeps BACK.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BootModesTest {
    /**
     * Each row holds the viewid, the activity it must open, the view ids to read in order, and the
     * "|"-joined values those views must show; the name pattern puts the viewid into each test's
     * name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "viewid {0}")
    public static Collection<Object[]> modes() {
        String text = "Spring festival buffet in the lobby restaurant";
        // Banner ids are compared by page count and the GridView id by its first item's title. So
        // in the viewid 11 row, the trailing "2" means the banner holds two pages.
        return Arrays.asList(new Object[][]{
                {6, RoomPriceActivity.class, new int[]{R.id.hotelName, R.id.room_price_info}, "Bay Hotel|多云"},
                {11, MediaAdvertisingStyle1.class, new int[]{R.id.ad1_marqueeText, R.id.tv_ad1_city, R.id.ad1_banner}, text + "|三亚|2"},
                {12, MediaAdvertisingStyle2.class, new int[]{R.id.ad2_marqueeText, R.id.tv_ad2_city, R.id.ad2_banner2}, text + "|三亚|1"},
                {13, MediaAdvertisingStyle3.class, new int[]{R.id.ad3_marqueeText, R.id.tv_ad3_city, R.id.ad3_banner_bottom}, text + "|三亚|1"},
                {14, MobileTerminalActivity.class, new int[]{R.id.gv_menu_list, R.id.banner_bg}, "电视直播|1"},
                {44, BankAdActivity.class, new int[]{R.id.tv_marquee, R.id.banner_bank}, text + "|2"},
                {45, MediaAdvertisingBanner.class, new int[]{R.id.banner_bg}, "2"},
                {70, MediaDaZhiMountainAdvertising.class, new int[]{R.id.tv_title, R.id.tv_city}, "Bay Hotel welcomes you|三亚"},
        });
    }

    /**
     * A fresh folder for every parameter run, passed to the server as its storage root.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int viewId;
    private final Class<? extends Activity> screen;
    private final int[] shownIds;
    private final String expected;

    public BootModesTest(int viewId, Class<? extends Activity> screen, int[] shownIds, String expected) {
        this.viewId = viewId;
        this.screen = screen;
        this.shownIds = shownIds;
        this.expected = expected;
    }

    @Test
    public void opensForItsViewidShowsTheDataAndKeepsBack() throws Exception {
        // try-with-resources stops the server even when an assertion fails inside the block.
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            // The server's home data for this viewid, parsed into the bean type that
            // startActivityByViewId takes.
            IntroduceAndHomeBean home = JSON.parseObject(server.homeData(viewId), IntroduceAndHomeBean.class);
            LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).create().get();
            // Reflection is used because the method is not public. getDeclaredMethod only finds it
            // on LancherActivity itself, with exactly the (bean, int) parameters, or else throws
            // NoSuchMethodException.
            Method byViewId = LancherActivity.class.getDeclaredMethod("startActivityByViewId", IntroduceAndHomeBean.class, int.class);
            byViewId.setAccessible(true);
            byViewId.invoke(launcher, home, viewId);

            // Robolectric records started intents instead of running them, so the next one is the
            // screen the launcher picked for this viewid.
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            // Handing over to the mode must also finish the launcher.
            assertTrue(launcher.isFinishing());

            // Built from the captured intent so the screen receives the extras the launcher put
            // in; setup drives it through create, start and resume.
            Activity shown = Robolectric.buildActivity(screen, opened).setup().get();
            // Polled rather than asserted at once, because values such as the city and weather
            // arrive from the server after the screen opens.
            HotelScreens.await(() -> expected.equals(shown(shown)));
            // Both the down and the up event are sent, because a screen may act on either. The
            // screen must still not be finishing afterwards, so BACK has to be consumed.
            shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(shown.isFinishing());
        }
    }

    /** What the views show: texts, the first menu's title, the number of banner pages. */
    private String shown(Activity activity) {
        // Values are joined in shownIds order, which is the order the expected string lists them.
        StringJoiner shown = new StringJoiner("|");
        for (int id : shownIds) {
            View view = activity.findViewById(id);
            // Marquee views are read through their own getText and converted with String.valueOf,
            // which turns a null text into "null".
            if (view instanceof TvMarqueeText2) {
                shown.add(String.valueOf(((TvMarqueeText2) view).getText()));
            } else if (view instanceof TextView) {
                shown.add(((TextView) view).getText());
            } else if (view instanceof Banner) {
                // A banner contributes its page count, not any text.
                shown.add(String.valueOf(((Banner) view).getPageCount()));
            } else if (view instanceof GridView && ((GridView) view).getAdapter() != null) {
                // Builds the view for item 0 with no recycled view, then reads that item's title
                // text.
                View item = ((GridView) view).getAdapter().getView(0, null, (GridView) view);
                shown.add(((TextView) item.findViewById(R.id.tv_dream_menu_title)).getText());
            }
        }
        // For example, the viewid 44 row yields the marquee text, then "|", then the bank banner's
        // page count.
        return shown.toString();
    }
}
