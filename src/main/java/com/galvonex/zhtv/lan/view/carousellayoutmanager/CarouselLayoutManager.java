/*
 * Lays out a RecyclerView's items in one row or column through LinearLayoutManager, then restyles
 * the attached children after every layout pass and every scroll step. Each child's distance from
 * the list's middle, in multiples of its own size, goes to the optional PostLayoutListener.
 * CenterScrollListener and DefaultChildSelectionListener rely on findCenterView,
 * getCenterItemPosition and offsetToCenter to snap and to handle taps.
 */
package com.galvonex.zhtv.lan.view.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 旋转木马式列表布局：子项排成一行（0 水平，1 竖直），每次布局和滚动后把每个子项离中心的距离
 * （以子项个数计）交给 PostLayoutListener 做缩放等效果；中心的子项是当前项。
 * 不支持首尾相接（circleLayout 为 true 时也按普通列表排）。
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    private PostLayoutListener mPostLayoutListener;
    private int mMaxVisibleItems = 2;

    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        // Any orientation other than VERTICAL becomes HORIZONTAL, and items are never laid out in
        // reverse.
        super(null, orientation == VERTICAL ? VERTICAL : HORIZONTAL, false);
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        // The relayout runs onLayoutChildren, so the new listener styles the visible children at
        // once.
        requestLayout();
    }

    /** 中心两侧各可见的子项数 */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public int getMaxVisibleItems() {
        return mMaxVisibleItems;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Children are transformed after the superclass has moved them, so distances reflect the
        // new positions; the consumed amount is returned unchanged.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    /** 子项中心到列表中心的距离（像素，正数在中心之后） */
    int offsetToCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            // Decorated edges include item decorations but not view scaling; e.g. a width of 1000
            // and a child spanning 600 to 800 give 700 - 500 = 200.
            return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - getWidth() / 2;
        }
        return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - getHeight() / 2;
    }

    /** 离中心最近的子项，没有子项时为 null */
    public View findCenterView() {
        View center = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(offsetToCenter(child));
            // Strict less-than keeps the earlier child when two are equally close.
            if (distance < best) {
                best = distance;
                center = child;
            }
        }
        return center;
    }

    public int getCenterItemPosition() {
        View center = findCenterView();
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    private void transformChildren() {
        if (mPostLayoutListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            // The size is the unscaled layout width or height, so earlier scaling doesn't feed
            // back; offset 200 on a 200-wide child gives 1.0, and offset -300 gives -1.5. A
            // zero-size child gets 0 instead of an infinite or NaN ratio.
            float diff = size == 0 ? 0 : offsetToCenter(child) / (float) size;
            mPostLayoutListener.transformChild(child, diff, getOrientation());
        }
    }
}
