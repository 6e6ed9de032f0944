/*
 * Binds style id 47 to FamilyGuiActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilyGuiActivity;

public class FamilyGuiStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 47;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyGuiActivity.class;
    }

    /**
     * Null means launch opens FamilyGuiActivity directly and the first language is always set.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
