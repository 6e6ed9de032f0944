/*
 * Adapter that lets a stall monitor treat a thread or a pool the same way: subclasses expose
 * execute, remove and pool counts, while this base keeps the current probe runnable and its start
 * and end timestamps. reset clears all three, so the next probe starts from zero.
 */
package com.baidu.duer.dcs.util.async.monitor;

/**
 * ThreadMonitor监控的一个线程或线程池：探测任务投递后记开始时间，执行时记结束时间
 */
public abstract class Wrap {
    /**
     * Default stall limit of 5000 ms, returned by getThreadTimeout unless a subclass overrides it.
     */
    private static final long DEFAULT_THREAD_TIMEOUT = 5000L;
    protected Runnable detectionRunnable;
    private long threadDetectionStartTimePoint;
    private long threadDetectionEndTimePoint;

    public abstract int getStuckType();

    public abstract String getThreadName();

    public abstract int getActiveCount();

    public abstract int getCorePoolSize();

    public abstract Object getWrappedObject();

    public abstract void execute(Runnable runnable);

    public abstract void remove(Runnable runnable);

    /**
     * Returns true by default; a subclass overrides it to return false.
     */
    public boolean isCanMonitored() {
        return true;
    }

    public long getThreadTimeout() {
        return DEFAULT_THREAD_TIMEOUT;
    }

    public Runnable getDetectionRunnable() {
        return detectionRunnable;
    }

    public void setDetectionRunnable(Runnable detectionRunnable) {
        this.detectionRunnable = detectionRunnable;
    }

    public long getThreadDetectionStartTimePoint() {
        return threadDetectionStartTimePoint;
    }

    public void setThreadDetectionStartTimePoint(long time) {
        this.threadDetectionStartTimePoint = time;
    }

    public long getThreadDetectionEndTimePoint() {
        return threadDetectionEndTimePoint;
    }

    public void setThreadDetectionEndTimePoint(long time) {
        this.threadDetectionEndTimePoint = time;
    }

    public void reset() {
        detectionRunnable = null;
        threadDetectionStartTimePoint = 0;
        threadDetectionEndTimePoint = 0;
    }
}
