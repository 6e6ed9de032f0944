/*
 * Reports style 79 with HotelHuWeiMountainActivity, from the hotel subpackage, as its home page
 * and a null welcome class. Boot entry is enabled, and every answer is a constant.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelHuWeiMountainActivity;

/**
 * Style 79 page with no welcome screen.
 */
public class HotelHuWeiMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelHuWeiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 79 in StylePageManager.
        return 79;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
