/*
 * Wraps a Glide GifDrawable held only weakly and adds a timer that tells listeners when a finite
 * loop count has finished playing. When the first end listener registers with a positive loop
 * count, the total play time is the loop count times one loop's duration, and a runnable is posted
 * on the main thread for that delay. One loop's duration is read from Glide's decoder by
 * reflection. stop subtracts the time already played and lowers the drawable's loop count to
 * match, start schedules the remaining or the full time, and restart begins again from the full
 * time.
 */
package com.baidu.duer.extend.swan.component.impl;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.GifStateListener;
import com.baidu.duer.common.util.Logs;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GifDrawableDelegate implements GifDrawableInterface {
    public static String TAG = "GifDrawableDelegate";
    /**
     * Main-thread handler used only for the end timer: scheduling posts mGifEndRunnable and
     * cancelling removes its pending posts.
     */
    private Handler mMainHandler;
    private Runnable mGifEndRunnable;
    private ArrayList<GifStateListener> mGifStateListeners;
    /**
     * Held weakly so this delegate does not keep the drawable alive; once it is collected, each
     * method returns a neutral result or does nothing.
     */
    private WeakReference<GifDrawable> gifDrawable;
    private int mGifLoopCount = -1; //循环次数，默认-1表示永远循环
    /**
     * Total milliseconds for all loops, that is the loop count times mGifDuration.
     */
    private long mGifPlayTimeDuration;
    /**
     * Milliseconds still to play, counted from the last start and shortened by each stop.
     */
    private long mGifPlayLeftTime;
    /**
     * Time of the last start or restart, which stop uses to measure how long the GIF played.
     */
    private long mGifStartTime;
    private int mGifDuration;
    private boolean mGifHasEnd = false;

    public GifDrawableDelegate(GifDrawable drawable) {
        gifDrawable = new WeakReference<>(drawable);
        mGifStateListeners = new ArrayList<>();
        mMainHandler = new Handler(Looper.getMainLooper());
        // When it fires, it resets the remaining time to the full duration, marks playback as
        // ended and notifies every listener.
        mGifEndRunnable = new Runnable() {
            @Override
            public void run() {
                mGifPlayLeftTime = mGifPlayTimeDuration;
                mGifHasEnd = true;
                for (GifStateListener listener : mGifStateListeners) {
                    listener.onGifEnd();
                }
            }
        };
    }

    public Drawable.ConstantState getConstantState() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            return gifDrawable.get().getConstantState();
        }
        return null;
    }

    public int getFrameCount() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            return gifDrawable.get().getFrameCount();
        }
        return 0;
    }

    @Override
    public boolean isRunning() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            return gifDrawable.get().isRunning();
        }
        return false;
    }

    private void cancelTask() {
        mMainHandler.removeCallbacks(mGifEndRunnable);
    }

    private void scheduleTask(long delay) {
        mMainHandler.postDelayed(mGifEndRunnable, delay);
    }

    @Override
    public void registerGifEndListener(GifStateListener listener) {
        if (!mGifStateListeners.contains(listener)) {
            mGifStateListeners.add(listener);
        }
        // The timer is set up only when the list first reaches one listener, so later listeners
        // share the same pending end.
        if (mGifStateListeners.size() == 1) {
            //循环次数≤0直接返回, 因为此时无法获取到gif已播放的总时长
            if (mGifLoopCount <= 0) {
                return;
            }
            mGifDuration = getGifPlayTime();
            if (mGifDuration <= 0) {
                return;
            }
            // For example, a loop count of 3 and a 400 ms loop give 1200 ms until onGifEnd.
            mGifPlayTimeDuration = mGifPlayLeftTime = mGifLoopCount * mGifDuration;
            mGifStartTime = System.currentTimeMillis();
            scheduleTask(mGifPlayTimeDuration);
        }
    }

    /**
     * Reaches Glide's internal frameLoader and gifDecoder fields by reflection and sums getDelay
     * over every frame. Any failure, including a missing constant state or a collected drawable,
     * gives 0, which leaves the timer unscheduled.
     */
    private int getGifPlayTime() {
        Drawable.ConstantState constantState = getConstantState();
        if (constantState == null) {
            return 0;
        }
        try {
            Field frameLoaderField = constantState.getClass().getDeclaredField("frameLoader");
            frameLoaderField.setAccessible(true);
            Object frameLoader = frameLoaderField.get(constantState);

            Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
            gifDecoderField.setAccessible(true);
            Object gifDecoder = gifDecoderField.get(frameLoader);

            Method getDelay = gifDecoder.getClass().getDeclaredMethod("getDelay", int.class);
            getDelay.setAccessible(true);
            int delayTime = 0;
            for (int i = 0; i < gifDrawable.get().getFrameCount(); i++) {
                delayTime += (int) getDelay.invoke(gifDecoder, i);
            }
            return delayTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void restart() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            GifDrawable drawable = gifDrawable.get();
            // The pending end is cancelled only when the drawable was running.
            if (drawable.isRunning()) {
                drawable.stop();
                cancelTask();
            }
            drawable.startFromFirstFrame();
            // With a finite loop count, the timer restarts from the full duration and the end flag
            // is cleared.
            if (mGifLoopCount > 0) {
                drawable.setLoopCount(mGifLoopCount);
                mGifPlayLeftTime = mGifPlayTimeDuration;
                mGifStartTime = System.currentTimeMillis();
                mGifHasEnd = false;
                scheduleTask(mGifPlayTimeDuration);
            }
        }
    }

    @Override
    public void setAutoPlay(final boolean autoPlay) {
        // The pending end is cancelled right away, while the start or stop itself runs later on
        // the main thread.
        if (!autoPlay) {
            cancelTask();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (gifDrawable != null && gifDrawable.get() != null) {
                        if (autoPlay) {
                            GifDrawableDelegate.this.start();
                        } else {
                            GifDrawableDelegate.this.stop();
                        }
                    }
                } catch (Exception e) {
                    Logs.e(TAG, e, e.getMessage());
                }
            }
        });
    }

    @Override
    public void setLoopCount(int count) {
        if (gifDrawable != null && gifDrawable.get() != null) {
            // The count is stored only while the drawable is alive, so a call made after it is
            // collected keeps the previous count.
            mGifLoopCount = count;
            gifDrawable.get().setLoopCount(count);
        }
    }

    @Override
    public void start() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            GifDrawable drawable = gifDrawable.get();
            if (!drawable.isRunning()) {
                drawable.start();
                if (mGifLoopCount > 0) {
                    mGifStartTime = System.currentTimeMillis();
                    // After an end, timing counts from the full duration again; otherwise only the
                    // time left at the last stop is scheduled.
                    if (mGifHasEnd) {
                        scheduleTask(mGifPlayTimeDuration);
                        mGifHasEnd = false;
                    } else {
                        scheduleTask(mGifPlayLeftTime);
                    }
                }
            }
        }
    }

    @Override
    public void stop() {
        if (gifDrawable != null && gifDrawable.get() != null) {
            GifDrawable drawable = gifDrawable.get();
            if (!drawable.isRunning()) {
                return;
            }
            drawable.stop();
            if (mGifLoopCount > 0) {
                cancelTask();
                // With 1200 ms in total and a 400 ms loop, stopping 500 ms after start leaves 700
                // ms, and restCount is 700 / 400 + 1 = 2, so the drawable resumes with two loops.
                if (!mGifHasEnd && mGifDuration > 0) {
                    long gifCurrentTime = System.currentTimeMillis();
                    long timeToRendGif = gifCurrentTime - mGifStartTime;
                    mGifPlayLeftTime -= timeToRendGif;
                    int restCount = (int) (mGifPlayLeftTime / mGifDuration + 1);
                    drawable.setLoopCount(restCount);
                }
            }
        }
    }

    @Override
    public void unregisterGifEndListener(GifStateListener listener) {
        mGifStateListeners.remove(listener);
        // Removing the last listener cancels the pending end.
        if (mGifStateListeners.size() == 0) {
            cancelTask();
        }
    }
}
