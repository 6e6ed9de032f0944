/*
 * Binds style id 1 to Family3ScreenActivity, with boot entry enabled and no welcome page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.Family3ScreenActivity;

public class Family3ScreenStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 1;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return Family3ScreenActivity.class;
    }

    /**
     * Null means launch opens the home page directly and only one language is supported.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }
}
