/*
 * ViewPager transformer that fades each page by its offset, cancels the horizontal slide and moves
 * the page vertically instead, so pages cross-fade along the vertical axis.
 */
package com.baidu.duer.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        // Pages at an offset of 1 or more either way stay fully transparent. Example: position
        // 0.25 gives alpha 0.75, and translationX of -0.25 times the width cancels the pager's own
        // shift.
        float alphaFactor = 0.0f;
        // [0, 1]
        if (0 <= position && position <= 1) {
            alphaFactor = 1 - position;
            // (-1, 0)
        } else if (-1 < position && position < 0) {
            alphaFactor = position + 1;
        }
        // 设置 alpha 变化，
        view.setAlpha(alphaFactor);
        // 设置 X 轴，对切换出来的页面进行补位，切换过程中对切换出去的页面进行补位
        view.setTranslationX(-position * view.getWidth());
        // Example: position 1 places the page one full height below, and -1 places it one height
        // above.
        view.setTranslationY(position * view.getHeight());
    }
}
