/*
 * Variant with only irregular slots: the multi-line layout hooks return 0 or null or do nothing,
 * so all menus are handled by the irregular slots of the parent class.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseIrregularMenuHomeActivity extends BaseIrregularAndMultiLineMenuHomeActivity {
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void updateCustomMenuItem(String name, Drawable icon, int dialogId, int pickMode) {
    }

    @Override
    protected View createMenuView(String name, int viewId, Drawable icon, int layoutInflatedId) {
        return null;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int layoutType) {
        return null;
    }
}
