/*
 * Funnels many frame callbacks through one registration with ChoreographerCompat, one queue per
 * CallbackType. postFrameCallback appends to the queue for the type and posts the shared
 * dispatcher only if it is not already posted; on the next frame the dispatcher drains the queues
 * in type order. A running count of pending callbacks lets removal unregister the dispatcher once
 * nothing is left. The instance is a singleton meant to be created on the main thread through
 * initialize.
 */
package com.baidu.atomlibrary.boost.util;

import android.os.Handler;
import android.os.Looper;

import com.baidu.atomlibrary.boost.util.ChoreographerCompat.FrameCallback;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.ArrayDeque;

public class AtomChoreographer {
    private static final String TAG = "AtomChoreographer";
    
    /**
     * getOrder is the index into mCallbackQueues; the orders 0 to 4 equal the declaration
     * positions, so each is below values().length.
     */
    public static enum CallbackType {
        PERF_MARKERS(0),
        DISPATCH_UI(1),
        NATIVE_ANIMATED_MODULE(2),
        TIMERS_EVENTS(3),
        IDLE_EVENT(4);
        
        private final int mOrder;
        
        private CallbackType (int order) {
            mOrder = order;
        }
        
        int getOrder () {
            return mOrder;
        }
    }
    
    private class AtomChoreographerDispatcher extends FrameCallback {
        @Override
        public void doFrame (long frameTimeNanos) {
            // Holds the same lock as postFrameCallback and removeFrameCallback, so queues and
            // counters change only under it.
            synchronized (AtomChoreographer.this) {
                // Cleared before running callbacks so one that posts again re-posts the dispatcher
                // for a later frame.
                AtomChoreographer.this.mHasPostedCallback = false;
                final ArrayDeque<FrameCallback>[] queues = AtomChoreographer.this.mCallbackQueues;
                for (ArrayDeque<FrameCallback> queue : queues) {
                    // Size is read when each queue is reached: a callback added during dispatch to
                    // that queue or an earlier one waits for the next frame, one added to a later
                    // queue runs in this frame.
                    int size = queue.size();
                    for (int i = 0; i < size; i++) {
                        FrameCallback callback = queue.removeFirst();
                        callback.doFrame(frameTimeNanos);
                        AtomChoreographer.this.mTotalCallbacks--;
                    }
                }
                // Unregisters the dispatcher if callbacks removed others and none remain while it
                // is still posted.
                AtomChoreographer.this.maybeRemoveFrameCallback();
            }
        }
    }
    
    private static AtomChoreographer sInstance;
    private final ChoreographerCompat mChoreographer;
    private final AtomChoreographerDispatcher mAtomChoreographerDispatcher;
    private final ArrayDeque<FrameCallback>[] mCallbackQueues;
    private int mTotalCallbacks = 0;
    private boolean mHasPostedCallback = false;
    
    /**
     * When not yet initialized, logs an error and creates the instance only on the main thread;
     * from another thread it returns null.
     */
    public static AtomChoreographer getInstance () {
        if (sInstance == null) {
            LogUtils.e("Should initialize before getInstance");
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                sInstance = new AtomChoreographer();
            }
        }
        return sInstance;
    }
    
    public static void initialize () {
        if (sInstance == null) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                sInstance = new AtomChoreographer();
            } else {
                LogUtils.e("Initialize Should be invoke on MainThread.");
                // Creation is deferred to the main thread, so until that runnable runs getInstance
                // on a background thread still returns null.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run () {
                        sInstance = new AtomChoreographer();
                    }
                    
                });
            }
        }
    }
    
    private AtomChoreographer() {
        mChoreographer = ChoreographerCompat.getInstance();
        mAtomChoreographerDispatcher = new AtomChoreographerDispatcher();
        // A generic array cannot be created directly, so a raw ArrayDeque array is filled with one
        // empty deque per CallbackType.
        mCallbackQueues = new ArrayDeque[CallbackType.values().length];
        for (int i = 0; i < mCallbackQueues.length; i++) {
            mCallbackQueues[i] = new ArrayDeque<ChoreographerCompat.FrameCallback>();
        }
    }
    
    private void maybeRemoveFrameCallback () {
        // Unregisters only when nothing is queued and the dispatcher is currently posted.
        if (mTotalCallbacks == 0 && mHasPostedCallback) {
            mChoreographer.removeFrameCallback(mAtomChoreographerDispatcher);
            mHasPostedCallback = false;
        }
    }
    
    public synchronized void postFrameCallback (CallbackType type, FrameCallback frameCallback) {
        // The same callback may be queued more than once; each copy counts and runs separately.
        mCallbackQueues[type.getOrder()].addLast(frameCallback);
        mTotalCallbacks++;
        if (!mHasPostedCallback) {
            mChoreographer.postFrameCallback(mAtomChoreographerDispatcher);
            mHasPostedCallback = true;
        }
    }
    
    public synchronized void removeFrameCallback (CallbackType type, FrameCallback frameCallback) {
        // Removes only the first matching copy, so a callback posted twice needs two removals.
        boolean frameCallbackExists = mCallbackQueues[type.getOrder()].removeFirstOccurrence(frameCallback);
        if (frameCallbackExists) {
            mTotalCallbacks--;
            maybeRemoveFrameCallback();
        } else {
            LogUtils.e(TAG, "Tried to remove non-existent frame callback");
        }
    }
}
