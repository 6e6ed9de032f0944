/*
 * Binds style 58 to FamilyKunLunMountainActivity as home screen, with no welcome screen and boot
 * entry supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.FamilyKunLunMountainActivity;

public class KunLunMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyKunLunMountainActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 58 in StylePageManager, keeping the cached page reusable.
        return 58;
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
