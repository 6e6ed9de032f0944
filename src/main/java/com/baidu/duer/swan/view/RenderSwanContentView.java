/*
 * FrameLayout that notifies an optional DispatchEventListener whenever a touch gesture begins
 * inside it, then dispatches the event normally. The listener can react to touches but cannot
 * consume or change them.
 */
package com.baidu.duer.swan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RenderSwanContentView extends FrameLayout {
    public RenderSwanContentView(@NonNull Context context) {
        super(context);
    }

    public RenderSwanContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    DispatchEventListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN, the first event of a gesture, triggers the listener; move and up
        // events pass through silently.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onDispatchActionDown();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface DispatchEventListener {
        void onDispatchActionDown();
    }

    public void setDispatchEventListener(DispatchEventListener listener) {
        this.listener = listener;
    }
}
