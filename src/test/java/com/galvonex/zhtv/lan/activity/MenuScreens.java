package com.galvonex.zhtv.lan.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.io.IOException;


import standin.hotelserver.HotelServer;

/** Menu screens against the hotel server stand-in: the server as connected, the intents a home page starts, what a player plays. */
public final class MenuScreens {
    private MenuScreens() {
    }

    /**
     * The stand-in, also as the connected server (what the launcher sets after its login; screens
     * that never read the setting would otherwise ask the fixed default address).
     */
    public static HotelServer server(File store) throws IOException {
        return HotelScreens.startServer(store);
    }

    /** A stand-in serving another data folder (e.g. a hotel whose operator left a list empty). */
    public static HotelServer server(File data, File store) throws IOException {
        return HotelScreens.connect(new HotelServer(data, store, 0));
    }

    /** The intent that a home page of style 2 (the stand-in's home data) starts for a menu item. */
    public static Intent menu(HotelServer server, int viewId, String url) throws IOException {
        return HotelScreens.menuIntent(home(server), viewId, url);
    }

    public static IntroduceAndHomeBean home(HotelServer server) throws IOException {
        return JSON.parseObject(server.homeData(2), IntroduceAndHomeBean.class);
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
