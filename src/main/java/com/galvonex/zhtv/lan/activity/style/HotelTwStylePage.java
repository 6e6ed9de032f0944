/*
 * Binds style 52 to HotelTwActivity as its home screen, with no welcome screen and boot entry
 * supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelTwActivity;

public class HotelTwStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelTwActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must stay equal to case 52 in StylePageManager, which compares it to decide whether the
        // cached page can be reused.
        return 52;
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
