/*
 * Reports style 72 with HotelFaJiuMountainActivity as its home page, a null welcome class and boot
 * entry enabled. All four answers are constants, so every instance behaves the same.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.HotelFaJiuMountainActivity;

/**
 * Style 72 page with no welcome screen.
 */
public class HotelFaJiuMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return HotelFaJiuMountainActivity.class;
    }

    /**
     * Null is a declared, legal answer here.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 72 in StylePageManager.
        return 72;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
