/*
 * Opens the soft keyboard for an activity and guesses whether the keyboard is showing from how
 * much of the window is covered.
 */
package com.galvonex.zhtv.lan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘。
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view stands in; it is made focusable and given
            // focus, because the input method opens for a focused view.
            view = activity.getWindow().getDecorView();
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 内容区域被遮挡超过 200px 视为软键盘可见
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The visible frame shrinks when the keyboard covers the window. For example, a decor
        // bottom of 1920 and a visible bottom of 1100 differ by 820, which is more than 200, so
        // the keyboard counts as visible. The threshold is in raw pixels, not dp.
        return Math.abs(decorView.getBottom() - rect.bottom) > 200;
    }
}
