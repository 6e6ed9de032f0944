/*
 * Wraps a platform ScaleGestureDetector that reports back to this object, which forwards each
 * scale step to the listener set by setOnScaleListener. Callers feed touches through onTouchEvent
 * and read getScaleFactor inside the callback.
 */
package com.galvonex.zhtv.lan.voip.compatibility;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch detection for the video views: passes each scale step to a CompatibilityScaleGestureListener.
 */
public class CompatibilityScaleGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private ScaleGestureDetector mDetector;
    private CompatibilityScaleGestureListener mListener;

    public CompatibilityScaleGestureDetector(Context context) {
        mDetector = new ScaleGestureDetector(context, this);
    }

    public void setOnScaleListener(CompatibilityScaleGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector != null && mDetector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return mListener != null && mListener.onScale(this);
    }

    public float getScaleFactor() {
        return mDetector.getScaleFactor();
    }

    /**
     * After this, onTouchEvent returns false and no step is forwarded; getScaleFactor needs the
     * detector, so call it only before this.
     */
    public void destroy() {
        mListener = null;
        mDetector = null;
    }
}
