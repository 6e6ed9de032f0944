/*
 * Binds style 60 to HotelZhaoYaoMountainActivity from the home subpackage and to
 * WelcomeHuaiJiangMountainActivity, the welcome screen style 56 also uses; boot entry is
 * supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelZhaoYaoMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeHuaiJiangMountainActivity;

public class HotelZhaoYaoMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelZhaoYaoMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeHuaiJiangMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 60 in StylePageManager so the cached page is reused.
        return 60;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
