/*
 * Reports style 64 with HotelZhangWeiMountainActivity as its home page and
 * WelcomeZhangWeiMountainActivity as its welcome class. The class name drops "Mountain" and boot
 * entry is enabled.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelZhangWeiMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeZhangWeiMountainActivity;

/**
 * Style 64 page.
 */
public class HotelZhangWeiStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelZhangWeiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeZhangWeiMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 64 in StylePageManager.
        return 64;
    }

    /**
     * True for every instance.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
