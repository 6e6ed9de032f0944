/*
 * A RecyclerView that draws its focused child last, so that card is painted over its neighbours.
 * onDraw records the focused child's index, and getChildDrawingOrder swaps that index with the
 * last drawing slot.
 */
package com.baidu.duer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card RecyclerView 卡片中使用的Recyclerview，主要用来处理焦点
 */
public class CardRecyclerView extends RecyclerView {

    private static final String TAG = "CardRecyclerView";

    private int mSelectedPosition = 0;

    public CardRecyclerView(Context context) {
        this(context, null);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, getChildDrawingOrder is never consulted and children draw in index order.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // indexOfChild returns -1 when no child has focus, and the natural order is kept.
        if (mSelectedPosition < 0) {
            return i;
        }

        int lastIndex = childCount - 1;

        if (i == lastIndex) {
            // Example with 5 children and the focused index 1: slot 4 draws child 1 and slot 1
            // draws child 4. A stale index above lastIndex leaves every slot unchanged.
            return mSelectedPosition <= i ? mSelectedPosition : i;
        }

        return i == mSelectedPosition ? lastIndex : i;
    }

    @Override
    public void onDraw(Canvas canvas) {
        View view = getFocusedChild();
        // View.draw calls onDraw before dispatchDraw draws the children, so the index is current
        // when the drawing order is asked for.
        mSelectedPosition = indexOfChild(view);

        super.onDraw(canvas);
    }
}
