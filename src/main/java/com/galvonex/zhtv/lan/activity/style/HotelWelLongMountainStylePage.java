/*
 * Reports style 76 with HotelWeiLongMountainActivity as its home page and
 * WelcomeWeiLongMountainActivity as its welcome class. The class name is spelled "WelLong" while
 * both activities are spelled "WeiLong".
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelWeiLongMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeWeiLongMountainActivity;

/**
 * Style 76 page.
 */
public class HotelWelLongMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelWeiLongMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeWeiLongMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 76 in StylePageManager.
        return 76;
    }

    /**
     * Always true, so boot entry is enabled.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
