/*
 * Full-page overlay that draws a frame image around the focused view. setFocusView works out the
 * frame from the positions of both views, the scale and the padding, then hands it to the bridge.
 * The bridge moves the frame through setFrameRect and scales the views, and onDraw paints the
 * image over the current rectangle.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 跟随焦点的焦点框：盖在页面上（与页面同大），在获得焦点的控件外画出焦点框图片。
 */
public class MainUpView extends View {
    private EffectNoDrawBridge mBridge = new EffectNoDrawBridge();
    private Drawable mUpRectDrawable;
    private int mPadding;
    private final Rect mFrameRect = new Rect();
    private final int[] mLocation = new int[2];
    private final int[] mFocusLocation = new int[2];

    public MainUpView(Context context) {
        super(context);
    }

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectBridge(EffectNoDrawBridge bridge) {
        mBridge = bridge;
    }

    public void setUpRectResource(int resId) {
        mUpRectDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** 焦点框比焦点控件向外多出的距离 */
    public void setDrawUpRectPadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    /** 焦点移到 focusView：焦点框移过去，focusView 放大到 scale，oldFocus 恢复 */
    public void setFocusView(View focusView, View oldFocus, float scale) {
        if (focusView == null) {
            // An empty rectangle hides the frame, since onDraw skips empty rectangles.
            setFrameRect(new Rect());
            return;
        }
        getLocationInWindow(mLocation);
        focusView.getLocationInWindow(mFocusLocation);
        // Both positions are taken in window coordinates and subtracted, which gives the focus
        // view's place inside this view.
        int left = mFocusLocation[0] - mLocation[0];
        int top = mFocusLocation[1] - mLocation[1];
        // 放大后的控件以中心为轴变大
        int dw = (int) (focusView.getWidth() * (scale - 1f) / 2f);
        int dh = (int) (focusView.getHeight() * (scale - 1f) / 2f);
        Rect target = new Rect(left - dw - mPadding, top - dh - mPadding,
                left + focusView.getWidth() + dw + mPadding, top + focusView.getHeight() + dh + mPadding);
        mBridge.onFocusView(this, focusView, oldFocus, scale, target);
    }

    Rect getFrameRect() {
        // This returns the live rectangle, not a copy, and setFrameRect copies into it.
        return mFrameRect;
    }

    void setFrameRect(Rect rect) {
        mFrameRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mUpRectDrawable != null && !mFrameRect.isEmpty()) {
            mUpRectDrawable.setBounds(mFrameRect);
            mUpRectDrawable.draw(canvas);
        }
    }
}
