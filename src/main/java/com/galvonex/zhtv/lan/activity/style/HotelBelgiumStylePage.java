/*
 * Supplies fixed settings for style 37 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeBelgiumActivity as the welcome class, HotelBelgiumActivity as the home page, and a
 * language count of one.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelBelgiumActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeBelgiumActivity;

public class HotelBelgiumStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 37;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeBelgiumActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelBelgiumActivity.class;
    }

    @Override
    public int supportLanguageCount() {
        return 1;
    }
}
