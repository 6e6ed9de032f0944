/*
 * Shrinks carousel children in both axes according to the distance the layout manager reports.
 */
package com.galvonex.zhtv.lan.view.carousellayoutmanager;

import android.view.View;

/**
 * 中心子项原大小，离中心越远越小（每远一项缩小 30%，最小一半）。
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        // E.g. a diff of ±1 gives 0.7; a diff of 2 gives 0.4, which is raised to 0.5.
        float scale = Math.max(0.5f, 1f - Math.abs(itemPositionToCenterDiff) * 0.3f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
