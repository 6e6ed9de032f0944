/*
 * Supplies fixed settings for style 25 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeMeiHaoActivity as the welcome class, and HotelRomeActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelRomeActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeMeiHaoActivity;

public class HotelRomeV2StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 25;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeMeiHaoActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        // Reuses the style 18 home page; only the style id and welcome class differ from that
        // style.
        return HotelRomeActivity.class;
    }
}
