/*
 * Supplies fixed settings for style 26 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity4 as the welcome class, and Hotel3ScreenV2Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.Hotel3ScreenV2Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity4;

public class Hotel3ScreenV2StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 26;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Uses WelcomeActivity4, not the WelcomeActivity that style 2 uses.
        return WelcomeActivity4.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return Hotel3ScreenV2Activity.class;
    }

}
