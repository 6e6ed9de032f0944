/*
 * Computes per-item offsets for a RecyclerView so the content gets padding on its outer edges and
 * spacing between neighbouring items, switching axis with the layout orientation. The setters only
 * store values and do not request a relayout themselves, and updateOrientation must be called
 * whenever the layout manager changes so the axis matches.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between items and padding around the content of an endless list.
 */
public class EndlessListStickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private boolean mStickyHeader;
    private int mItemSpacing;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mPaddingTop;
    private int mPaddingBottom;
    private int mExtraPaddingTop;
    private boolean mVertical = true;

    public void enableStickyHeader(boolean enable) {
        mStickyHeader = enable;
    }

    public boolean isStickyHeaderEnabled() {
        return mStickyHeader;
    }

    public void setItemSpacing(int spacing) {
        mItemSpacing = spacing;
    }

    public void setContentPaddingLeft(int padding) {
        mPaddingLeft = padding;
    }

    public void setContentPaddingRight(int padding) {
        mPaddingRight = padding;
    }

    public void setContentPaddingTop(int padding) {
        mPaddingTop = padding;
    }

    public void setContentPaddingBottom(int padding) {
        mPaddingBottom = padding;
    }

    public void setExtraPaddingTop(int padding) {
        mExtraPaddingTop = padding;
    }

    public void updateOrientation(RecyclerView.LayoutManager layoutManager) {
        // Anything that is not a LinearLayoutManager is treated as vertical; GridLayoutManager
        // extends LinearLayoutManager, so its orientation is checked too.
        mVertical = !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With a single item, position 0 is both first and last, so it gets the leading and
        // trailing padding at once.
        boolean first = position == 0;
        boolean last = position == count - 1;
        if (mVertical) {
            // Vertical example with paddingTop 16, extra 8 and spacing 10: item 0 sits 24 from the
            // top, every later item 10 below the one above, and only the last adds paddingBottom
            // under it.
            outRect.set(mPaddingLeft, first ? mPaddingTop + mExtraPaddingTop : mItemSpacing, mPaddingRight,
                    last ? mPaddingBottom : 0);
        } else {
            outRect.set(first ? mPaddingLeft : mItemSpacing, mPaddingTop + mExtraPaddingTop, last ? mPaddingRight : 0,
                    mPaddingBottom);
        }
    }
}
