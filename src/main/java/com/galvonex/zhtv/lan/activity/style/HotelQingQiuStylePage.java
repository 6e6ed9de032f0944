/*
 * Supplies fixed settings for style 62 through AbstractStylePage overrides: boot entry allowed,
 * HotelQingQiuMountainActivity from the home subpackage as the home page, and no welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelQingQiuMountainActivity;

public class HotelQingQiuStylePage extends AbstractStylePage {

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 62;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // The Nullable annotation on this method allows null.
        return null;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelQingQiuMountainActivity.class;
    }
}
