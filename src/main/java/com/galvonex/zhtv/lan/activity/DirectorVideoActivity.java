/*
 * Plays one video in a loop with one of two players, chosen by the "videoDecode" extra: 1 shows
 * the IjkVideoView and 0 shows the HomeVideoView, and the other is hidden. init reads the extras,
 * sets listeners on both views, and then initVideo loads the path into the chosen view. Each
 * completion listener calls initVideo again to replay from the start. Back is swallowed, so the
 * screen closes on a local finish broadcast, which first stops the visible player. onDestroy also
 * stops that player and unregisters the receiver.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DirectorVideoActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "DirectorVideo";

    @BindView(R.id.systemVideoView)
    HomeVideoView videoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    /**
     * 1 selects the ijk player and 0 selects HomeVideoView; the value defaults to 0 when the extra
     * is missing.
     */
    private int mVideoDecode;
    private String mVideoUrl;
    /**
     * This flag keeps the receiver from being registered twice when onStart runs again.
     */
    private boolean mReceiverRegistered;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("com.galvonex.zhtv.lan.director.finish")
                    || action.equals("com.galvonex.zhtv.lan.director.finish.video")) {
                // Only the visible view is stopped, because only that view was given a path by
                // initVideo.
                if (ijkVideoView != null) {
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        ijkVideoView.stopPlayback();
                    }
                }
                if (videoView != null) {
                    if (videoView.getVisibility() == View.VISIBLE) {
                        videoView.stopPlayback();
                    }
                }
                finish();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_director_video;
    }

    @Override
    public void init() {
        mVideoUrl = getIntent().getStringExtra("videoUrl");
        mVideoDecode = getIntent().getIntExtra("videoDecode", 0);
        initVideoView();
        initVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: >>>>>>>");
        mVideoUrl = intent.getStringExtra("videoUrl");
        mVideoDecode = intent.getIntExtra("videoDecode", 0);
    }

    /**
     * Both players get listeners whatever the decoder value, so a decoder changed later needs no
     * rewiring.
     */
    private void initVideoView() {
        if (mVideoDecode == 1) {
            ijkVideoView.setVisibility(View.VISIBLE);
        } else {
            ijkVideoView.setVisibility(View.GONE);
        }
        if (mVideoDecode == 0) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.d(TAG, "MediaPlayer onPrepared: ");
                mediaPlayer.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d(TAG, "MediaPlayer onCompletion: ");
                // Reloading restarts the video from the beginning and picks up any URL or decoder
                // set by onNewIntent.
                initVideo(); // 循环播放
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: " + what + ", " + extra);
                // This only logs; returning false leaves the error to the player's default
                // handling.
                return false;
            }
        });
    }

    private void initVideo() {
        // The path is validated again on every loop from the current mVideoUrl.
        String path = UrlPathUtils.validateUrl(mVideoUrl);
        // Visibility is set again so a decoder changed by onNewIntent swaps the views on the next
        // loop.
        ijkVideoView.setVisibility(mVideoDecode == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mVideoDecode == 0 ? View.VISIBLE : View.GONE);
        // Example: videoDecode 1 shows and loads the ijk view, and 0 shows and loads the
        // HomeVideoView. Any other value, such as 2, hides both views, and the path still goes to
        // the hidden HomeVideoView.
        if (mVideoDecode == 1) {
            ijkVideoView.setVideoPath(path);
        } else {
            videoView.setVideoPath(path);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.d(TAG, "IMediaPlayer onPrepared: ");
        iMediaPlayer.start();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.d(TAG, "IMediaPlayer onCompletion: ");
        initVideo();// 循环播放
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.e(TAG, "IMediaPlayer onError: " + what + ", " + extra);
        // This only logs; returning false leaves the error to the ijk player's default handling.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so only a finish broadcast closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "导播视频";
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.zhtv.lan.director.finish");
        filter.addAction("com.galvonex.zhtv.lan.director.finish.video");
        // Registered once and paired with the unregister in onDestroy, so a finish broadcast
        // still arrives while the screen is stopped.
        if (!mReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is stopped only when it is visible, which matches the view that initVideo
        // loaded last.
        if (ijkVideoView != null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            }
        }
        if (videoView != null) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
