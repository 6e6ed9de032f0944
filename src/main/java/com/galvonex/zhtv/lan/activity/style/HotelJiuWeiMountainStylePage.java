/*
 * Reports style 77 with HotelJiuWeiMountainActivity as its home page and no welcome class. Boot
 * entry is enabled, and each of the four methods returns a constant.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelJiuWeiMountainActivity;

/**
 * Style 77 page with no welcome screen.
 */
public class HotelJiuWeiMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelJiuWeiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 77 in StylePageManager.
        return 77;
    }

    /**
     * True for every instance.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
