/*
 * Sets the first string, then fades the TextView from opaque to transparent and back without end,
 * 3 s each way. The text is swapped each time a fade-out completes.
 */
package com.galvonex.zhtv.lan.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 文本在两段内容之间淡入淡出轮换。
 */
public final class AnimationUtil {
    private static final long DURATION = 3000;

    private AnimationUtil() {
    }

    public static void initAlpAnimation(final TextView textView, final String first, final String second) {
        if (textView == null) {
            return;
        }
        // Clearing first stops an earlier rotation on the same view before a new listener takes
        // over.
        textView.clearAnimation();
        textView.setText(first);
        final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            // showFirst and repeats belong to this listener instance, so each call to
            // initAlpAnimation starts a fresh cycle.
            private boolean showFirst = true;
            private int repeats;

            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                // 反向重复：奇数次重复开始时文字已完全淡出，此时切换
                if (++repeats % 2 == 1) {
                    showFirst = !showFirst;
                    textView.setText(showFirst ? first : second);
                }
            }
        });
        textView.startAnimation(animation);
    }
}
