/*
 * Binds style id 32 to ConfinementCenterActivity, with WelcomeConfinementActivity as its welcome
 * page and boot entry enabled.
 */
package com.galvonex.zhtv.lan.activity.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.ConfinementCenterActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeConfinementActivity;

public class ConfinementCenterStylePage extends AbstractStylePage {
    @Override
    public int getStyleId() {
        return 32;
    }

    @Override
    public boolean isSupportBootEnter() {
        return true;
    }

    @NonNull
    @Override
    public Class getHomePageClass() {
        return ConfinementCenterActivity.class;
    }

    @Nullable
    @Override
    public Class getWelcomeClass() {
        return WelcomeConfinementActivity.class;
    }

    /**
     * The inherited count would be 2 because a welcome page exists. Returning 1 makes initLanguage
     * always set the first language.
     */
    @Override
    public int supportLanguageCount() {
        return 1;
    }
}
