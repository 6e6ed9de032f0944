/*
 * Reports style 67 with HotelFuYuMountainActivity as its home page and WelcomeFuYuMountainActivity
 * as its welcome class. Boot entry is enabled, and all four answers are constants.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelFuYuMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeFuYuMountainActivity;

/**
 * Style 67 page.
 */
public class HotelFuYuMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelFuYuMountainActivity.class;
    }

    /**
     * Non-null here, although the contract allows null.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeFuYuMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 67 in StylePageManager.
        return 67;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
