/*
 * Binds style 35 to HotelVeniceActivity as home screen and WelcomeVeniceActivity as welcome
 * screen, with boot entry supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelVeniceActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeVeniceActivity;

public class HotelVeniceStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelVeniceActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeVeniceActivity.class;
    }

    @Override
    public int getStyleId() {
        // Equals case 35 in StylePageManager; getInstant reuses the cached page only while this
        // matches the requested style.
        return 35;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
