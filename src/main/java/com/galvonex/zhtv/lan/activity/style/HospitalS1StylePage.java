/*
 * Supplies fixed settings for style 22 through AbstractStylePage overrides: boot entry allowed,
 * HospitalStyle1Activity as the home page, and no welcome class.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HospitalStyle1Activity;

public class HospitalS1StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @Override
    public int getStyleId() {
        return 22;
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
        return HospitalStyle1Activity.class;
    }
}
