/*
 * Supplies fixed settings for style 10 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and HotelLuxuryActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelLuxuryActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class HotelLuxuryStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 10;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Styles 2, 4, 5, 18 and 53 use this welcome class too.
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelLuxuryActivity.class;
    }
}
