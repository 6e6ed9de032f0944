/*
 * A Scroller whose scrolls all last mDuration, which is 1000 ms unless setmDuration changes it.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的 Scroller，装进 ViewPager 后翻页动画都用 {@link #setmDuration(int)} 的时长。
 */
public class FixedSpeedScroller extends Scroller {
    private int mDuration = 1000;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int duration) {
        // The new value applies to scrolls started afterwards.
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Both overloads pass mDuration, so whichever one a caller uses, the requested length is
        // dropped.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
