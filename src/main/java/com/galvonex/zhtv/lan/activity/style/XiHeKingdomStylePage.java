/*
 * Binds style 57 to HotelXiHeKingdomActivity as home screen, with no welcome screen and boot entry
 * supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelXiHeKingdomActivity;

public class XiHeKingdomStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelXiHeKingdomActivity.class;
    }


    @Override
    public int getStyleId() {
        // Matches case 57 in StylePageManager so getInstant reuses the cached page.
        return 57;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
