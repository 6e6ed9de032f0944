/*
 * Shrinks gallery pages as they move off center. The centered page is full size, and neighbours
 * scale down to no less than 0.7.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleGallerTransformer implements ViewPager.PageTransformer {
    float MIN_SCALE = 0.7f;


    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Pages outside [-1, 1] stay at the minimum scale; pages in range shrink with their offset
        if (position < -1.0f || position > 1.0f) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else {
            if (position <= 1) {
                // Example: at position 0.2 the scale is 0.8, and at 0.5 it is 0.7, since 1 minus
                // 0.5 is raised to MIN_SCALE.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
