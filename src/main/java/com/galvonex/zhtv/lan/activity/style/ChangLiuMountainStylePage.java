/*
 * Binds style id 61 to ChangLiuMountainActivity, with WelcomeActivity as its welcome page and boot
 * entry enabled.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.hotel.ChangLiuMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeActivity;

public class ChangLiuMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return ChangLiuMountainActivity.class;
    }

    /**
     * A non-null class gives two languages and routes launch through WelcomeActivity unless
     * timeLiness is -1.
     */
    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeActivity.class;
    }

    @Override
    public int getStyleId() {
        return 61;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
