// Stand-in for gcssloop's PagerGridSnapHelper (com.gcssloop.widget, pager-layoutmanager; not
// served): a fling or scroll ends with a whole page of the PagerGridLayoutManager in view.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return new int[]{
                layoutManager.canScrollHorizontally() ? layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft() : 0,
                layoutManager.canScrollVertically() ? layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop() : 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        int pageStart = first / manager.getPageSize() * manager.getPageSize();
        View start = manager.findViewByPosition(pageStart);
        View next = manager.findViewByPosition(pageStart + manager.getPageSize());
        if (start == null) {
            return next;
        }
        if (next == null) {
            return start;
        }
        int startOffset = Math.abs(manager.canScrollHorizontally() ? manager.getDecoratedLeft(start) : manager.getDecoratedTop(start));
        int nextOffset = Math.abs(manager.canScrollHorizontally() ? manager.getDecoratedLeft(next) : manager.getDecoratedTop(next));
        return startOffset <= nextOffset ? start : next;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int page = first / manager.getPageSize();
        boolean forward = manager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        int target = (forward ? page + 1 : page) * manager.getPageSize();
        return Math.min(target, Math.max(0, manager.getItemCount() - 1));
    }
}
