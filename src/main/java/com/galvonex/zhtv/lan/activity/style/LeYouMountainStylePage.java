package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.home.TianDiMountainActivity;
import com.galvonex.zhtv.lan.activity.welcome.LeYouMountainWelcomeActivity;

/**
 * Style 66 page. The tree holds only its welcome screen; the home is the style 65 home, which
 * shows the welcome text in the language chosen here.
 */
public class LeYouMountainStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return TianDiMountainActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return LeYouMountainWelcomeActivity.class;
    }

    @Override
    public int getStyleId() {
        // Must match case 66 in StylePageManager.
        return 66;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }
}
