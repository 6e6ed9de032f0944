/*
 * Scroller that replaces every caller's duration with its own fixed mDuration. A ViewPager using
 * it therefore pages at one set speed, whatever duration the pager asks for.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class GalleryScroller extends Scroller {

    /**
     * 1000 ms unless the three-argument constructor sets another value.
     */
    private int mDuration = 1000;

    public GalleryScroller(Context context) {
        super(context);
    }

    public GalleryScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public GalleryScroller(Context context, Interpolator interpolator, int duration) {
        this(context, interpolator);
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
