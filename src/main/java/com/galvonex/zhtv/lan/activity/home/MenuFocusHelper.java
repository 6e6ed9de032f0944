/*
 * Holds a static entry point that MenuCallbackForwarder calls with itself and every focus-change
 * argument a menu row reports.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

public final class MenuFocusHelper {
    public static void handleMenuFocusChange(
            MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback callback,
            View view, IntroduceAndHomeBean.MenusBean menu,
            boolean focus, int index, int lineNumber) {
    }
}
