/*
 * Reports style 75 with HotelZhuoGuangMountainActivity, from the hotel subpackage, as its home
 * page and a null welcome class. Boot entry is enabled, and all answers are constants.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelZhuoGuangMountainActivity;

/**
 * Style 75 page with no welcome screen.
 */
public class HotelZhuoGuangMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelZhuoGuangMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 75 in StylePageManager.
        return 75;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
