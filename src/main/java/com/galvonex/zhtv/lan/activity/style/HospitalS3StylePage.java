/*
 * Supplies fixed settings for style 31 through AbstractStylePage overrides: boot entry allowed,
 * HospitalStyle3Activity as the home page, and no welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HospitalStyle3Activity;

public class HospitalS3StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 31;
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
        return HospitalStyle3Activity.class;
    }
}
