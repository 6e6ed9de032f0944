/*
 * Binds style 34 to PrisonActivity as home screen, with no welcome screen and boot entry
 * supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.PrisonActivity;

public class PrisonStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return PrisonActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 34 in StylePageManager, which compares it against requested styles.
        return 34;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }


}
