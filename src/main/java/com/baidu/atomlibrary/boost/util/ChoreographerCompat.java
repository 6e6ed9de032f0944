/*
 * Wraps the main thread's Choreographer in a lazily created singleton, and callers post, delay and
 * remove frame callbacks through the abstract FrameCallback. Each FrameCallback builds one
 * platform callback on first use and reuses it, so removeFrameCallback passes the same object that
 * was posted.
 */
package com.baidu.atomlibrary.boost.util;

import android.view.Choreographer;

/**
 * The main thread's Choreographer behind one small API: frame callbacks run once on the next frame.
 */
public class ChoreographerCompat {
    /**
     * Created by the first getInstance call and then kept for the rest of the process.
     */
    private static ChoreographerCompat sInstance;
    private final Choreographer mChoreographer;

    private ChoreographerCompat() {
        // Choreographer.getInstance returns the choreographer of the calling thread, which is why
        // the first getInstance must run on the main thread.
        mChoreographer = Choreographer.getInstance();
    }

    /** Must first be called on the main thread, whose Choreographer it takes. */
    public static synchronized ChoreographerCompat getInstance() {
        if (sInstance == null) {
            sInstance = new ChoreographerCompat();
        }
        return sInstance;
    }

    public void postFrameCallback(FrameCallback callback) {
        mChoreographer.postFrameCallback(callback.getFrameCallback());
    }

    public void postFrameCallbackDelayed(FrameCallback callback, long delayMillis) {
        mChoreographer.postFrameCallbackDelayed(callback.getFrameCallback(), delayMillis);
    }

    public void removeFrameCallback(FrameCallback callback) {
        mChoreographer.removeFrameCallback(callback.getFrameCallback());
    }

    public abstract static class FrameCallback {
        private Choreographer.FrameCallback mFrameCallback;

        Choreographer.FrameCallback getFrameCallback() {
            // Built once and cached, so posting and removing hand the Choreographer the same
            // instance and a later removal can match an earlier post.
            if (mFrameCallback == null) {
                mFrameCallback = new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        // Forwards the frame time, in nanoseconds, to the subclass.
                        FrameCallback.this.doFrame(frameTimeNanos);
                    }
                };
            }
            return mFrameCallback;
        }

        public abstract void doFrame(long frameTimeNanos);
    }
}
