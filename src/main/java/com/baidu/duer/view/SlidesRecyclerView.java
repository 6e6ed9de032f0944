/*
 * RecyclerView whose children never receive left or right D-pad keys. While the owner's scrolling
 * flag is true, those keys are reported as handled and consumed. While it is false, they are
 * reported as unhandled so ancestors can act on them. All other keys follow normal RecyclerView
 * dispatch.
 */
package com.baidu.duer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 主要解决左右滑动焦点问题
 */
public class SlidesRecyclerView extends RecyclerView {

    private static final String TAG = SlidesRecyclerView.class.getSimpleName();

    //根据具体的业务情况，控制左右焦点点击事件
    private boolean isScrolling = false;

    SlidesRecyclerView(Context context) {
        super(context);
    }

    public SlidesRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidesRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean disableKeyEvent(){
        return isScrolling;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Logs every key event that reaches this view, not only left and right.
        Log.d(TAG, "onKeyDown keyCode =" + keyCode + "event = " + event.toString());
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // super is skipped in both cases, so left and right keys never move focus between
                // items inside this view.
                return disableKeyEvent();
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

}
