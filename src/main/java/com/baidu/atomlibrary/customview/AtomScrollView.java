/*
 * A vertical scroll view that passes scroll and over-scroll events to one listener, and derives a
 * scroll-end event by polling scrollY every 100 ms once no finger is down. The polling chain
 * starts from onScrollChanged or from a finger lifting, and stops when two checks in a row see the
 * same position. Touch events go to the touch listener before scrolling handles them.
 * setScrollEnable(false) turns off both intercepting and handling touches.
 */
package com.baidu.atomlibrary.customview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical ScrollView that reports scrolling, its end (no change for one check interval after
 * the finger is up) and over-scrolling, and hands every touch to its touch listener first.
 */
public class AtomScrollView extends ScrollView {
    private static final long SCROLL_END_CHECK_MS = 100;
    private OnScrollChanged mOnScrollChanged;
    private OnTouchListener mOnTouchListener;
    /**
     * -1 is the idle sentinel; a non-negative value is the scrollY recorded by the last check and
     * means a check is pending.
     */
    private int mLastCheckedScrollY = -1;
    private boolean mTouching;
    private boolean mScrollEnable = true;

    private final Runnable mScrollEndCheck = new Runnable() {
        @Override
        public void run() {
            // A finger has gone down since this check was posted, so the chain stops here; lifting
            // the finger starts a new one.
            if (mTouching) return;
            // For example, a check records 500, a fling moves on to 620, so the next check records
            // 620 and posts again; when two checks both see 620, onScrollEnd fires once and the
            // sentinel goes back to -1.
            if (getScrollY() == mLastCheckedScrollY) {
                mLastCheckedScrollY = -1;
                if (mOnScrollChanged != null) mOnScrollChanged.onScrollEnd();
            } else {
                mLastCheckedScrollY = getScrollY();
                postDelayed(this, SCROLL_END_CHECK_MS);
            }
        }
    };

    public AtomScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangedLisenter(OnScrollChanged listener) {
        mOnScrollChanged = listener;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) mOnScrollChanged.onScroll(l, t, oldl, oldt);
        // Programmatic scrolls and flings start the chain here; while touching, the chain starts
        // on finger-up instead.
        if (!mTouching && mLastCheckedScrollY < 0) {
            mLastCheckedScrollY = t;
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
        // Returning false leaves the event unconsumed, so it goes back to the parents.
        if (!mScrollEnable) return false;
        if (mOnTouchListener != null) mOnTouchListener.onTouch(ev);
        int action = ev.getActionMasked();
        // Only down and move count as touching; up and cancel clear the flag.
        mTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (!mTouching) {
            mLastCheckedScrollY = getScrollY();
            // Restarts the check from the position at lift-off; removing the earlier one first
            // keeps a single chain.
            removeCallbacks(mScrollEndCheck);
            postDelayed(mScrollEndCheck, SCROLL_END_CHECK_MS);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);

        void onScrollEnd();

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent event);
    }
}
