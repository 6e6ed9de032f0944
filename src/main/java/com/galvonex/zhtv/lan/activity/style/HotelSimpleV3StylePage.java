/*
 * Supplies fixed settings for style 54 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeMeiHaoActivity as the welcome class, and HotelSimpleV1Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelSimpleV1Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeMeiHaoActivity;

public class HotelSimpleV3StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 54;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeMeiHaoActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        // Reuses the style 4 home page; this style differs from style 4 only in its id and welcome
        // class.
        return HotelSimpleV1Activity.class;
    }
}
