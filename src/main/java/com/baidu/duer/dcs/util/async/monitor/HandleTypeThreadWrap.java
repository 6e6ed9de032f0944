/*
 * Lets ThreadMonitor probe a looper thread by posting its detection task to the handler and timing
 * when it runs. A looper handles one message at a time, so the active count and pool size are both
 * reported as 1.
 */
package com.baidu.duer.dcs.util.async.monitor;

import androidx.annotation.NonNull;

public class HandleTypeThreadWrap extends Wrap {
    private final HandleTypeThread mHandleTypeThread;

    public HandleTypeThreadWrap(@NonNull HandleTypeThread handleTypeThread) {
        mHandleTypeThread = handleTypeThread;
    }

    @Override
    public int getStuckType() {
        return ThreadMonitor.ThreadMonitorStatisticsListener.SINGLE_THREAD_STUCK_TYPE;
    }

    @Override
    public String getThreadName() {
        return mHandleTypeThread.mThreadName;
    }

    @Override
    public int getActiveCount() {
        return 1;
    }

    @Override
    public int getCorePoolSize() {
        return 1;
    }

    @Override
    public Object getWrappedObject() {
        return mHandleTypeThread;
    }

    @Override
    public void remove(Runnable runnable) {
        // Drops the probe only if it is still waiting in the message queue.
        mHandleTypeThread.mHandler.removeCallbacks(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        mHandleTypeThread.mHandler.post(runnable);
    }

    @Override
    public boolean isCanMonitored() {
        // No shutdown state is checked, so a looper wrap is probed on every eligible cycle.
        return true;
    }

    @Override
    public void reset() {
        // Withdraws a still-pending probe from the handler's queue before the base class clears
        // its state.
        if (detectionRunnable != null) {
            mHandleTypeThread.mHandler.removeCallbacks(detectionRunnable);
        }
        super.reset();
    }
}
