/*
 * Binds style id 63 to FamilyDanXueMountainActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.FamilyDanXueMountainActivity;

public class FamilyDanXueStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyDanXueMountainActivity.class;
    }

    /**
     * With no welcome page, launch goes to the home page and initLanguage keeps the first
     * language.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public int getStyleId() {
        return 63;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
