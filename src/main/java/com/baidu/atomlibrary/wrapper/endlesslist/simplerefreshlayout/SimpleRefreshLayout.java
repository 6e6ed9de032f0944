/*
 * Stacks visible children top to bottom in child order: setHeaderView inserts the header at index
 * 0, hidden until a pull, and setBottomView appends the footer, while the content gets whatever
 * height the other visible children leave. onInterceptTouchEvent records the down position and
 * claims downward drags once the content is scrolled to its top; onTouchEvent then drives the
 * header stages and fires onRefresh on release. Upward drags at the bottom fire onLoadMore without
 * claiming the gesture. Each request sets a busy flag that stays set until the host calls
 * onRefreshComplete or onLoadMoreComplete.
 */
package com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * One scrolling content view between an optional header and footer (each as tall as its content):
 * pulling down past the header's height at the top asks for a refresh, reaching the end of the
 * content asks for more; the footer shows "no more" when told.
 */
public class SimpleRefreshLayout extends ViewGroup {
    private final int mTouchSlop;
    private View mContent;
    private IHeaderWrapper mHeader;
    private IBottomWrapper mBottom;
    private OnSimpleRefreshListener mListener;
    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;
    private boolean mShowNoMore = false;
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private float mDownY;
    private float mPull;

    public SimpleRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addView(View child, int width, int height) {
        // Only the first child added through this width/height overload becomes the content;
        // header and footer go through the superclass overload directly, so they never take this
        // role.
        if (mContent == null) mContent = child;
        super.addView(child, new LayoutParams(width, height));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: height 1000 with a visible 80px footer and a hidden header leaves the content
        // exactly 920; if the others exceed the height, the content is clamped to 0.
        int free = height;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContent && child.getVisibility() != GONE) {
                // Header and footer get full width and no height limit, so they take their natural
                // height.
                child.measure(exactWidth, unspecified);
                free -= child.getMeasuredHeight();
            }
        }
        if (mContent != null) {
            mContent.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(0, free), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // GONE children take no space, so showing the header pushes the content and footer
            // down by its height.
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    public void setOnSimpleRefreshListener(OnSimpleRefreshListener listener) {
        mListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        mPullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    public void setHeaderView(IHeaderWrapper header) {
        if (mHeader != null) removeView(mHeader.getHeaderView());
        mHeader = header;
        View view = header.getHeaderView();
        // The header starts hidden and becomes visible only during a pull; a previous header view
        // is removed first.
        view.setVisibility(GONE);
        super.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBottomView(IBottomWrapper bottom) {
        if (mBottom != null) removeView(mBottom.getBottomView());
        mBottom = bottom;
        View view = bottom.getBottomView();
        // Reads the stored showNoMore flag, so a footer attached after showNoMore(true) still
        // appears.
        view.setVisibility(mShowNoMore ? VISIBLE : GONE);
        super.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showNoMore(boolean show) {
        mShowNoMore = show;
        if (mBottom != null) {
            mBottom.getBottomView().setVisibility(show ? VISIBLE : GONE);
            if (show) mBottom.showBottom();
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        // Hides the header and lets the next release past the threshold start a new refresh.
        if (mHeader != null) mHeader.getHeaderView().setVisibility(GONE);
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
    }

    public void release() {
        // After this, onTouchEvent declines every event and no callbacks fire, since header and
        // listener are gone.
        mListener = null;
        mHeader = null;
        mBottom = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mContent != null) {
            float dy = ev.getY() - mDownY;
            // Claims the gesture only for a downward drag beyond the touch slop while the content
            // cannot scroll further up; until then the content keeps receiving events.
            if (dy > mTouchSlop && mPullDownEnable && mHeader != null && !mContent.canScrollVertically(-1)) {
                return true;
            }
            // An upward drag at the bottom asks for more without intercepting, so the content
            // keeps handling the gesture.
            if (dy < -mTouchSlop && mPullUpEnable && !mContent.canScrollVertically(1)) {
                requestLoadMore();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeader == null) return false;
        View header = mHeader.getHeaderView();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Measured from the down position recorded in onInterceptTouchEvent, so the pull
            // includes the slop already travelled.
            mPull = ev.getY() - mDownY;
            header.setVisibility(VISIBLE);
            // On the very first pull the header has not been laid out yet, so its height is 0 and
            // the stage stays pullDown.
            if (mPull > header.getHeight() && header.getHeight() > 0) mHeader.pullDownReleasable();
            else mHeader.pullDown();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mHeader.pullDownRelease();
            // Example with a 120px header: releasing after a 150px pull starts a refresh and keeps
            // the header shown, while a 90px pull hides it. While a refresh is already running,
            // any release hides the header without calling onRefresh again.
            if (mPull > header.getHeight() && !mRefreshing) {
                mRefreshing = true;
                if (mListener != null) mListener.onRefresh();
            } else {
                header.setVisibility(GONE);
            }
        }
        return true;
    }

    private void requestLoadMore() {
        // Skipped while a load is pending or no listener is set; only onLoadMoreComplete clears
        // the flag.
        if (!mLoadingMore && mListener != null) {
            mLoadingMore = true;
            mListener.onLoadMore();
        }
    }

    public interface OnSimpleRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
