/*
 * Once a drag or fling comes to rest, smooth-scrolls the carousel so that its closest child sits
 * exactly in the middle.
 */
package com.galvonex.zhtv.lan.view.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动停下后把离中心最近的子项滚到正中。
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True means no movement is waiting for a snap. It starts true, so an idle report before any
     * movement does nothing, and it is set true again after each snap.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAutoSet) {
            CarouselLayoutManager manager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            View center = manager.findCenterView();
            if (center != null) {
                int offset = manager.offsetToCenter(center);
                // A positive offset scrolls forward, which brings a child lying after the middle
                // back to it.
                if (manager.canScrollHorizontally()) {
                    recyclerView.smoothScrollBy(offset, 0);
                } else {
                    recyclerView.smoothScrollBy(0, offset);
                }
            }
            mAutoSet = true;
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mAutoSet = false;
        }
    }
}
