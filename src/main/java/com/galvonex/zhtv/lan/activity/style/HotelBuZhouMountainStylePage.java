/*
 * Supplies fixed settings for style 59 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeBuZhouMountainActivity as the welcome class, HotelBuZhouMountainActivity from the home
 * subpackage as the home page, and one language.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelBuZhouMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeBuZhouMountainActivity;

public class HotelBuZhouMountainStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 59;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeBuZhouMountainActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelBuZhouMountainActivity.class;
    }

    @Override
    public int supportLanguageCount() {
        return 1;
    }
}
