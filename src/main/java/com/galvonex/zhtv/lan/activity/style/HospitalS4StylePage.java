/*
 * Supplies fixed settings for style 49 through AbstractStylePage overrides: boot entry disabled,
 * HospitalGuideActivity as the welcome class and HospitalStyle4Activity as the home page.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.HospitalGuideActivity;
import com.galvonex.zhtv.lan.activity.HospitalStyle4Activity;

public class HospitalS4StylePage extends AbstractStylePage {
    @Override
    public boolean isSupportBootEnter() {
        // False here, as for style 50, while styles 22, 23 and 31 return true.
        return false;
    }

    @Override
    public int getStyleId() {
        return 49;
    }

    @Override
    @Nullable
    public Class getWelcomeClass() {
        return HospitalGuideActivity.class;
    }

    @Override
    @NonNull
    public Class getHomePageClass() {
        return HospitalStyle4Activity.class;
    }
}
