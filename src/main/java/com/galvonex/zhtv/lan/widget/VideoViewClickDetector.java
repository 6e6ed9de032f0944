/*
 * Turns remote OK/ENTER key-ups and touch events into single and double clicks or taps for a video
 * view. Key-ups are paired through a main-thread Handler: the first one schedules a delayed single
 * click, and a second one before that click fires cancels it and reports a double click. Touches
 * go through a GestureDetector that forwards to the tap listener, and nothing is consumed while
 * the matching listener is unset.
 */
package com.galvonex.zhtv.lan.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 视频控件的单击/双击识别：遥控器确认键（click）与触摸（tap）。
 * A second OK press within the double-tap timeout is a double click; otherwise the single click is
 * reported once that timeout has passed.
 */
public class VideoViewClickDetector {
    public interface OnClick {
        void onSingleClick();

        void onDoubleClick();
    }

    public interface OnTap {
        void onSingleTap();

        void onDoubleTap();
    }

    /**
     * Bound to the main looper, so the delayed single click runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private OnClick mClickListener;
    private OnTap mTapListener;
    private boolean mSinglePending;
    /**
     * The pending flag is cleared before calling out, so a key-up during the callback starts a new
     * click instead of counting as a double.
     */
    private final Runnable mSingleClick = () -> {
        mSinglePending = false;
        if (mClickListener != null) {
            mClickListener.onSingleClick();
        }
    };

    public VideoViewClickDetector(View view) {
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event only when a tap listener exists is what lets the
                // detector see the rest of the gesture; returning false lets the touch fall
                // through.
                return mTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null) {
                    mTapListener.onSingleTap();
                }
                return mTapListener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mTapListener != null) {
                    mTapListener.onDoubleTap();
                }
                return mTapListener != null;
            }
        });
    }

    public void setClickListener(OnClick listener) {
        mClickListener = listener;
    }

    public void setTapListener(OnTap listener) {
        mTapListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits before the detector when no tap listener is set, so the detector then
        // receives no events.
        return mTapListener != null && mGestureDetector.onTouchEvent(event);
    }

    /** Returns true when the key was an OK/ENTER release taken as a click. */
    public boolean onKeyUp(int keyCode) {
        // Other keys, and every key while no click listener is set, are left to the caller by
        // returning false.
        if (mClickListener == null || (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // A second press within the timeout cancels the scheduled single click, so only
        // onDoubleClick is reported.
        if (mSinglePending) {
            mSinglePending = false;
            mHandler.removeCallbacks(mSingleClick);
            mClickListener.onDoubleClick();
        } else {
            mSinglePending = true;
            // Because of this delay, a single click is always reported one system double-tap
            // timeout after the release.
            mHandler.postDelayed(mSingleClick, ViewConfiguration.getDoubleTapTimeout());
        }
        return true;
    }
}
