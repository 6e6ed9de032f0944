/*
 * Reports style 71 with HotelNiuYangMountainActivity as its home page and a null welcome class.
 * Boot entry is enabled, and every method returns a constant.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelNiuYangMountainActivity;

/**
 * Style 71 page with no welcome screen.
 */
public class HotelNiuYangMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelNiuYangMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 71 in StylePageManager.
        return 71;
    }

    /**
     * True for every instance.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
