/*
 * Binds style 39 to MilitaryAcademyActivity as home screen, with no welcome screen and boot entry
 * supported.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.MilitaryAcademyActivity;

public class MilitaryAcademyStylePage extends AbstractStylePage {
    @NonNull
    @Override
    public Class getHomePageClass() {
        return MilitaryAcademyActivity.class;
    }

    @Override
    public int getStyleId() {
        // Matches case 39 in StylePageManager so getInstant keeps this page cached.
        return 39;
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
