/*
 * Adapts an animated FrameAnimationDrawable to the atom library's GifDrawableInterface and holds
 * it only through a weak reference. Each method first checks that the drawable is still reachable,
 * and once it has been collected the method does nothing or returns false. The start and end
 * callback is kept in a field so that unregisterGifEndListener can remove it later.
 */
package com.baidu.duer.extend.swan.component.impl;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.GifStateListener;
import com.github.penfeizhou.animation.FrameAnimationDrawable;

import java.lang.ref.WeakReference;

public class APNGDrawableDelegate implements GifDrawableInterface {
    private WeakReference<FrameAnimationDrawable> apngDrawable;
    /**
     * Holds only the latest registered callback; registering again overwrites it, so unregister
     * removes just that one.
     */
    private Animatable2Compat.AnimationCallback mAnimationCallback;

    public APNGDrawableDelegate(FrameAnimationDrawable frameAnimationDrawable) {
        this.apngDrawable = new WeakReference<>(frameAnimationDrawable);
    }

    @Override
    public boolean isRunning() {
        if (apngDrawable != null && apngDrawable.get() != null) {
            return apngDrawable.get().isRunning();
        }
        return false;
    }

    @Override
    public void registerGifEndListener(GifStateListener gifStateListener) {
        // Forwards the drawable's start and end notifications to the listener; nothing is
        // registered if the drawable is gone or the listener is null.
        if (apngDrawable != null && apngDrawable.get() != null && gifStateListener != null) {
            mAnimationCallback = new Animatable2Compat.AnimationCallback() {
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    gifStateListener.onGifEnd();

                }

                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                    gifStateListener.onGifStart();
                }
            };
            apngDrawable.get().registerAnimationCallback(mAnimationCallback);
        }
    }

    @Override
    public void restart() {
        // A running animation is reset to its start and resumed if paused; one that is not running
        // is simply started.
        if (apngDrawable != null && apngDrawable.get() != null) {
            if (apngDrawable.get().isRunning()) {
                apngDrawable.get().reset();
                if (apngDrawable.get().isPaused()) {
                    apngDrawable.get().resume();
                }
            } else {
                apngDrawable.get().start();
            }
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (apngDrawable != null && apngDrawable.get() != null) {
            apngDrawable.get().setAutoPlay(autoPlay);
        }
    }

    @Override
    public void setLoopCount(int loopCount) {
        if (apngDrawable != null && apngDrawable.get() != null) {
            // The loop count is passed to the drawable as its loop limit.
            apngDrawable.get().setLoopLimit(loopCount);
        }
    }

    @Override
    public void start() {
        // Running and paused resumes, running and playing does nothing, and not running starts.
        if (apngDrawable != null && apngDrawable.get() != null) {
            if (apngDrawable.get().isRunning()) {
                if (apngDrawable.get().isPaused()) {
                    apngDrawable.get().resume();
                }
            } else {
                apngDrawable.get().start();
            }
        }
    }

    @Override
    public void stop() {
        if (apngDrawable != null && apngDrawable.get() != null) {
            // Stopping maps to a pause, not a full stop.
            apngDrawable.get().pause();
        }
    }

    @Override
    public void unregisterGifEndListener(GifStateListener gifStateListener) {
        // The argument is not used; the stored callback is removed and forgotten.
        if (apngDrawable != null && apngDrawable.get() != null && mAnimationCallback != null) {
            apngDrawable.get().unregisterAnimationCallback(mAnimationCallback);
            mAnimationCallback = null;
        }
    }
}
