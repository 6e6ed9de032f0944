/*
 * Scales each child by how far its centre is from the layout centre along the scroll axis. The
 * distance is measured in child sizes and capped at one.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales banner items down with their distance from the centre (to 80% one item width away).
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformChild(View child, CarouselLayoutManager layoutManager) {
        boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
        float center = horizontal ? layoutManager.getWidth() / 2f : layoutManager.getHeight() / 2f;
        float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        float size = horizontal ? child.getWidth() : child.getHeight();
        // Example: a layout width of 1000 and a child 400 wide centred at 700 give distance 0.5
        // and scale 0.9. A child of zero size keeps scale 1.
        float distance = size <= 0 ? 0 : Math.min(1f, Math.abs(childCenter - center) / size);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
