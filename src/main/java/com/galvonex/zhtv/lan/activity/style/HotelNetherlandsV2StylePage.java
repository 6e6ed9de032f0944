/*
 * Supplies fixed settings for style 27 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity3 as the welcome class, and HotelNetherlandsV2Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelNetherlandsV2Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity3;

public class HotelNetherlandsV2StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 27;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 28, in HotelPragueStylePage, uses this welcome class too.
        return WelcomeActivity3.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelNetherlandsV2Activity.class;
    }
}
