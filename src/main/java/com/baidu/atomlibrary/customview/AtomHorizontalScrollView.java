/*
 * A horizontal scroll view that reports scrolling, over-scrolling and a derived scroll end to the
 * AtomScrollView listener types, and whose scrolling can be switched off. The scroll end is found
 * by polling: after the finger lifts, or when a scroll starts with no finger down, mScrollEndCheck
 * runs every 100 ms and compares scrollX with the value seen last time. When the value is
 * unchanged it fires onScrollEnd and resets the sentinel. mTouching stops the checks while a
 * finger is down.
 */
package com.baidu.atomlibrary.customview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The horizontal twin of AtomScrollView, reporting to the same listener types.
 */
public class AtomHorizontalScrollView extends HorizontalScrollView {
    private static final long SCROLL_END_CHECK_MS = 100;
    private AtomScrollView.OnScrollChanged mOnScrollChanged;
    private AtomScrollView.OnTouchListener mOnTouchListener;
    /**
     * -1 means no check chain is running; otherwise this is the scrollX recorded at the last
     * check.
     */
    private int mLastCheckedScrollX = -1;
    private boolean mTouching;
    private boolean mScrollEnable = true;

    private final Runnable mScrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (mTouching) return;
            // For example, one check records 240 and the next check 100 ms later still sees 240,
            // so the scroll has ended; if it sees 300 instead, it records 300 and checks again.
            if (getScrollX() == mLastCheckedScrollX) {
                mLastCheckedScrollX = -1;
                if (mOnScrollChanged != null) mOnScrollChanged.onScrollEnd();
            } else {
                mLastCheckedScrollX = getScrollX();
                postDelayed(this, SCROLL_END_CHECK_MS);
            }
        }
    };

    public AtomHorizontalScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangedListener(AtomScrollView.OnScrollChanged listener) {
        mOnScrollChanged = listener;
    }

    public void setOnTouchListener(AtomScrollView.OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) mOnScrollChanged.onScroll(l, t, oldl, oldt);
        // A chain starts only when none is running (the sentinel is negative), so the many scroll
        // events of a fling do not stack runnables.
        if (!mTouching && mLastCheckedScrollX < 0) {
            mLastCheckedScrollX = l;
            postDelayed(mScrollEndCheck, SCROLL_END_CHECK_MS);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mOnScrollChanged != null) mOnScrollChanged.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /** With scrolling off the view keeps its position and lets touches through. */
    public void setScrollEnable(boolean enable) {
        mScrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mScrollEnable) return false;
        if (mOnTouchListener != null) mOnTouchListener.onTouch(ev);
        int action = ev.getActionMasked();
        // Up, cancel and any other action except down and move end the touch, and that starts the
        // end check.
        mTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (!mTouching) {
            mLastCheckedScrollX = getScrollX();
            // The pending check is removed first so only one chain runs.
            removeCallbacks(mScrollEndCheck);
            postDelayed(mScrollEndCheck, SCROLL_END_CHECK_MS);
        }
        return super.onTouchEvent(ev);
    }
}
