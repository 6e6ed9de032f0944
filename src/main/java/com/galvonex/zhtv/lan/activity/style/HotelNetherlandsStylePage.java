/*
 * Supplies fixed settings for style 20 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity2 as the welcome class, and HotelNetherlandsActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelNetherlandsActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity2;

public class HotelNetherlandsStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 20;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 21, in HotelLondonStylePage, uses this welcome class too.
        return WelcomeActivity2.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelNetherlandsActivity.class;
    }
}
