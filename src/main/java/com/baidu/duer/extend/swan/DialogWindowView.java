/*
 * Hosts dialog content in a centered overlay window that AssistantWindowManager shows and hides
 * under one fixed tag. Showing registers a home-key callback once, and dismissing unregisters it.
 * A home event, or releasing the back key inside the content, calls SwanDialog.forceDismissDialog.
 * Callers fill the FrameLayout returned by getDialogContentView and clear it with
 * resetContentView.
 */
package com.baidu.duer.extend.swan;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.framework.ui.receiver.AssistantHomeReceiver;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;

public class DialogWindowView {

    private static final String TAG = "SwanDialog";

    private static final String TAG_VIEW = "DialogWindowView";

    /**
     * Non-null only between the first showSwanDialog and the next dismissDialog; being non-null
     * means the callback is registered.
     */
    @Nullable
    private Runnable homeEventRunnable = null;

    @NonNull
    private final FrameLayout dialogContentView;
    /**
     * FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
     * FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as ACTION_OUTSIDE.
     */
    private static AssistantWindowState.Params windowParams() {
        AssistantWindowState.Params params = new AssistantWindowState.Params();
        params.setGravity(Gravity.CENTER);
        int f = 0;
        f |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        f |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.setFlag(f);
        params.setFormat(PixelFormat.RGBA_8888);
        return params;
    }

    /**
     * 重置布局
     */
    public void resetContentView() {
        dialogContentView.removeAllViews();
    }

    /**
     * 显示对话框
     */
    public void showSwanDialog() {
        final boolean isShown = dialogContentView.isShown();
        Log.d(TAG, "showSwanDialog: isShown=" + isShown);
        // Returning early while the content is on screen avoids a second showWindow for the same
        // tag.
        if (isShown) {
            return;
        }
        // The null check keeps the home callback registered at most once, even across repeated
        // shows without a dismiss.
        if (homeEventRunnable == null) {
            homeEventRunnable = () -> {
                Log.d(TAG, "receive home key");
                SwanDialog.forceDismissDialog();
            };
            AssistantHomeReceiver.get().registerHomeEvent(homeEventRunnable);
        }
        AssistantWindowState properties = new AssistantWindowState(
                dialogContentView,
                windowParams(),
                true);

        AssistantWindowManager.INSTANCE.showWindow(TAG_VIEW, properties);
    }

    /**
     * 隐藏对话框
     */
    public void dismissDialog() {
        Log.d(TAG, "dismissDialog: ");
        if (homeEventRunnable != null) {
            AssistantHomeReceiver.get().unregisterHomeEvent(homeEventRunnable);
            homeEventRunnable = null;
        }
        // Uses the same tag as showWindow, so this hides the window that showSwanDialog opened.
        AssistantWindowManager.INSTANCE.hideWindow(TAG_VIEW, false);
    }

    @NonNull
    public FrameLayout getDialogContentView() {
        return dialogContentView;
    }

    public DialogWindowView(@NonNull Context context) {
        dialogContentView = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only the back-key release is consumed, so the dialog closes once per press;
                // ACTION_DOWN still goes to the default dispatch.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.d(TAG, "dispatch back up");
                    SwanDialog.forceDismissDialog();
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME
                           && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.d(TAG, "dispatch home up");
                }
                return super.dispatchKeyEvent(event);
            }
        };
    }
}
