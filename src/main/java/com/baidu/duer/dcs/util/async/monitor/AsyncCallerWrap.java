/*
 * Lets ThreadMonitor probe an AsyncCaller as one unit. The probe task is submitted to and
 * withdrawn from the pool, and the pool's counts are reported under the single-thread stuck type.
 */
package com.baidu.duer.dcs.util.async.monitor;

import com.baidu.duer.dcs.util.async.AsyncCaller;

public class AsyncCallerWrap extends Wrap {
    private final AsyncCaller mAsyncCaller;

    public AsyncCallerWrap(AsyncCaller asyncCaller) {
        mAsyncCaller = asyncCaller;
    }

    @Override
    public int getStuckType() {
        return ThreadMonitor.ThreadMonitorStatisticsListener.SINGLE_THREAD_STUCK_TYPE;
    }

    @Override
    public String getThreadName() {
        return mAsyncCaller.name;
    }

    @Override
    public int getActiveCount() {
        return mAsyncCaller.getActiveCount();
    }

    @Override
    public int getCorePoolSize() {
        return mAsyncCaller.getCorePoolSize();
    }

    @Override
    public Object getWrappedObject() {
        return mAsyncCaller;
    }

    @Override
    public void remove(Runnable runnable) {
        // ThreadPoolExecutor.remove only drops a task still waiting in the queue; a running task
        // is unaffected.
        mAsyncCaller.remove(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        mAsyncCaller.execute(runnable);
    }

    @Override
    public void reset() {
        // Withdraws a probe that is still queued before the base class clears its state.
        if (detectionRunnable != null) {
            mAsyncCaller.remove(detectionRunnable);
        }
        super.reset();
    }

    @Override
    public boolean isCanMonitored() {
        // Shut-down pools are skipped, since the executor would reject the probe.
        return !mAsyncCaller.isShutdown();
    }
}
