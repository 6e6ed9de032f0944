/*
 * Supplies fixed settings for style 28 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity3 as the welcome class, and HotelPragueActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelPragueActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity3;

public class HotelPragueStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 28;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 27, in HotelNetherlandsV2StylePage, uses this welcome class too.
        return WelcomeActivity3.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelPragueActivity.class;
    }
}
