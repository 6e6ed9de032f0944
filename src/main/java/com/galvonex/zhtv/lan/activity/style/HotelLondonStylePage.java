/*
 * Supplies fixed settings for style 21 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity2 as the welcome class, and HotelLondonActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelLondonActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity2;

public class HotelLondonStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 21;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 20 uses this welcome class too.
        return WelcomeActivity2.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelLondonActivity.class;
    }
}
