/*
 * Supplies fixed settings for style 4 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and HotelSimpleV1Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelSimpleV1Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class HotelSimpleV1StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 4;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        // Style 54 also uses HotelSimpleV1Activity as its home page.
        return HotelSimpleV1Activity.class;
    }
}
