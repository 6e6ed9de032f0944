/*
 * Shows the call's remote video in a small floating window that can be dragged and that reopens
 * the call screen on a tap. The constructor builds the video view and the window parameters and
 * gives the view to the core. addToWindowManager shows the window and keeps the manager for drag
 * updates, removeFromWindowManager hides it, and destroy detaches the view from the core.
 */
package com.galvonex.zhtv.lan.voip.call.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.activity.CallActivity;

import org.linphone.core.Core;

/**
 * The remote video in a quarter-width floating window drawn on a TextureView. It can be dragged;
 * a tap brings back the call screen.
 */
public class LinphoneTextureViewOverlay extends RelativeLayout implements LinphoneOverlay {
    private static final int TAP_SLOP = 10;
    private final WindowManager.LayoutParams mParams;
    private final View mVideoView;
    private WindowManager mWindowManager;
    private float mDownX;
    private float mDownY;
    private int mStartX;
    private int mStartY;

    public LinphoneTextureViewOverlay(Context context) {
        super(context);
        // This runs inside the constructor before any subclass field is set, so an override may
        // use only its argument.
        mVideoView = createVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The window is a quarter of the screen width at 16:9, so a 1920-pixel-wide screen gives
        // 480 by 270.
        int width = metrics.widthPixels / 4;
        // The window is not focusable, so key presses keep going to the window below; from Android
        // O on it uses the overlay type, and before that the system alert type.
        mParams = new WindowManager.LayoutParams(width, width * 9 / 16,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner, which the drag
        // arithmetic relies on.
        mParams.gravity = Gravity.TOP | Gravity.START;
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.setNativeVideoWindowId(mVideoView);
        }
    }

    /** The view the remote video is drawn on. */
    protected View createVideoView(Context context) {
        return new TextureView(context);
    }

    @Override
    public WindowManager.LayoutParams getWindowManagerLayoutParams() {
        return mParams;
    }

    @Override
    public void addToWindowManager(WindowManager windowManager, WindowManager.LayoutParams params) {
        mWindowManager = windowManager;
        windowManager.addView(this, params);
    }

    @Override
    public void removeFromWindowManager(WindowManager windowManager) {
        // Removing an unattached view would throw, so the removal is skipped then; the stored
        // manager is dropped either way, which ends drag updates.
        if (isAttachedToWindow()) {
            windowManager.removeViewImmediate(this);
        }
        mWindowManager = null;
    }

    @Override
    public void destroy() {
        Core core = LinphoneManager.getCore();
        // The core's window is cleared only if it is still this view, so an overlay set since then
        // is left alone.
        if (core != null && core.getNativeVideoWindowId() == mVideoView) {
            core.setNativeVideoWindowId(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = mParams.x;
                mStartY = mParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The window moves by the offset from the press point: pressing at (500, 300) with
                // the window at (0, 0) and moving to (560, 340) puts it at (60, 40).
                mParams.x = mStartX + (int) (event.getRawX() - mDownX);
                mParams.y = mStartY + (int) (event.getRawY() - mDownY);
                if (mWindowManager != null) {
                    mWindowManager.updateViewLayout(this, mParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Under 10 pixels of travel on both axes counts as a tap, not a drag.
                if (Math.abs(event.getRawX() - mDownX) < TAP_SLOP && Math.abs(event.getRawY() - mDownY) < TAP_SLOP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Intent intent = new Intent(getContext(), CallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return true;
    }
}
