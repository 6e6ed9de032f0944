/*
 * Reports style 74 with HotelKunWuMountainActivity as its home page and
 * WelcomeKunWuMountainActivity as its welcome class. The class name omits "Mountain", but the
 * activities it returns keep it.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.hotel.HotelKunWuMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeKunWuMountainActivity;

/**
 * Style 74 page.
 */
public class HotelKunWuStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelKunWuMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeKunWuMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 74 in StylePageManager.
        return 74;
    }

    /**
     * Always true, so this style is offered for boot entry.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
