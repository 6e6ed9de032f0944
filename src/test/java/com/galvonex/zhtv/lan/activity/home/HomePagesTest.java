package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.FamilyYueActivity;
import com.galvonex.zhtv.lan.activity.PrisonActivity;
import com.galvonex.zhtv.lan.activity.menu.Menus;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.MenuVideoViewFragment;
import com.galvonex.zhtv.lan.fragment.QingQiuMallFragment;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import standin.hotelserver.HotelServer;

/** Job 3: each home shows its menus from the data, the clock, the stand-in's weather and the marquee text ad. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HomePagesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> homes() {
        return firstStyles(StylePage::getHomePageClass);
    }

    /** Each screen that {@code of} gives for some style, with the first style that opens it. */
    public static List<Object[]> firstStyles(Function<StylePage, Class<?>> of) {
        Map<String, Integer> firstStyle = new LinkedHashMap<>();
        for (int style = 0; style < 200; style++) {
            StylePage page = StylePageManager.getInstant(style);
            if (page != null && of.apply(page) != null) firstStyle.putIfAbsent(of.apply(page).getSimpleName(), style);
        }
        List<Object[]> screens = new ArrayList<>();
        firstStyle.forEach((name, style) -> screens.add(new Object[] {name, style}));
        return screens;
    }

    /** Opens {@code screen} for {@code style} with the stand-in's home data of style {@code data}. */
    public static <T extends Activity> T open(Class<T> screen, HotelServer server, int data, int style) throws IOException {
        Intent intent = HotelScreens.withHomeData(screen, server, data);
        ((IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig")).viewid = style;
        intent.putExtra("homeStyle", style);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Homes whose updateTime, onQueryAdSuccess or updateWeatherState is empty: they show no clock, ad or weather text. */
    private static final Set<String> NO_CLOCK = new HashSet<>(Arrays.asList("HotelParisActivity", "Hotel3ScreenV2Activity",
            "HotelNetherlandsV2Activity", "HotelPragueActivity", "PrisonActivity", "HotelJiuWeiMountainActivity"));
    private static final Set<String> NO_AD = new HashSet<>(Arrays.asList("HotelFuYuMountainActivity"));
    private static final Set<String> NO_WEATHER_TEXT = new HashSet<>(Arrays.asList("HotelZhaoYaoMountainActivity", // icons only
            "FamilyDanXueMountainActivity", "HotelTaiHuaMountainActivity", "HotelShouYangMountainActivity", "HotelHuWeiMountainActivity"));

    /** Styles whose code fills a menu row wider than the screen: it scrolls with the focus. */
    private static final Set<Integer> WIDE_ROWS = new HashSet<>(Arrays.asList(4, 5, 10, 15, 18, 19, 20, 21, 22, 24, 25, 26, 27,
            29, 33, 36, 37, 38, 40, 43, 48, 50, 51, 56, 57, 65, 66, 71));

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private final int style;

    public HomePagesTest(String home, int style) {
        this.style = style;
    }

    @Test
    public void showsMenusClockWeatherAndTheMarqueeAd() throws Exception {
        TextAD.TextADBean ad = new TextAD.TextADBean();
        ad.location = 1;
        ad.state = 1;
        ad.title = "大堂今晚有演出";
        ad.content = "大堂今晚有演出";
        AdDbHelper.getInstance().insert(ad);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Class<? extends Activity> screen = StylePageManager.getInstant(style).getHomePageClass();
            // the style 2 data; style 33 (whose menus switch fragments on focus) with Live TV not first
            Activity home = open(screen, server, style == 33 ? 33 : 2, style);
            View window = home.getWindow().getDecorView();
            window.getViewRootImpl().windowFocusChanged(true); // the TV's window takes focus; its first focusable view with it
            if (window.findFocus() == null) window.restoreDefaultFocus();
            if (ask(home, "isNeedUpdateWeather")) HotelScreens.await(() -> !SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS).isEmpty());
            HotelScreens.run(400);
            String shown = texts(window);
            String name = screen.getSimpleName();
            assertTrue(shown, shown.matches("(?s).*(电视直播|点播|账单|商城).*"));
            if (!NO_CLOCK.contains(name)) assertTrue(shown, shown.matches("(?s).*\\d\\d ?: ?\\d\\d.*"));
            if (ask(home, "isAdQueryEnabled") && !NO_AD.contains(name)) assertTrue(shown, shown.contains(ad.content));
            // the weather text comes with the page's second reply (after the address)
            if (ask(home, "isNeedUpdateWeather") && !NO_WEATHER_TEXT.contains(name)) HotelScreens.await(() -> texts(window).matches("(?s).*(三亚|多云|24℃).*"));
            // the weather word in the weather view, not the temperature
            if (name.equals("HotelZhuoGuangMountainActivity")) HotelScreens.await(() -> "多云".equals(((TextView) home.findViewById(R.id.tv_weather)).getText().toString()));
            assertNoMenuTwice(home, window);
            ((BaseHomeActivity) home).switchLanguage(ConstantValue.LANGUAGE_2_NAME);
            HotelScreens.run(400);
            assertNoMenuTwice(home, window);
        }
    }

    /** RIGHT pressed along 8+ menus on a TV's screen: each focused menu is shown whole. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void rightAlongTheMenusKeepsTheFocusedMenuOnScreen() throws Exception {
        if (!WIDE_ROWS.contains(style)) return;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Class<? extends Activity> screen = StylePageManager.getInstant(style).getHomePageClass();
            Intent intent = HotelScreens.withHomeData(screen, server, 2);
            IntroduceAndHomeBean data = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            data.viewid = style;
            data.menus.removeIf(menu -> menu.viewId == 101); // Live TV: on style 33 its focus starts a player that takes the focus
            for (List<IntroduceAndHomeBean.MenusBean> three = new ArrayList<>(data.menus); data.menus.size() < 8; ) data.menus.addAll(three);
            Activity home = Robolectric.buildActivity(screen, intent.putExtra("homeStyle", style)).setup().get();
            View window = home.getWindow().getDecorView();
            window.getViewRootImpl().windowFocusChanged(true);
            HotelScreens.run(400);
            Rect shown = new Rect();
            View at = window; // the focus is never the window itself
            for (int i = 0; i < 20 && at != window.findFocus(); i++, HotelScreens.run(100)) {
                at = window.findFocus();
                boolean whole = at.getGlobalVisibleRect(shown) && shown.width() >= at.getWidth() // larger when the focus scales it
                        && shown.height() >= at.getHeight() && new Rect(0, 0, 960, 540).contains(shown);
                assertTrue(at + " off " + shown, whole);
                Menus.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
        }
    }

    /** Data with a second ad slot but no first one: the home opens and shows the second banner. */
    @Test
    public void aSecondAdWithoutAFirstShowsTheSecondBanner() throws Exception {
        if (StylePageManager.getInstant(style).getHomePageClass() != HotelBuZhouMountainActivity.class) return;
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Intent intent = HotelScreens.withHomeData(HotelBuZhouMountainActivity.class, server, 2);
            IntroduceAndHomeBean data = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            data.viewid = style;
            data.ads.ad1 = null;
            Activity home = Robolectric.buildActivity(HotelBuZhouMountainActivity.class, intent.putExtra("homeStyle", style)).setup().get();
            assertEquals(View.VISIBLE, home.findViewById(R.id.home_banner2).getVisibility());
        }
    }

    /** The QingQiu home's mall page closed before the server's categories come: the late answer touches nothing. */
    @Test
    public void qingQiuMallClosedBeforeItsCategories() throws Exception {
        if (StylePageManager.getInstant(style).getHomePageClass() != HotelQingQiuMountainActivity.class) return;
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // what a main-thread callback throws goes there (the app logs it)
        CountDownLatch go = new CountDownLatch(1);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            HttpServer held = HotelScreens.connectHeld(server, go);
            try {
                ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
                host.get().getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new QingQiuMallFragment()).commitNow();
                HotelScreens.await(() -> server.last("app_resource/shop") != null); // asked, the answer held
                host.pause().stop().destroy();
                go.countDown();
                HotelScreens.run(500); // the answer arrives
                assertEquals(Collections.emptyList(), errors);
            } finally {
                go.countDown();
                held.stop(0);
            }
        }
    }

    /** The Yue home's video page taken off its pager (its view destroyed): its broadcast receiver goes with the view. */
    @Test
    public void yueVideoPageLetsGoOfItsReceiverWithItsView() {
        if (StylePageManager.getInstant(style).getHomePageClass() != FamilyYueActivity.class) return;
        Bundle args = new Bundle();
        args.putSerializable(ConstantValue.KEY_HOME_CONGFIG, new IntroduceAndHomeBean());
        MenuVideoViewFragment page = new MenuVideoViewFragment();
        page.setArguments(args);
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        fragments.beginTransaction().detach(page).commitNow(); // as the pager does two pages away
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mReceivers");
        assertFalse(receivers.containsKey(ReflectionHelpers.getField(page, "mReceiver")));
    }

    /** The Yue home's video page left and come back to (stopped, then resumed): its ad carousel turns again. */
    @Test
    public void yueVideoPageAdsTurnAgainAfterComingBack() {
        if (StylePageManager.getInstant(style).getHomePageClass() != FamilyYueActivity.class) return;
        IntroduceAndHomeBean data = new IntroduceAndHomeBean();
        data.ads = new IntroduceAndHomeBean.AdsBean();
        data.ads.ad1 = new IntroduceAndHomeBean.AdsBean.Ad1Bean();
        data.ads.ad1.imgs = Arrays.asList(new IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean(), new IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean());
        Bundle args = new Bundle();
        args.putSerializable(ConstantValue.KEY_HOME_CONGFIG, data);
        MenuVideoViewFragment page = new MenuVideoViewFragment();
        page.setArguments(args);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.pause().stop().start().resume();
        assertTrue(((Banner) page.requireView().findViewById(R.id.banner_ad1)).isAutoPlaying());
    }

    /** The WangWu home in touch mode, its large first menu scrolled off: the menus that reuse its view are not large. */
    @Test
    public void wangWuMenusScrolledOverTheFirstAreNotLarge() throws Exception {
        if (StylePageManager.getInstant(style).getHomePageClass() != HotelWangWuMountainActivity.class) return;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Intent intent = HotelScreens.withHomeData(HotelWangWuMountainActivity.class, server, 2);
            IntroduceAndHomeBean data = (IntroduceAndHomeBean) intent.getSerializableExtra("homeConfig");
            data.viewid = style;
            for (List<IntroduceAndHomeBean.MenusBean> three = new ArrayList<>(data.menus); data.menus.size() < 12; ) data.menus.addAll(three);
            Activity home = Robolectric.buildActivity(HotelWangWuMountainActivity.class, intent.putExtra("homeStyle", style)).setup().get();
            RecyclerView menus = home.findViewById(R.id.rv_menu);
            HotelScreens.run(400); // the first menu takes no focus in touch mode: it stays large
            for (int i = 1; i < data.menus.size(); i++) {
                menus.scrollToPosition(i);
                HotelScreens.run(50);
                for (int k = 0; k < menus.getChildCount(); k++) {
                    ViewGroup.LayoutParams size = menus.getChildAt(k).getLayoutParams();
                    if (menus.getChildAdapterPosition(menus.getChildAt(k)) == 0) continue;
                    assertEquals(home.getResources().getDimensionPixelSize(R.dimen.px187), size.width);
                    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, size.height);
                }
            }
        }
    }

    /** The Prison home's row, once slid in, hands the focus to a menu, and OK opens it. */
    @Test
    public void prisonStartsOnAMenuThatOkOpens() throws Exception {
        if (style != 34) return;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote, no touch
        try (HotelServer server = HotelScreens.startServer(store.getRoot())) {
            Activity home = open(PrisonActivity.class, server, 2, style);
            View window = home.getWindow().getDecorView();
            window.getViewRootImpl().windowFocusChanged(true);
            HotelScreens.run(3500); // the row slides in over 3 s
            View focused = window.findFocus();
            assertTrue(focused + "", focused != null && focused.getParent() == home.findViewById(R.id.bottom_menu));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            app.clearNextStartedActivities(); // the start's permission request
            Menus.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent ok = app.getNextStartedActivity();
            focused.performClick(); // the screen of the focused menu
            assertEquals(app.getNextStartedActivity().getComponent(), ok == null ? null : ok.getComponent());
        }
    }

    /** No menu name of the data is shown twice (one home shows both languages' names). */
    private static void assertNoMenuTwice(Activity home, View window) {
        List<String> shown = Arrays.asList(texts(window).split("\\|"));
        for (IntroduceAndHomeBean.MenusBean menu : ((BaseHomeActivity) home).homeConfig.menus)
            assertTrue(shown.toString(), Collections.frequency(shown, menu.name.en_zh) <= 1 && Collections.frequency(shown, menu.name.en_us) <= 1);
    }

    private static boolean ask(Activity home, String rule) throws Exception {
        Method method = BaseHomeActivity.class.getDeclaredMethod(rule);
        method.setAccessible(true);
        return (Boolean) method.invoke(home);
    }

    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
