/*
 * Binds style id 15 to FamilyEnjoyActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilyEnjoyActivity;

public class FamilyEnjoyStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 15;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyEnjoyActivity.class;
    }

    /**
     * Null means the inherited launch opens the home page directly and supports one language.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
