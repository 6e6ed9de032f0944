/*
 * Binds style id 8 to ClubDreamLikeActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.ClubDreamLikeActivity;

public class ClubDreamLikeStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 8;
    }

    /**
     * True lets launch return false when open_menu is set and the selected viewId isn't 107.
     */
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return ClubDreamLikeActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
