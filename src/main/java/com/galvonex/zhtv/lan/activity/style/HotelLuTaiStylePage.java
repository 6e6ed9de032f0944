/*
 * Reports style 68 with HotelLuTaiMountainActivity as its home page and a null welcome class. Boot
 * entry is enabled, and all answers are constants.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelLuTaiMountainActivity;

/**
 * Style 68 page with no welcome screen.
 */
public class HotelLuTaiStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelLuTaiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 68 in StylePageManager.
        return 68;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
