/*
 * Supplies fixed settings for style 17 through AbstractStylePage overrides: boot entry allowed,
 * FamilyYueActivity as the home page, and no welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.FamilyYueActivity;

public class FamilyYueStylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 17;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        // The Nullable annotation on this method allows null.
        return null;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return FamilyYueActivity.class;
    }
}
