/*
 * Supplies fixed settings for style 41 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeSofiaActivity as the welcome class, and HotelSofiaActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelSofiaActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeSofiaActivity;

public class HotelSofiaStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 41;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 40 uses the same welcome class with HotelGreeceActivity as its home page.
        return WelcomeSofiaActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelSofiaActivity.class;
    }
}
