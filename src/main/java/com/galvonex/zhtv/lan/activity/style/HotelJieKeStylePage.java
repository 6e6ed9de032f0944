/*
 * Supplies fixed settings for style 36 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeVeniceActivity as the welcome class, and HotelJieKeActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelJieKeActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeVeniceActivity;

public class HotelJieKeStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 36;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // No other style page in this package returns WelcomeVeniceActivity.
        return WelcomeVeniceActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelJieKeActivity.class;
    }
}
