/*
 * A bottom popup with a seek bar and position and duration labels for on-demand playback. show()
 * places it at the bottom of the activity window and starts a task on the supplied Handler. That
 * task refreshes the bar every 500 ms from whichever of the three players is visible, and it stops
 * once the popup is no longer showing. setDraggingSeekBar moves only the bar and shows the target
 * time, and refreshes stay paused until show() is called again.
 */
package com.galvonex.zhtv.lan.widget.player;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvonex.zhtv.lan.databinding.VodSeekLayoutBinding;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.Locale;

/**
 * 点播播放时底部的进度条：显示时每半秒读取正在显示的播放器的进度和总时长；
 * 拖动（手势快进快退）时只移动进度条并提示目标时间，由页面在松手时跳转，再调 show() 结束拖动。
 */
public class VodCtrBot extends PopupWindow {
    private static final long UPDATE_MS = 500;
    private final Activity mActivity;
    private final HomeVideoView mVideoView;
    private final VLCVideoView mVlcVideoView;
    private final IjkVideoView mIjkVideoView;
    private final Handler mHandler;
    private final VodSeekLayoutBinding mBinding;
    private boolean mDragging;
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once the popup is not showing, so no loop is left
            // behind.
            if (isShowing()) {
                // During a drag the refresh is skipped, so the player's position does not
                // overwrite the bar being moved, but the loop keeps running.
                if (!mDragging) {
                    updateProgress();
                }
                mHandler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    public VodCtrBot(Activity activity, HomeVideoView videoView, VLCVideoView vlcVideoView,
                     IjkVideoView ijkVideoView, Handler handler) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        mVideoView = videoView;
        mVlcVideoView = vlcVideoView;
        mIjkVideoView = ijkVideoView;
        mHandler = handler;
        mBinding = VodSeekLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Because the popup is not focusable, remote key events keep going to the activity instead
        // of this popup.
        setFocusable(false);
    }

    public void show() {
        // Calling show() is also how a drag ends: the dragging flag and the target-time hint are
        // reset here.
        mDragging = false;
        mBinding.playBottomTipTime.setVisibility(View.GONE);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        updateProgress();
        // Removing any queued update first keeps repeated show() calls from running several update
        // loops on the shared handler.
        mHandler.removeCallbacks(mUpdate);
        mHandler.postDelayed(mUpdate, UPDATE_MS);
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mUpdate);
        super.dismiss();
    }

    /** 进度条按拖动距离（毫秒）移动，并提示将要跳到的时间 */
    public void setDraggingSeekBar(int delta) {
        mDragging = true;
        int max = mBinding.vodSeekNewSeekbar.getMax();
        // The delta is in milliseconds, because max is the duration in ms. For example, progress
        // 5000 with delta -8000 clamps to 0, and a target past max clamps to max.
        int target = Math.max(0, Math.min(max, mBinding.vodSeekNewSeekbar.getProgress() + delta));
        mBinding.vodSeekNewSeekbar.setProgress(target);
        mBinding.playBottomTipTime.setText(formatTime(target));
        mBinding.playBottomTipTime.setVisibility(View.VISIBLE);
    }

    private void updateProgress() {
        long position;
        long duration;
        // Visibility decides the source: HomeVideoView first, then VLC, and otherwise the Ijk
        // view, even if it is hidden.
        if (mVideoView.getVisibility() == View.VISIBLE) {
            position = mVideoView.getCurrentPosition();
            duration = mVideoView.getDuration();
        } else if (mVlcVideoView.getVisibility() == View.VISIBLE) {
            position = mVlcVideoView.getCurrentPosition();
            duration = mVlcVideoView.getDuration();
        } else {
            position = mIjkVideoView.getCurrentPosition();
            duration = mIjkVideoView.getDuration();
        }
        // The Ijk view reports -1 before it is prepared; clamping to 0 keeps the bar's max
        // non-negative.
        duration = Math.max(0, duration);
        mBinding.vodSeekNewSeekbar.setMax((int) duration);
        // Progress is capped at the duration. The int casts hold for lengths under about 24 days
        // in milliseconds.
        mBinding.vodSeekNewSeekbar.setProgress((int) Math.min(position, duration));
        mBinding.vodSeekNewCurr.setText(formatTime(position));
        mBinding.vodSeekNewDura.setText(formatTime(duration));
    }

    private static String formatTime(long ms) {
        // Negative input shows as 00:00. 3725000 ms is 3725 s and prints 01:02:05, while 125000 ms
        // prints 02:05 with no hour field.
        long seconds = Math.max(0, ms) / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
