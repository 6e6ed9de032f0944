/*
 * Supplies fixed settings for style 18 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and HotelRomeActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelRomeActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class HotelRomeStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 18;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        // Styles 25 and 48 also use HotelRomeActivity as their home page.
        return HotelRomeActivity.class;
    }
}
