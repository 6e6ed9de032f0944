package com.galvonex.zhtv.lan.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.HomeMenuDelegation;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.hotelserver.HotelServer;

/** A menu of the stand-in's home data (style 43) clicked as a home clicks it. */
final class Menus {
    static final int STYLE = 43;

    private Menus() {
    }

    /** A screen standing in for the home page that the menus are clicked on. */
    static Activity home() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks the home menu {@code viewId} from {@code from} and returns the intent that it started (or null). */
    static Intent click(HotelServer server, Context from, int viewId) throws IOException {
        IntroduceAndHomeBean data = JSON.parseObject(server.homeData(STYLE), IntroduceAndHomeBean.class);
        IntroduceAndHomeBean.MenusBean menu = data.menus.stream().filter(m -> m.viewId == viewId).findFirst()
                .orElseThrow(() -> new AssertionError("no menu " + viewId));
        HomeMenuDelegation.getInstance().onMenuClick(from, data, menu, 0, false, null, null, null, null, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
