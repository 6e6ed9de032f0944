/*
 * Reports style 73 with HotelTaiHuaMountainActivity as its home page and
 * WelcomeTaiHuaMountainActivity as its welcome class. Boot entry is enabled.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelTaiHuaMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeTaiHuaMountainActivity;

/**
 * Style 73 page.
 */
public class HotelTaiHuaMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelTaiHuaMountainActivity.class;
    }

    /**
     * Non-null here, although the contract allows null.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeTaiHuaMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 73 in StylePageManager.
        return 73;
    }

    /**
     * Always true for this style.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
