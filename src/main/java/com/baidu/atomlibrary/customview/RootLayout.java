package com.baidu.atomlibrary.customview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The AtomLayout at the top of a page. Every touch is first reported to the force-touch listener
 * (the page's gesture handling) and then dispatched as usual.
 */
public class RootLayout extends AtomLayout {
    private OnForceTouchListener mOnForceTouchListener;

    public RootLayout(Context context) {
        super(context);
    }

    public void setOnForceTouchListener(OnForceTouchListener listener) {
        mOnForceTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnForceTouchListener != null) {
            mOnForceTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnForceTouchListener {
        void onTouch(MotionEvent event);
    }
}
