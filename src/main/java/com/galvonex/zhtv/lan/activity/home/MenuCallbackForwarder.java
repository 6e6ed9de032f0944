/*
 * Adapts the menu-row callback interface to the home activity: clicks go unchanged to the
 * activity's onMenuItemClick, and focus changes go to MenuFocusHelper.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

public final class MenuCallbackForwarder implements MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
    public final FamilyDanXueMountainActivity activity;

    public MenuCallbackForwarder(FamilyDanXueMountainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMainMenuClick(IntroduceAndHomeBean.MenusBean menu,
                                      int menuIndex, int clickIndex, int lineNumber) {
        this.activity.onMenuItemClick(menu, menuIndex, clickIndex, lineNumber);
    }

    @Override
    public void onMenuFocusChange(View view, IntroduceAndHomeBean.MenusBean menu,
                                  boolean focus, int index, int lineNumber) {
        // Passes this forwarder itself as the callback argument, so the helper gets the same
        // object the menu rows call.
        MenuFocusHelper.handleMenuFocusChange(this, view, menu, focus, index, lineNumber);
    }
}
