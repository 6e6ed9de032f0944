/*
 * Makes the focused child draw on top of its siblings. Each onDraw records the focused child's
 * index before drawing proceeds, and getChildDrawingOrder swaps that index with the last drawing
 * slot.
 */
package com.baidu.duer.modules.videolist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardRecyclerView extends RecyclerView {

    /**
     * Index among attached children, not adapter position; -1 when no child has focus.
     */
    private int mSelectedPosition = 0;

    public CardRecyclerView(Context context) {
        this(context, null);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // indexOfChild gives -1 when nothing is focused, so the natural order is kept.
        if (mSelectedPosition < 0) {
            return i;
        }
        // Example with 5 children and child 2 focused: slot 4 draws child 2 and slot 2 draws child
        // 4, so child 2 is painted last; the other slots are unchanged.
        if (i == childCount - 1) {
            return mSelectedPosition <= i ? mSelectedPosition : i;
        }
        if (i == mSelectedPosition) {
            return childCount - 1;
        }
        return i;
    }

    @Override
    public void onDraw(Canvas canvas) {
        View focusedChild = getFocusedChild();
        mSelectedPosition = indexOfChild(focusedChild);
        super.onDraw(canvas);
    }
}
