/*
 * Supplies fixed settings for style 38 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeMeiHaoActivity as the welcome class, and HotelRomeV3Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelRomeV3Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeMeiHaoActivity;

public class HotelRomeV3StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 38;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Styles 25 and 54 use this welcome class too.
        return WelcomeMeiHaoActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelRomeV3Activity.class;
    }
}
