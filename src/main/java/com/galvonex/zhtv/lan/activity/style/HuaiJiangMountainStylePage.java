/*
 * Binds style 56 to HotelHuaiJiangMountainActivity and WelcomeHuaiJiangMountainActivity, with boot
 * entry supported; style 60 reuses this welcome screen.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelHuaiJiangMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeHuaiJiangMountainActivity;

public class HuaiJiangMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelHuaiJiangMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeHuaiJiangMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 56 in StylePageManager; a different value would make getInstant rebuild the
        // page on every style 56 request.
        return 56;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
