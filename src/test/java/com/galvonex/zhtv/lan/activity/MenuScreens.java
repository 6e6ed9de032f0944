package com.galvonex.zhtv.lan.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.HomeMenuDelegation;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;

import standin.hotelserver.HotelServer;

/** The intent a home page's menu item starts (HomeMenuDelegation), with the stand-in's home data of style 2. */
public final class MenuScreens {
    private MenuScreens() {
    }

    /**
     * The stand-in, also as the connected server (what the launcher sets after its login; screens
     * that never read the setting would otherwise ask the fixed default address).
     */
    public static HotelServer server(File store) throws IOException {
        return connect(HotelScreens.startServer(store));
    }

    /** A stand-in serving another data folder (e.g. a hotel whose operator left a list empty). */
    public static HotelServer server(File data, File store) throws IOException {
        return connect(new HotelServer(data, store, 0));
    }

    private static HotelServer connect(HotelServer server) {
        URLConfig.setConnectServerUrl(server.url());
        RetrofitManager.recreateInstance();
        return server;
    }

    public static Intent menu(HotelServer server, int viewId, String url) throws IOException {
        return menu(server, item(viewId, url));
    }

    public static IntroduceAndHomeBean.MenusBean item(int viewId, String url) {
        IntroduceAndHomeBean.MenusBean item = new IntroduceAndHomeBean.MenusBean();
        item.viewId = viewId;
        item.url = url;
        item.name = new IntroduceAndHomeBean.MenusBean.LanguageBean();
        item.name.en_zh = "菜单";
        item.name.en_us = "Menu";
        return item;
    }

    public static Intent menu(HotelServer server, IntroduceAndHomeBean.MenusBean item) throws IOException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntroduceAndHomeBean data = JSON.parseObject(server.homeData(2), IntroduceAndHomeBean.class);
        HomeMenuDelegation.getInstance().onMenuClick(home, data, item, 0, false, null, null, null, null, null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** What a player view (system, ijk, or a holder of the visible one) was last given to play, or null. */
    public static String playing(View player) {
        if (player instanceof HomeVideoView && ((HomeVideoView) player).getVideoUri() != null) {
            return ((HomeVideoView) player).getVideoUri().toString();
        }
        if (player instanceof VideoView) return shadowOf((VideoView) player).getVideoPath();
        if (player instanceof IjkVideoView) {
            return ((IjkVideoView) player).getVideoUri() == null ? null : ((IjkVideoView) player).getVideoUri().toString();
        }
        if (player instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) player).getChildCount(); i++) {
                View child = ((ViewGroup) player).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && playing(child) != null) return playing(child);
            }
        }
        return null;
    }
}
