/*
 * Moves the MainUpView focus frame: the old focus scales back to 1, the new focus scales to the
 * given factor, and the frame slides from where it is to the target in 200 ms.
 */
package com.galvonex.zhtv.lan.widget;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * MainUpView 的移动效果：焦点框从旧位置平滑移到新焦点控件上，并按比例缩放焦点控件
 * （旧焦点控件恢复原大小）；焦点框之外不画任何效果。
 */
public class EffectNoDrawBridge {
    private static final long DURATION_MS = 200;
    private final Rect mFrom = new Rect();
    private ValueAnimator mAnimator;

    /** Moves view's frame to target and scales the focused views; target is in view's coordinates. */
    void onFocusView(final MainUpView view, View focus, View oldFocus, float scale, Rect target) {
        if (oldFocus != null) {
            oldFocus.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
        }
        if (focus != null) {
            focus.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start();
        }
        if (mAnimator != null) {
            // A move that is still running is stopped first, so two animators never both set the
            // frame.
            mAnimator.cancel();
        }
        Rect current = view.getFrameRect();
        // An empty frame means nothing has been framed yet, so the frame jumps straight to the
        // target.
        if (current.isEmpty()) {
            view.setFrameRect(target);
            return;
        }
        // The rectangle is copied because getFrameRect returns the live rectangle that each update
        // overwrites; halfway through a move from left 0 to 100, the frame's left is 50.
        mFrom.set(current);
        final Rect to = new Rect(target);
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        mAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            view.setFrameRect(new Rect(
                    (int) (mFrom.left + (to.left - mFrom.left) * f),
                    (int) (mFrom.top + (to.top - mFrom.top) * f),
                    (int) (mFrom.right + (to.right - mFrom.right) * f),
                    (int) (mFrom.bottom + (to.bottom - mFrom.bottom) * f)));
        });
        mAnimator.start();
    }
}
