/*
 * Supplies fixed settings for style 19 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeParisActivity as the welcome class, and HotelParisActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelParisActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeParisActivity;

public class HotelParisStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 19;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // No other style page in this package returns WelcomeParisActivity.
        return WelcomeParisActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelParisActivity.class;
    }
}
