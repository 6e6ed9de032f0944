/*
 * Reports style 78 with HotelShouYangMountainActivity, from the hotel subpackage, as its home page
 * and a null welcome class. Boot entry is enabled, and all answers are constants.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelShouYangMountainActivity;

/**
 * Style 78 page with no welcome screen.
 */
public class HotelShouYangMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelShouYangMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 78 in StylePageManager.
        return 78;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
