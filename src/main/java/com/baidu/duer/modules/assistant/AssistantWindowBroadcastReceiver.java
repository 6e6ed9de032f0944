/*
 * Receives broadcasts about the assistant card window and forwards them to listeners the caller
 * sets. A dismiss broadcast calls the dismiss listener. A key event broadcast unpacks the KeyEvent
 * extra and passes it to the key event listener. Listeners are kept in plain fields, so each
 * setter replaces the previous listener and null stops delivery of that kind of event. Actions
 * other than the two constants are logged and dropped.
 */
package com.baidu.duer.modules.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 语音卡片悬浮窗消息的广播接收器.
 */
public class AssistantWindowBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = AssistantWindowBroadcastReceiver.class.getSimpleName();
    /**
     * 消失时的广播
     */
    public static final String ACTION_ASSISTANT_WINDOW_DISMISS = "android.ui.action.ASSISTANT_WINDOW_DISMISS";
    /**
     * 键盘事件的广播
     */
    public static final String ACTION_ASSISTANT_WINDOW_KEYEVENT = "android.ui.action.ASSISTANT_WINDOW_KEYEVENT";

    /**
     * bundle中KeyEvent的key
     */
    public static final String EXTRA_ASSISTANT_WINDOW_KEYEVENT = "extra_assistant_window_keyevent";

    private IWindowDismissListener mDismissCallback;

    private IWindowKeyEventListener mKeyEventCallback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Log.i(TAG, "AssistantWindowBroadcastReceiver, action:" + action);
        // Switching on a String needs a non-null action; each case is matched by equals against
        // one of the action constants.
        switch (action) {
            case ACTION_ASSISTANT_WINDOW_DISMISS:
                // With no dismiss listener registered the broadcast is only logged.
                if (mDismissCallback != null) {
                    mDismissCallback.onDismiss();
                }
                break;
            case ACTION_ASSISTANT_WINDOW_KEYEVENT:
                // The extra is read as a Parcelable and checked with instanceof, so a missing
                // extra or one of another type is skipped and no callback runs.
                Parcelable parcelableExtra = intent.getParcelableExtra(
                        EXTRA_ASSISTANT_WINDOW_KEYEVENT);
                if (parcelableExtra instanceof KeyEvent) {
                    KeyEvent keyEvent = (KeyEvent) parcelableExtra;
                    Log.i(TAG, "AssistantWindowBroadcastReceiver, KeyCode:"
                            + keyEvent.getKeyCode());
                    if (mKeyEventCallback != null) {
                        mKeyEventCallback.receiveKeyEvent(keyEvent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置消失的回调
     */
    public void setDismissListener(IWindowDismissListener dismissCallback) {
        mDismissCallback = dismissCallback;
    }

    /**
     * 设置键盘事件的回调
     */
    public void setKeyEventListener(IWindowKeyEventListener keyEventCallback) {
        mKeyEventCallback = keyEventCallback;
    }
}
