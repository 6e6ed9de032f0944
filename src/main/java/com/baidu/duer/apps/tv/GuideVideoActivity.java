/*
 * Plays the video named by the intent's "videoUrl" extra, with a looping frame animation shown
 * until the player is prepared. When the video ends, the activity closes 200 ms later; a missing
 * URL or a playback error opens GuideHomePageActivity instead and closes this one. onPause saves
 * the position in mCurrentPos and onResume seeks back to it, while onStop closes the activity
 * outright. mHandler carries the delayed closes and is cleared in onDestroy. The play and stop
 * buttons start and pause the same VideoView.
 */
package com.baidu.duer.apps.tv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.tv.adapter.R;

public class GuideVideoActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "GuideVideoActivity";

    private final boolean mFake = false;
    private VideoView mVideoView;
    private MediaController mMediaController;

    private String mVideoUrl = "";
    /**
     * Playback position in milliseconds, saved by onPause, restored by onResume and reset to 0 for
     * each new URL.
     */
    private int mCurrentPos;
    private Handler mHandler;
    private AnimationDrawable animationDrawable;
    private ImageView mImageView;
    private Button playBtn;
    private Button stopBtn;
    /**
     * Set by playVideo so the next prepare starts playback once; later prepares, such as after a
     * resume, rely on the seek-complete listener instead.
     */
    private boolean isOnCreate;
    private boolean statisticFlag;


    private void finishActivity() {
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * getStringExtra yields null when the extra is absent; playVideo treats null and empty alike
     * through TextUtils.isEmpty.
     */
    private String getVideoUrl(Intent in) {
        if (in == null) {
            return "";
        }
        return in.getStringExtra("videoUrl");
    }

    private void initLoadingImg() {
        animationDrawable = new AnimationDrawable();
        // Looks up drawables loading_0 through loading_29 by name; getIdentifier returns 0 for any
        // that are missing and addFrame skips those, so one loop lasts 30 × 33 = 990 ms when all
        // exist.
        for (int i = 0; i < 30; i++) {
            int id = getResources().getIdentifier("loading_" + i, "drawable", getPackageName());
            addFrame(this, animationDrawable, id, 1);
        }
        animationDrawable.setOneShot(false);
        mImageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void initVideoView() {
        mMediaController = new MediaController(this);
        mMediaController.setVisibility(View.INVISIBLE);
        mVideoView.setMediaController(mMediaController);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                animationDrawable.stop();
                mImageView.setVisibility(View.GONE);
                // Registered on every prepare; any later seek completion, including the one
                // onResume triggers, restarts playback.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        mp.start();
                    }
                });

                if (isOnCreate) {
                    isOnCreate = false;
                    mediaPlayer.start();
                }
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 200);
            }
        });


        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Logs.i(TAG, "onError  what:" + what + " extra: " + extra);
                mVideoView.stopPlayback();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startHomePageActivity();
                        finishActivity();
                    }
                }, 500);
                return true;
            }
        });
    }

    private void initView() {
        playBtn = findViewById(R.id.video_play);
        playBtn.setOnClickListener(this);
        stopBtn = findViewById(R.id.video_stop);
        stopBtn.setOnClickListener(this);
        mVideoView = (VideoView) findViewById(R.id.video);
        mImageView = (ImageView) findViewById(R.id.loading_img);
        initLoadingImg();
        initVideoView();
    }

    private void playVideo() {
        // Must be set before setVideoPath so that the prepare it triggers starts playback.
        isOnCreate = true;
        mVideoUrl = getVideoUrl(getIntent());
        Logs.i(TAG, "mVideoUrl : " + mVideoUrl);
        if (!TextUtils.isEmpty(mVideoUrl)) {
            mVideoView.setVideoPath(mVideoUrl);
            mCurrentPos = 0;
        } else {
            // With no URL there is nothing to play, so the hint page is shown in this activity's
            // place.
            startHomePageActivity();
            finishActivity();
        }
    }

    private void startHomePageActivity() {
        Intent mainIntent = new Intent(GuideVideoActivity.this, GuideHomePageActivity.class);
        startActivity(mainIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.guide_video_layout);
        // The handler must exist before any player callback posts to it; it is bound to the main
        // thread that runs onCreate.
        mHandler = new Handler();
        initView();
        playVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        playVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video saves its position; a paused one keeps the last saved value.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mCurrentPos = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }

        if (mImageView.getVisibility() == View.VISIBLE) {
            if (animationDrawable.isRunning())
                animationDrawable.stop();

        }
    }

    public void addFrame(Context context, AnimationDrawable mAnimationDrawable, int id,
                         int index) {
        // A zero id is a resource that getIdentifier could not find; the frame duration scales
        // with index, so index 1 gives 33 ms and 2 gives 66 ms.
        if (id != 0) {
            Drawable drawable = context.getResources().getDrawable(id);
            mAnimationDrawable.addFrame(drawable, index * 33); // 每秒约30帧，每张图片显示时间33毫秒。
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, when mCurrentPos is still 0; the seek lets the
        // seek-complete listener restart playback once the player is ready.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.resume();
            mVideoView.seekTo(mCurrentPos);
        }

        if (mImageView.getVisibility() == View.VISIBLE) {
            if (!animationDrawable.isRunning())
                animationDrawable.start();

        }
    }

    @Override
    protected void onStop() {
        // Closing on stop means this screen is never kept in the background once hidden.
        super.onStop();
        finishActivity();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Requests for the audio service through this activity's context resolve through the
        // application context; all other services go through the normal base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // resolve the audio service through the application context
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaController = null;
        mVideoView.setMediaController(mMediaController);
        // Drops the pending delayed closes and home-page launches so none run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        animationDrawable.stop();
        mImageView.setImageDrawable(null);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!statisticFlag) {
                statisticFlag = true;
                StatisticUtil.getInstance().setRenderEnd();
                StatisticUtil.getInstance().setFirstScreenEnd();
                StatisticUtil.getInstance().reportFlow();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_play) {
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        } else if (id == R.id.video_stop) {
            // Stop only pauses, so the play button continues from the same position.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }

    }
}
