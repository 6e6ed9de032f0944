/*
 * Plays one video whose URL arrives in the launching intent, choosing between an IJK-based view
 * and a system media view by the player type kept in MyApp. init reads the URL and, only when it
 * is non-empty, wires prepared, completion and error listeners on both views. Each onResume then
 * calls playVideo, which shows the chosen view, hides the other, opens a wait dialog and sets the
 * path. The prepared or error callback closes that dialog, completion starts the same URL again so
 * the video loops, and pause and destroy stop the views.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayActivity extends BaseActivity {
    private static final String TAG = "VideoPlayActivity";
    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideoView;
    @BindView(R.id.sys_video)
    HomeVideoView sysVideoView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String mVideoUrl;

    @Override
    public void init() {
        Intent intent=getIntent();
        mVideoUrl=intent.getStringExtra(ConstantValue.VIDEO_URL);
        // With no URL the listeners are never installed and onResume skips playback, leaving only
        // the no-data text on screen.
        if (TextUtils.isEmpty(mVideoUrl)){
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            tvNoData.setVisibility(View.GONE);
            initVideoView();
        }
    }

    private void initVideoView() {
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Hides the no-data text, which may still hold a message from an earlier error,
                // and closes the dialog opened by playVideo before starting.
                tvNoData.setVisibility(View.GONE);
                dismissWaitDialog();
                iMediaPlayer.start();
            }
        });
        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Log.i(TAG, "ijkPlayer onCompletion: ");
                // Restarting through playVideo re-reads the player type and sets the path again,
                // so each loop also picks up a changed player choice.
                playVideo(mVideoUrl);
            }
        });
        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.e(TAG, "ijkPlayer onError: " + what + ", " + extra);
                String errorMsg = "播放发生异常：" + what + ", " + extra;
                // The no-data text doubles as the error display, showing the what and extra codes,
                // and the wait dialog is closed so the screen is not left waiting.
                tvNoData.setText(errorMsg);
                tvNoData.setVisibility(View.VISIBLE);
                dismissWaitDialog();
                return false;
            }
        });
        sysVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                tvNoData.setVisibility(View.GONE);
                dismissWaitDialog();
                mediaPlayer.start();
            }
        });
        sysVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.i(TAG, "MediaPlayer onCompletion: ");
                playVideo(mVideoUrl);
            }
        });
        sysVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: " + what + ", " + extra);
                String errorMsg = "播放发生异常：" + what + ", " + extra;
                tvNoData.setText(errorMsg);
                tvNoData.setVisibility(View.VISIBLE);
                dismissWaitDialog();
                return false;
            }
        });
    }

    private void playVideo(String videoUrl){
        // Type 1 plays on the system view; every other value goes to the IJK view, which is then
        // the visible one.
        int playerType = MyApp.getPlayerType();
        ijkVideoView.setVisibility(playerType != 1 ? View.VISIBLE : View.GONE);
        sysVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        String validUrl = UrlPathUtils.validateUrl(videoUrl);
        Log.i(TAG, "playVideo: playerType=" + playerType + ", " +
                "播放路径：" + validUrl);
        // The dialog stays up until a prepared or error callback on the chosen view dismisses it.
        showWaitDialog("视频解析中, 请稍等...");
        if (playerType == 1) {
            sysVideoView.setVideoPath(validUrl);
        } else {
            ijkVideoView.setVideoPath(validUrl);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null){
            ijkVideoView.stopPlayback();
        }
        if (sysVideoView != null){
            sysVideoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPlaying is checked on both views; only the one chosen in playVideo was given a path.
        if (ijkVideoView.isPlaying()){
            ijkVideoView.pause();
        }
        if (sysVideoView.isPlaying()){
            sysVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION="视频菜单";
        // Every resume sets the path anew rather than resuming the paused player, so the wait
        // dialog and preparation run again each time.
        if (!TextUtils.isEmpty(mVideoUrl)){
            playVideo(mVideoUrl);
        }
    }
}
