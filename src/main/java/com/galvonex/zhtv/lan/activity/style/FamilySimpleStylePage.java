/*
 * Binds style id 7 to FamilySimpleActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilySimpleActivity;

public class FamilySimpleStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 7;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilySimpleActivity.class;
    }

    /**
     * Null means launch goes straight to the home page and supports one language.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
