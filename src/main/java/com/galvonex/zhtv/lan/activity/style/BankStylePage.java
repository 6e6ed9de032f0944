/*
 * Binds style id 43 to BankHomeActivity, with boot entry enabled and no welcome page, inheriting
 * all navigation.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.BankHomeActivity;

public class BankStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 43;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return BankHomeActivity.class;
    }

    /**
     * Null sends launcher2HomePage straight to the home page and gives one language.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
