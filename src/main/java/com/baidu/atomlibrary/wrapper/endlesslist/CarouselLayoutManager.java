/*
 * Lays banner items out in a single non-reversed line. After every completed layout and every
 * scroll step, it hands each attached child to an optional PostLayoutListener that adjusts how the
 * child looks. The loop flag is only stored and read back.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner layout: items in one line, the post-layout listener shapes them by their distance from
 * the centre after every layout and scroll. Loop is kept for the scroll listener's use.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    private final boolean mLoop;
    private PostLayoutListener mPostLayoutListener;

    public CarouselLayoutManager(Context context, int orientation, boolean loop) {
        super(context, orientation, false);
        mLoop = loop;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        mPostLayoutListener = listener;
        // Setting a new listener requests a layout, so its transform is applied to the current
        // children at once.
        requestLayout();
    }

    private void applyPostLayout() {
        if (mPostLayoutListener == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            mPostLayoutListener.transformChild(getChildAt(i), this);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The listener runs after the superclass method, so it sees the children's final
        // positions.
        super.onLayoutCompleted(state);
        applyPostLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The transform runs after the scroll, so children are reshaped at their new positions,
        // and the scrolled distance is returned unchanged.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyPostLayout();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applyPostLayout();
        return scrolled;
    }

    public interface PostLayoutListener {
        void transformChild(android.view.View child, CarouselLayoutManager layoutManager);
    }
}
