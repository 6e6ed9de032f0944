/*
 * Binds style 46 to HotelXieZhuActivity for home, WelcomeXieZhuActivity for welcome and
 * LiveXieZhuActivity for live, with boot entry supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelXieZhuActivity;
import com.galvonex.zhtv.lan.activity.LiveXieZhuActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeXieZhuActivity;

public class HotelXieZhuStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelXieZhuActivity.class;
    }

    @Override
    public Class getLiveClass() {
        return LiveXieZhuActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeXieZhuActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 46 in StylePageManager so the cached page is reused.
        return 46;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
