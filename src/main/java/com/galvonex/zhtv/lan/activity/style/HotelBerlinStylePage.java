/*
 * Supplies fixed settings for style 24 through AbstractStylePage overrides: boot entry allowed,
 * HotelBerlinActivity as the home page, and no welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelBerlinActivity;

public class HotelBerlinStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 24;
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
        return HotelBerlinActivity.class;
    }
}
