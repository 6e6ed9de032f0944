/*
 * Draws a drawable between adjacent RecyclerView items. getItemOffsets reserves a gap after each
 * item except the adapter's last one, and onDraw paints the drawable into that gap. The gap is the
 * drawable's intrinsic width for horizontal lists and its height otherwise. Any orientation value
 * other than LinearLayoutManager.HORIZONTAL is treated as vertical.
 */
package com.galvonex.zhtv.lan.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用 drawable 作为列表项之间的分隔线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Gap thickness. A missing drawable gives 0, and a drawable without an intrinsic size reports
     * -1, which both callers clamp to 0 with Math.max.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        return orientation == LinearLayoutManager.HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A negative position means the view has no adapter position, for example during removal.
        // The adapter's last item gets no gap, so the list has no trailing divider.
        if (adapter == null || position < 0 || position == adapter.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = Math.max(size(), 0);
        } else {
            outRect.bottom = Math.max(size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = Math.max(size(), 0);
        // Walks the attached children rather than adapter items and leaves out the last attached
        // child.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The divider starts just past the child's right margin and spans the child's
                // height. The vertical branch mirrors this below the bottom margin, across the
                // child's width.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, child.getTop(), left + size, child.getBottom());
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size);
            }
            divider.draw(c);
        }
    }
}
