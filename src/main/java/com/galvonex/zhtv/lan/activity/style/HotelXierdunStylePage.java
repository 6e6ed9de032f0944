/*
 * Binds style 33 to HotelXierdunActivity and WelcomeXierdunActivity, with boot entry supported;
 * style 51 shares the same welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelXierdunActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeXierdunActivity;

public class HotelXierdunStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelXierdunActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeXierdunActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 33 in StylePageManager, which compares it to decide whether to reuse the
        // cached page.
        return 33;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
