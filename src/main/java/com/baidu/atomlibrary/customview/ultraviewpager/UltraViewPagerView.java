/*
 * Wraps the given adapter in a LoopAdapter. While looping is on, the LoopAdapter reports
 * LOOP_FACTOR times the real page count and maps each position back with a modulo. The pager
 * starts in the middle of that range, so the user can swipe a long way in either direction.
 * setCurrentItem and getLogicalCurrentItemPosition translate between real page numbers and
 * positions in that range. onMeasure turns a content page size into equal padding so that the
 * neighbouring pages show at the sides. The touch overrides drop user swipes while interaction is
 * off.
 */
package com.baidu.atomlibrary.customview.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.atomlibrary.customview.ultraviewpager.transformer.UltraScaleTransformer;

import java.lang.reflect.Field;

/**
 * A ViewPager with looping (the adapter's pages are repeated so either end leads on), a scroll
 * duration, page sizes smaller than the pager, zoomed-out side pages, and a switch for user
 * swiping. Vertical mode is accepted and paged like horizontal.
 */
public class UltraViewPagerView extends ViewPager {
    /**
     * With 5 real pages a looping pager has 2000 positions and starts at 1000, which is logical
     * page 0. Reaching either end takes 200 full cycles of swiping.
     */
    private static final int LOOP_FACTOR = 400;
    private boolean mEnableLoop;
    private boolean mUserInteractionEnabled = true;
    private ScrollMode mScrollMode = ScrollMode.HORIZONTAL;
    private OnScrollChangedListener mOnScrollChangedListener;
    private int mContentPageWidth;
    private int mContentPageHeight;
    private LoopAdapter mLoopAdapter;

    public UltraViewPagerView(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The old wrapper's observer is unregistered, so the previous inner adapter no longer
        // pushes change notifications into this pager.
        if (mLoopAdapter != null) mLoopAdapter.mInner.unregisterDataSetObserver(mLoopAdapter.mObserver);
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(mLoopAdapter);
        // Only a looping, non-empty adapter is moved. The start position is a multiple of the real
        // count, so it maps to logical page 0.
        if (mLoopAdapter != null && mEnableLoop && adapter.getCount() > 0) {
            super.setCurrentItem(adapter.getCount() * (LOOP_FACTOR / 2), false);
        }
    }

    public void setEnableLoop(boolean loop) {
        if (mEnableLoop == loop) return;
        // The logical page is read before the flag flips, while getCurrentItem still matches the
        // old count.
        int logical = getLogicalCurrentItemPosition();
        mEnableLoop = loop;
        if (mLoopAdapter != null) {
            // Notifying first makes the pager pick up the new count before the item is set.
            // Turning looping on from logical page 2 of 5 moves to 1002; turning it off moves to
            // 2.
            mLoopAdapter.notifyDataSetChanged();
            setCurrentItem(loop ? mLoopAdapter.mInner.getCount() * (LOOP_FACTOR / 2) + logical : logical, false);
        }
    }

    public int getLogicalCurrentItemPosition() {
        int real = mLoopAdapter == null ? 0 : mLoopAdapter.mInner.getCount();
        // This is current % real. Without looping the current item is already below real, so it
        // comes back unchanged.
        return real == 0 ? 0 : getCurrentItem() % real;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int real = mLoopAdapter == null ? 0 : mLoopAdapter.mInner.getCount();
        // While looping, a real page number is moved into the cycle the pager is already in. At
        // 1003 with 5 pages, asking for 2 gives 1003 - 3 + 2 = 1002, so there is no long scroll
        // back. Items at or above the real count are taken as raw positions.
        if (mEnableLoop && real > 0 && item < real) {
            item = getCurrentItem() - getLogicalCurrentItemPosition() + item;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScrollMode(ScrollMode mode) {
        mScrollMode = mode;
    }

    public ScrollMode getScrollMode() {
        return mScrollMode;
    }

    /** Duration in ms of a page change. */
    public void setDuration(final int duration) {
        try {
            // Reflection replaces ViewPager's private scroller with one that ignores the duration
            // ViewPager asks for and uses the given one instead.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // ViewPager without the field: keep its own duration
        }
    }

    public void setZoomOut(float scale) {
        setZoomOut(scale, UltraScaleTransformer.CENTER_DEFAULT, UltraScaleTransformer.CENTER_DEFAULT);
    }

    public void setZoomOut(float scale, int pivotX, int pivotY) {
        setPageTransformer(false, new UltraScaleTransformer(scale, pivotX, pivotY));
    }

    public void setUserInteractionEnabled(boolean enabled) {
        mUserInteractionEnabled = enabled;
    }

    /** Width of one page in px; the rest of the pager shows the neighbours. */
    public void setContentPageWidth(int width) {
        mContentPageWidth = width;
        requestLayout();
    }

    public void setContentPageHeight(int height) {
        mContentPageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentPageWidth > 0 && mContentPageWidth < getMeasuredWidth()) {
            // A pager 1080 px wide with 800 px pages gets 140 px of padding on each side. Clipping
            // is turned off so the neighbouring pages draw into that padding.
            int side = (getMeasuredWidth() - mContentPageWidth) / 2;
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            setClipToPadding(false);
        }
        if (mContentPageHeight > 0 && mContentPageHeight < getMeasuredHeight()) {
            int side = (getMeasuredHeight() - mContentPageHeight) / 2;
            setPadding(getPaddingLeft(), side, getPaddingRight(), side);
            setClipToPadding(false);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled keeps the pager from taking over touches, so its children
        // still receive them.
        return mUserInteractionEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mUserInteractionEnabled && super.onTouchEvent(ev);
    }

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** Repeats the inner adapter's pages when looping. */
    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter mInner;
        /**
         * Forwards changes in the inner adapter as changes in the wrapper, so the pager recounts
         * its pages.
         */
        final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopAdapter(PagerAdapter inner) {
            mInner = inner;
            mInner.registerDataSetObserver(mObserver);
        }

        private int real(int position) {
            int count = mInner.getCount();
            // Maps a looped position to the inner adapter's page: position 1002 with 5 pages is
            // page 2. An empty inner adapter maps every position to 0.
            return count == 0 ? 0 : position % count;
        }

        @Override
        public int getCount() {
            int count = mInner.getCount();
            // Looping multiplies only a non-empty count. With looping off, the inner count is
            // passed through unchanged.
            return mEnableLoop && count > 0 ? count * LOOP_FACTOR : count;
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return mInner.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            return mInner.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(android.view.ViewGroup container, int position, Object object) {
            mInner.destroyItem(container, real(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mInner.getItemPosition(object);
        }

        @Override
        public void startUpdate(android.view.ViewGroup container) {
            mInner.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(android.view.ViewGroup container, int position, Object object) {
            mInner.setPrimaryItem(container, real(position), object);
        }

        @Override
        public void finishUpdate(android.view.ViewGroup container) {
            mInner.finishUpdate(container);
        }
    }
}
