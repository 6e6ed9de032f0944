/*
 * Supplies fixed settings for style 53 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and HotelRomeV5Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelRomeV5Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class HotelRomeV5StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 53;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        // Has its own home page class, unlike styles 25 and 48, which reuse HotelRomeActivity.
        return HotelRomeV5Activity.class;
    }
}
