/*
 * Supplies fixed settings for style 2 through AbstractStylePage overrides: boot entry allowed,
 * WelcomeActivity as the welcome class, and Hotel3ScreenActivity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.Hotel3ScreenActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class Hotel3ScreenStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 2;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // Styles 4, 5, 10, 18 and 53 use this welcome class too.
        return WelcomeActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return Hotel3ScreenActivity.class;
    }
}
