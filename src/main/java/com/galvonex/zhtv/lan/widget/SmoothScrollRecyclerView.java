/*
 * A RecyclerView that scrolls its content by 2 px every 16 ms after startScroll. When it can
 * scroll no further, it jumps back to the first item. The posted task reschedules itself while
 * mAutoScrolling is set; stopAutoScroll and detaching both clear the flag and remove the task.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动匀速向上滚动的列表（如房价表），滚到底后回到顶部继续。
 */
public class SmoothScrollRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;
    private boolean mAutoScrolling;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoScrolling) {
                return;
            }
            if (canScrollVertically(1)) {
                scrollBy(0, STEP_PX);
            } else {
                // At the bottom it jumps straight back to the top instead of scrolling back, so
                // the loop restarts; 2 px per 16 ms is about 125 px per second.
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public SmoothScrollRecyclerView(Context context) {
        super(context);
    }

    public SmoothScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        // Removing any queued task first keeps repeated calls from stacking several tasks, which
        // would multiply the speed.
        removeCallbacks(mScrollTask);
        mAutoScrolling = true;
        postDelayed(mScrollTask, FRAME_MS);
    }

    public void stopAutoScroll() {
        mAutoScrolling = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
