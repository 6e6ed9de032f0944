/*
 * Places the launcher's TV widgets in one vertical LinearLayout on a plain activity with touch
 * mode off. The widgets are driven with D-pad keys sent through the window's input stages. The
 * tests check four things: TvTabLayout selection follows left and right, MemoryListView keeps its
 * selected row when focus returns, and the MainUpView frame moves to the view given to it. The
 * banner test loads images over HTTP from a local HotelServer and checks that the Banner turns its
 * pages by itself. The marquee tests read TvMarqueeText2's text position by drawing onto a Canvas
 * that records drawText.
 */
package com.galvonex.zhtv.lan.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.hotelserver.HotelServer;

/** The launcher's TV widgets as its screens use them: tabs and lists on the D-pad, the banner, the marquee. */
@RunWith(RobolectricTestRunner.class)
public class TvWidgetsTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * Fields and initialiser blocks run in textual order. The activity therefore exists before
     * touch mode is switched off and before page uses it as its context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // a TV has no touch screen: D-pad focus, as on the device
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    private final LinearLayout page = new LinearLayout(activity);

    private void show(View... views) {
        page.setOrientation(LinearLayout.VERTICAL);
        // Each child gets full width (-1 is MATCH_PARENT) and 80 px of height. In the first test
        // this puts the tops at 0, 80, 160 and 240.
        for (View view : views) page.addView(view, new LinearLayout.LayoutParams(-1, 80));
        activity.setContentView(page);
        // Marks the window as focused, as on a shown screen. Without this, requestFocus and D-pad
        // focus moves would not behave as on the device.
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void key(int keyCode) {
        // through the window's input stages, which move the focus for a key that no view takes
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, keyCode));
        }
        // Idling runs whatever the key handling posted, such as tab selection, before the test
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFollowTheDpadListKeepsItsRowAndTheFocusFrameFollows() throws Exception {
        TvTabLayout tabs = new TvTabLayout(activity);
        MemoryListView list = new MemoryListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("CCTV-1", "CCTV-2", "CCTV-3")));
        Button other = new Button(activity);
        MainUpView frame = new MainUpView(activity);
        List<Integer> selected = new ArrayList<>();
        tabs.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            public void onTabSelected(TvTabLayout.Tab tab) { selected.add(tab.getPosition()); }
            public void onTabUnselected(TvTabLayout.Tab tab) { }
            public void onTabReselected(TvTabLayout.Tab tab) { }
        });
        // Adding the first tab selects it. That is where the leading 0 in the listener's list
        // comes from, before any key is pressed.
        for (String title : new String[] {"电影", "电视剧", "综艺"}) tabs.addTab(tabs.newTab().setText(title));
        show(tabs, list, other, frame);

        assertTrue(tabs.requestFocus());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, tabs.getSelectedTabPosition());
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        // After the initial 0, each key adds one entry: right, right, left gives 1, 2, 1.
        assertEquals(List.of(0, 1, 2, 1), selected);

        list.requestFocus();
        // The selection is set while the list has focus. Focus then leaves for the button and
        // comes back, and the row must still be 2 rather than reset.
        list.setSelection(2);
        other.requestFocus();
        list.requestFocus();
        assertEquals(2, list.getSelectedItemPosition());

        // The first argument is the view that now has focus. The frame rect is in the frame's own
        // coordinates, so with the layout above its top is 160 − 240 = −80.
        frame.setFocusView(other, list, 1.0f);
        assertEquals(other.getTop() - frame.getTop(), frame.getFrameRect().top);
        frame.setFocusView(tabs, other, 1.0f);
        // The second move is checked only after 300 ms of running. Here the expected top is 0 −
        // 240 = −240.
        HotelScreens.run(300);
        assertEquals(tabs.getTop() - frame.getTop(), frame.getFrameRect().top);
    }

    @Test
    public void bannerShowsImagesFromUrlsTurnsByItselfAndReportsFocus() throws Exception {
        // try-with-resources closes the server even when an await below fails.
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Banner banner = new Banner(activity);
            Button other = new Button(activity);
            show(banner, other);
            List<Boolean> focus = new ArrayList<>();
            String image = server.url() + "/ZHGXTV/Public/images/hotel.png";
            // A delay of 1000 ms with autoplay on means the banner should select page 1 by itself
            // within the awaits below. The same URL is used twice so that there are two pages.
            banner.setImages(List.of(image, image)).setImageLoader(new GlideImageLoader()).setDelayTime(1000)
                    .isAutoPlay(true).setOnBannerFocusChangeListener((v, hasFocus, position) -> focus.add(hasFocus))
                    .setBannerFocusable(true).start();
            List<Integer> pages = new ArrayList<>();
            banner.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    pages.add(position);
                }
            });
            // These are three separate waits: autoplay reached page 1, the image was requested
            // from the server, and some ImageView in the banner holds a drawable.
            HotelScreens.await(() -> pages.contains(1));
            HotelScreens.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("hotel.png")));
            HotelScreens.await(() -> shown(banner) != null);

            banner.requestFocus();
            other.requestFocus();
            // The listener records one entry per change. Gaining focus and then losing it to the
            // button gives exactly true, then false.
            assertEquals(List.of(true, false), focus);
        }
    }

    /**
     * Searches depth-first for the first ImageView that has a drawable set, and returns null if
     * the tree has none.
     */
    private static ImageView shown(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return (ImageView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = shown(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void marqueeScrollsLongText() throws Exception {
        TvMarqueeText2 marquee = new TvMarqueeText2(activity);
        show(marquee);
        marquee.setText("欢迎光临，祝您入住愉快！本酒店提供免费早餐、健身房和游泳池，详情请咨询前台。");
        marquee.startMarquee();
        float before = drawnAt(marquee);
        HotelScreens.run(500);
        // The position must differ after 500 ms of running; the delta of 0 makes any change count.
        assertNotEquals(before, drawnAt(marquee), 0f);
        marquee.stopMarquee();
        // After stopMarquee the view is no longer VISIBLE.
        assertFalse(marquee.getVisibility() == View.VISIBLE);
    }

    /** A marquee from a layout without text draws nothing until its text comes. */
    @Test
    public void marqueeWithoutTextDrawsNothing() throws Exception {
        TvMarqueeText2 marquee = new TvMarqueeText2(activity);
        show(marquee);
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records every string passed to drawText. An empty list means the
        // marquee drew no text at all.
        marquee.draw(new Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float left, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of(), drawn);
    }

    /** Where the marquee draws its text now. */
    private static float drawnAt(View view) {
        // NaN marks that drawText was never called, and the assertion below fails in that case.
        float[] x = {Float.NaN};
        view.draw(new Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float left, float y, Paint paint) {
                // Only the left coordinate of the last drawText call is kept, and it serves as the
                // marquee's current position.
                x[0] = left;
            }
        });
        assertNotEquals(Float.NaN, x[0]);
        return x[0];
    }
}
