package com.baidu.atomlibrary.customview.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scales pages down to the zoom-out factor as they leave the centre, around a pivot (px);
 * CENTER_DEFAULT pivots on the page's centre.
 */
public class UltraScaleTransformer implements ViewPager.PageTransformer {
    public static final int CENTER_DEFAULT = -1;
    private final float mScale;
    private final int mPivotX;
    private final int mPivotY;

    public UltraScaleTransformer(float scale, int pivotX, int pivotY) {
        mScale = scale;
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(mPivotX == CENTER_DEFAULT ? page.getWidth() / 2f : mPivotX);
        page.setPivotY(mPivotY == CENTER_DEFAULT ? page.getHeight() / 2f : mPivotY);
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
