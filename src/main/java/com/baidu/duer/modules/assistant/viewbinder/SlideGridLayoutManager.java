/*
 * Grid layout manager whose programmatic smooth scroll ends with the target item aligned to the
 * start edge instead of the nearest edge. Each smoothScrollToPosition call builds a new inner
 * scroller. That scroller takes its direction from the enclosing manager and forces start snapping
 * on both axes.
 */
package com.baidu.duer.modules.assistant.viewbinder;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlideGridLayoutManager extends GridLayoutManager {

    public SlideGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller topSnappedSmoothScroller =
                new TopSnappedSmoothScroller(rv.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The enclosing grid manager knows its orientation and the current first position, so
            // it supplies the direction toward the target.
            return SlideGridLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START puts the target's leading edge at the list's leading edge, even when
            // the scroll moves backward.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
