/*
 * Reports style 65 with TianDiMountainActivity as its home page and a null welcome class. Boot
 * entry is enabled, and every answer is a constant.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.TianDiMountainActivity;

/**
 * Style 65 page with no welcome screen.
 */
public class TianDiMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return TianDiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        // Must match case 65 in StylePageManager.
        return 65;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
