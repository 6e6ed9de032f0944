/*
 * Binds style 51 to HotelViennaV2Activity with boot entry supported, reusing the
 * WelcomeXierdunActivity welcome screen that style 33 also uses.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelViennaV2Activity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeXierdunActivity;

public class HotelViennaV2StylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelViennaV2Activity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeXierdunActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 51 in StylePageManager, which relies on it to recognise an already cached
        // page.
        return 51;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
