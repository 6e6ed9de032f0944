/*
 * Supplies fixed settings for style 30 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity5 as the welcome class, and HotelMilanActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelMilanActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity5;

public class HotelMilanStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 30;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // No other style page in this package returns WelcomeActivity5.
        return WelcomeActivity5.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelMilanActivity.class;
    }
}
