/*
 * Supplies fixed settings for style 48 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeRomeV4Activity as the welcome class, HotelRomeActivity as the home page, and one
 * language.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelRomeActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeRomeV4Activity;

public class HotelRomeV4StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 48;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeRomeV4Activity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelRomeActivity.class;
    }

    @Override
    public int supportLanguageCount() {
        return 1;
    }
}
