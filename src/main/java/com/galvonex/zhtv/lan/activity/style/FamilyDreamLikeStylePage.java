/*
 * Binds style id 9 to FamilyDreamLikeActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilyDreamLikeActivity;

public class FamilyDreamLikeStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 9;
    }

    /**
     * True lets launch open nothing when open_menu is set and the selected viewId isn't 107.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilyDreamLikeActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
