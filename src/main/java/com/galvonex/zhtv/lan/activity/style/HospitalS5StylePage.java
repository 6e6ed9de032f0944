/*
 * Supplies fixed settings for style 50 through AbstractStylePage overrides: boot entry disabled,
 * no welcome class, and HospitalStyle5Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HospitalStyle5Activity;

public class HospitalS5StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        // Boot entry is off here, as it is for style 49.
        return false;
    }

    @Override
    public int getStyleId() {
        return 50;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return null;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HospitalStyle5Activity.class;
    }
}
