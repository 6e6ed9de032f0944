/*
 * ImageView that plays an AnimationDrawable background as a frame animation, configured by XML
 * attributes. autoPlay starts it whenever it becomes visible, and loop chooses repeat or one-shot
 * playback. For one-shot runs, finish_gone and finish_or_gone_duration control a delayed stop that
 * can also hide the view. initView picks up the background after the attributes are read, then
 * visibility changes, detaching, startFrame and stopFrame start or stop it. Every start goes
 * through ifNeedFinishGone.
 */
package com.baidu.duer.swan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.swan.R;

@SuppressLint("AppCompatCustomView")
public class AutoFrameAnimationView extends ImageView {
    private AnimationDrawable animationDrawable;
    private boolean autoPlay = false;
    private boolean loop = false;
    private boolean finish_gone = false;
    private int finish_or_gone_duration = 0;

    /**
     * A looping animation never ends, so no stop is scheduled for it.
     */
    private void ifNeedFinishGone() {
        if (loop) {
            return;
        }

        int duration = finish_or_gone_duration;

        // The delay is the extra duration plus the duration of every frame. For example, three 100
        // ms frames with finish_or_gone_duration 200 give a stop after 500 ms.
        for (int index = 0; index < animationDrawable.getNumberOfFrames(); index++) {
            duration += animationDrawable.getDuration(index);
        }
        postDelayed(() -> {
            animationDrawable.stop();
            if (finish_gone) {
                setVisibility(GONE);
            }
        }, duration);
    }

    private void initView() {
        // The cast throws ClassCastException if the background is another kind of drawable. A
        // missing background leaves the field null, and the other methods then do nothing or
        // report not running.
        animationDrawable = (AnimationDrawable) getBackground();
        if (animationDrawable != null) {
            // A non-looping view sets one-shot true, so the drawable plays its frames once.
            animationDrawable.setOneShot(!loop);
        }
        if (getVisibility() == VISIBLE && animationDrawable != null) {
            if (!animationDrawable.isRunning() && autoPlay) {
                animationDrawable.start();
                ifNeedFinishGone();
            }
        }
    }

    public boolean isRunning() {
        return animationDrawable != null && animationDrawable.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        if(animationDrawable != null && animationDrawable.isRunning()){
            animationDrawable.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE matches neither branch, so a running animation keeps running while invisible;
        // only GONE stops it.
        if (visibility == VISIBLE && animationDrawable != null) {
            if (!animationDrawable.isRunning() && autoPlay) {
                animationDrawable.start();
                ifNeedFinishGone();
            }
        } else if (visibility == GONE && animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    /**
     * Starts regardless of autoPlay, and does nothing if the animation is already running.
     */
    public void startFrame() {
        if (animationDrawable != null) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
                ifNeedFinishGone();
            }
        }
    }

    public void stopFrame() {
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    public AutoFrameAnimationView(Context context) {
        super(context);
        initView();
    }

    public AutoFrameAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFrameAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initView so that loop and autoPlay are already set when it
        // runs. The single-argument constructor skips this step and keeps every flag false, so
        // such a view never autoplays and always plays one-shot.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFrameAnimationView);
        try {
            autoPlay = a.getBoolean(R.styleable.AutoFrameAnimationView_frame_autoPlay, false);
            loop = a.getBoolean(R.styleable.AutoFrameAnimationView_frame_loop, false);
            finish_gone = a.getBoolean(R.styleable.AutoFrameAnimationView_frame_finish_gone, false);
            finish_or_gone_duration = a.getInteger(R.styleable.AutoFrameAnimationView_frame_finish_or_gone_duration, 0);
        } finally {
            // recycle hands the TypedArray back, and sits in finally so it happens even if a read
            // throws.
            a.recycle();
        }
        initView();
    }
}
