/*
 * Binds style id 16 to FamilyMinimalismActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilyMinimalismActivity;

public class FamilyMinimalismStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 16;
    }

    /**
     * True lets launch decline when open_menu is set and the selected viewId isn't 107.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyMinimalismActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
