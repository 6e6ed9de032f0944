/*
 * Plays a guide video from the intent's "videoUrl" extra, with a looping frame animation shown
 * until the player is prepared. The activity closes after playback completes or when it stops. An
 * empty URL or a player error opens GuideHomePageActivity instead. onCreate wires the views and
 * listeners before playVideo sets the path. The isOnCreate flag lets only the first preparation
 * after each playVideo call start playback directly. onPause and onResume save and restore the
 * playback position, and every completed seek restarts playback.
 */
package com.baidu.duer.modules.guide;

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
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.core.R;

public class GuideVideoActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "GuideVideoActivity";

    private MediaController mMediaController;
    private VideoView mVideoView;
    private String mVideoUrl = "";
    /**
     * Playback position in milliseconds, saved in onPause and sought to in onResume; reset to 0
     * for each new URL.
     */
    private int mCurrentPos;
    private ImageView mImageView;
    private AnimationDrawable animationDrawable;
    /**
     * Runs the delayed finish and fallback actions; onDestroy clears it so none of them fire
     * afterwards.
     */
    private Handler mHandler;
    /**
     * Set by playVideo and cleared by the next onPrepared; later preparations depend on the
     * seek-complete listener to start.
     */
    private boolean isOnCreate;
    private boolean statisticFlag;

    private void finishActivity(){
        if (!this.isFinishing()) {
            finish();
        }
    }

    /**
     * A null intent gives "" but a missing extra gives null; playVideo treats both as empty
     * through TextUtils.isEmpty.
     */
    private  String getVideoUrl(Intent intent) {
        if (intent == null) {
            return "";
        }
       return intent.getStringExtra("videoUrl");
    }

    private void initLoadingImg () {
        animationDrawable = new AnimationDrawable();
        // Looks up frames guide_loading_0 to guide_loading_29 by name; a name that doesn't resolve
        // gives id 0, which addFrame skips.
        for (int i = 0; i < 30; i++) {
            int id = getResources().getIdentifier("guide_loading_" + i,
                    "drawable", getPackageName());
            addFrame(this, animationDrawable, id, 1);
        }
        animationDrawable.setOneShot(false);
        mImageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void initVideoView() {
        mMediaController = new MediaController(this);
        // The controller is attached but hidden, so the layout's play and stop buttons are the
        // only visible controls.
        mMediaController.setVisibility(View.INVISIBLE);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                animationDrawable.stop();
                mImageView.setVisibility(View.GONE);
                // After this point every finished seek starts playback, which is how the seekTo in
                // onResume resumes the video.
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        mp.start();
                    }
                });
                if (isOnCreate) {
                    isOnCreate = false;
                    mp.start();
                }
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Waits 200 ms after the last frame before closing.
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
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog;
                // 500 ms later the home page opens and this screen closes.
                Logs.i(TAG, "onError  what:" + what + " extra: " + extra);
                mVideoView.stopPlayback();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startHomePageActivity();
                        finishActivity();
                    }
                },500);
                return true;
            }
        });
    }

    private void initView() {
        findViewById(R.id.video_play).setOnClickListener(this);
        findViewById(R.id.video_stop).setOnClickListener(this);
        mVideoView = findViewById(R.id.video);
        mImageView = findViewById(R.id.loading_img);
        initLoadingImg();
        initVideoView();
    }

    private void playVideo() {
        isOnCreate = true;
        mVideoUrl = getVideoUrl(getIntent());
        Logs.i(TAG, "mVideoUrl : " + mVideoUrl);
        // A null or empty URL skips playback entirely and falls back to the home page.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            mVideoView.setVideoPath(mVideoUrl);
            mCurrentPos = 0;
        } else {
            startHomePageActivity();
            finishActivity();
        }
    }


    /**
     * 开始主页Activity
     */
    private void startHomePageActivity() {
        Intent intent = new Intent(this, GuideHomePageActivity.class);
        startActivity(intent);
    }


    /**
     * 添加一帧画面
     *
     * @param context   Context
     * @param frameId   图片资源id
     * @param duration  帧持续时间
     */
    public void addFrame(Context context, AnimationDrawable animationDrawable,
                         int frameId, int duration) {
        if (frameId != 0) {
            Drawable frame = ContextCompat.getDrawable(context, frameId);
            if (frame != null) {
                // Each duration unit is 33 ms, about 30 frames per second; the 30 loading frames
                // at duration 1 loop every 990 ms.
                animationDrawable.addFrame(frame, 33 * duration);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The audio service is served from the application context rather than this activity's
        // context; every other service uses the normal lookup.
        ContextWrapper wrapper = new ContextWrapper(context) {

            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(wrapper);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_play) {
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        } else if (id == R.id.video_stop) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.guide_video_layout);
        mHandler = new Handler();
        // initView must come first: playVideo uses mVideoView, and the listeners must be in place
        // before the path is set.
        initView();
        playVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaController = null;
        mVideoView.setMediaController(null);
        // Drops any pending finish or home-page posts so they cannot run against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        animationDrawable.stop();
        mImageView.setImageDrawable(null);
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
        if (mVideoView != null && mVideoView.isPlaying()) {
            // The position is captured only if the video is playing at pause time; otherwise the
            // last saved value is kept.
            mCurrentPos = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        if (mImageView.getVisibility() == View.VISIBLE &&
                animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null && !mVideoView.isPlaying()) {
            // resume reopens the player, and seekTo then restores the saved position; the
            // seek-complete listener restarts playback.
            mVideoView.resume();
            mVideoView.seekTo(mCurrentPos);
        }

        if (mImageView.getVisibility() == View.VISIBLE &&
                !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends the guide, so a stopped activity is never resumed later.
        finishActivity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Reports startup timing once, on the first focus gain.
        if (hasFocus && !statisticFlag) {
            statisticFlag = true;
            StatisticUtil.getInstance().setRenderEnd();
            StatisticUtil.getInstance().setFirstScreenEnd();
            StatisticUtil.getInstance().reportFlow();
       }
    }

}
