/*
 * Supplies fixed settings for style 5 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and HotelSimpleV2Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelSimpleV2Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class HotelSimpleV2StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 5;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Styles 2, 4, 10, 18 and 53 use this welcome class too.
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelSimpleV2Activity.class;
    }
}
