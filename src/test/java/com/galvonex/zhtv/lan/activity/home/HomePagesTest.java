package com.galvonex.zhtv.lan.activity.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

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
        }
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
