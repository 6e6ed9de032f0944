/*
 * Turns assistant-window key presses and dismiss requests into in-process broadcasts through
 * LocalBroadcastManager. Receivers registered in the same app can then react without holding a
 * reference to the window. Key events travel as an intent extra, while a dismissal is signalled by
 * the action alone.
 */
package com.baidu.duer.modules.assistant.keyevent;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WindowBroadcastDispatcher implements IWindowEventDispatcher {
    private Context mContext;

    public WindowBroadcastDispatcher(Context context) {
        mContext = context;
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        Intent windowEvent = new Intent();
        windowEvent.setAction("android.ui.action.ASSISTANT_WINDOW_KEYEVENT");
        // KeyEvent is Parcelable, so it can ride in the extra. Receivers read it back under this
        // same key.
        windowEvent.putExtra("extra_assistant_window_keyevent", event);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(windowEvent);
    }

    @Override
    public void dispatchDismiss() {
        Intent windowEvent = new Intent();
        windowEvent.setAction("android.ui.action.ASSISTANT_WINDOW_DISMISS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(windowEvent);
    }
}
