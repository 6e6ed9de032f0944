/*
 * Supplies fixed settings for style 40 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeSofiaActivity as the welcome class, and HotelGreeceActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelGreeceActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeSofiaActivity;

public class HotelGreeceStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 40;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Style 41 uses the same welcome class, paired there with a different home page.
        return WelcomeSofiaActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HotelGreeceActivity.class;
    }
}
