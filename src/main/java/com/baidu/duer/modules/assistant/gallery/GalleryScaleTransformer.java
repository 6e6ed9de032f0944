/*
 * Scales ViewPager pages down as they move off centre, to 1 minus their distance from centre with
 * a floor of 0.7. Pages more than one page away stay at 0.7.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class GalleryScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Position 0.2 gives 0.8, and position 0.5 gives max(0.7, 0.5) = 0.7, so the floor
            // takes over from distance 0.3.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
