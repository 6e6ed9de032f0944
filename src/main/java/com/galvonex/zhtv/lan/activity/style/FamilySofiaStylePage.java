/*
 * Binds style id 42 to FamilySofiaActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilySofiaActivity;

public class FamilySofiaStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 42;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return FamilySofiaActivity.class;
    }

    /**
     * Null means launch opens FamilySofiaActivity directly and the first language is always set.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
