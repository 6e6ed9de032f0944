/*
 * Each time scrolling returns to idle, finds the child whose centre is nearest the RecyclerView's
 * centre and smooth-scrolls by the offset that centres it.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a banner stops scrolling, scrolls the item nearest the centre into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || newState != RecyclerView.SCROLL_STATE_IDLE) {
            // Any moving state clears mAutoSet, and an idle report that arrives while mAutoSet is
            // set is ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) mAutoSet = false;
            return;
        }
        if (mAutoSet) return;
        boolean horizontal = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        int center = horizontal ? recyclerView.getWidth() / 2 : recyclerView.getHeight() / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            // The strict comparison keeps the earlier child on a tie. Example: a centre of 540 and
            // child centres 200, 600 and 1000 give best 60, so the list scrolls 60 px.
            if (Math.abs(childCenter - center) < Math.abs(best)) best = childCenter - center;
        }
        // With no children, best stays at MAX_VALUE; a child that is already centred gives 0.
        // Neither case scrolls.
        if (best != Integer.MAX_VALUE && best != 0) {
            mAutoSet = true;
            if (horizontal) recyclerView.smoothScrollBy(best, 0);
            else recyclerView.smoothScrollBy(0, best);
        }
    }
}
