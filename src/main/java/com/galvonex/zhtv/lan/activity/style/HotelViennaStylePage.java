/*
 * Binds style 29 to HotelViennaActivity and WelcomeActivity5, supports boot entry, and overrides
 * the language count to 2.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HotelViennaActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity5;

public class HotelViennaStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelViennaActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeActivity5.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 29 in StylePageManager so getInstant keeps this page cached for repeated
        // style 29 requests.
        return 29;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int supportLanguageCount() {
        return 2;
    }
}
