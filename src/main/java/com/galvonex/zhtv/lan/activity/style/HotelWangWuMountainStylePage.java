/*
 * Reports style 69 with HotelWangWuMountainActivity as its home page and
 * WelcomeWangWuMountainActivity as its welcome class. Boot entry is enabled.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelWangWuMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeWangWuMountainActivity;

/**
 * Style 69 page.
 */
public class HotelWangWuMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelWangWuMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeWangWuMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 69 in StylePageManager.
        return 69;
    }

    /**
     * True for every instance.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
