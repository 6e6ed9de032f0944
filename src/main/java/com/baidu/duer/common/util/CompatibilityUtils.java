/*
 * Null-tolerant attachment check: a null view reports false instead of throwing.
 */
package com.baidu.duer.common.util;

import android.view.View;

/**
 * 各系统版本上行为一致的 View 判断
 */
public final class CompatibilityUtils {

    private CompatibilityUtils() {
    }

    /**
     * View 是否已挂在窗口上
     */
    public static boolean isNiceAttachedToWindow(View view) {
        return view != null && view.isAttachedToWindow();
    }
}
