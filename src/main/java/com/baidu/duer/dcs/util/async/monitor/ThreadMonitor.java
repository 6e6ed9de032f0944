/*
 * Watchdog that detects stuck threads from its own background HandlerThread, waking every 60
 * seconds once startMonitor is called. Looper threads and pools registered as single threads are
 * held as Wrap objects and probed by posting a task; the wait until it runs is read on a later
 * cycle. Multi-thread pools are instead sampled each cycle through their active count, kept in
 * each AsyncCaller's detectionActiveCount. Findings go to the optional statistics listener, and
 * release clears every registration and stops the background thread.
 */
package com.baidu.duer.dcs.util.async.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.baidu.duer.dcs.util.async.AsyncCaller;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadMonitor {
    /**
     * With a one-minute cycle the main thread is probed every 60 cycles, about once an hour.
     */
    public static final int MAIN_THREAD_DETECTION_MULTIPLE_BASE = 60;
    public static final long SINGLE_THREAD_TIMEOUT = 60000;
    public static final int SINGLE_THREAD_DETECTION_MULTIPLE_BASE = 60;
    private static final String TAG = "ThreadMonitor";
    /**
     * Cycle period of one minute.
     */
    private static final int BASE_DETECTION_CYCLE_TIME = 1000 * 60;
    private static final String MAIN_THREAD_NAME = "main";
    /**
     * Main-thread probes delayed 10 seconds or more are reported, via the overridden
     * getThreadTimeout.
     */
    private static final long MAIN_THREAD_TIMEOUT = 10000;
    /**
     * 60 consecutive busy samples, about an hour at one sample per minute.
     */
    private static final long MULTI_THREAD_SAMPLE_THRESHOLD = 60;
    private static ThreadMonitor instance;
    /**
     * Copy-on-write lists let the cycle iterate while other threads register or remove entries,
     * and let the remove methods delete inside a for-each without ConcurrentModificationException.
     */
    private final List<Wrap> singleThreadStuckMonitorList = new CopyOnWriteArrayList<>();
    private final List<AsyncCaller> multiThreadStuckMonitorList = new CopyOnWriteArrayList<>();
    private Handler mHandlerThreadHandler;
    private HandlerThread mHandlerThread;
    private ThreadMonitorStatisticsListener mThreadMonitorStatisticsListener;
    private int detectionCycleCount = 0;
    private Wrap mMainThreadWrap;
    private final Runnable detectionCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing before posting keeps at most one pending copy of the cycle.
            if (mHandlerThreadHandler != null) {
                mHandlerThreadHandler.removeCallbacks(detectionCycleRunnable);
                mHandlerThreadHandler.postDelayed(detectionCycleRunnable, BASE_DETECTION_CYCLE_TIME);
            }
            // Both intervals are 60, so main-thread and single-thread probes run on the same
            // cycles, while multi-thread pools are sampled every cycle.
            if (detectionCycleCount % MAIN_THREAD_DETECTION_MULTIPLE_BASE == 0) {
                mainThreadHandle();
            }

            if (detectionCycleCount % SINGLE_THREAD_DETECTION_MULTIPLE_BASE == 0) {
                for (Wrap wrap : singleThreadStuckMonitorList) {
                    singleThreadStuckCheck(wrap);
                }
            }
            for (AsyncCaller asyncCaller : multiThreadStuckMonitorList) {
                multiThreadStuckCheck(asyncCaller);
            }
            // 3600 is a multiple of 60, so after wrapping the next probe comes exactly 60 cycles
            // later and the counter stays small.
            if (detectionCycleCount % 3600 == 0) {
                detectionCycleCount = 0;
            }
            detectionCycleCount++;
        }
    };

    private ThreadMonitor() {
    }

    /**
     * Creates the one instance lazily under a class lock.
     */
    public static ThreadMonitor geSingleton() {
        if (instance == null) {
            synchronized (ThreadMonitor.class) {
                if (instance == null) {
                    instance = new ThreadMonitor();
                }
            }
        }
        return instance;
    }

    private Wrap getContainWrap(Object thread) {
        if (thread == null) {
            return null;
        }
        Wrap wrap = null;
        for (Wrap target : singleThreadStuckMonitorList) {
            // Compares by reference, so only the very same object counts as already registered.
            if (target.getWrappedObject() == thread) {
                wrap = target;
                break;
            }
        }
        return wrap;
    }

    /**
     * Checks whether the main thread is stuck.
     */
    private void mainThreadHandle() {
        // Built once and reused, so its probe task and timestamps persist between cycles; the
        // probe is posted to the main looper.
        if (mMainThreadWrap == null) {
            mMainThreadWrap = new HandleTypeThreadWrap(new HandleTypeThread(new Handler(Looper.getMainLooper()),
                    MAIN_THREAD_NAME)) {
                @Override
                public int getStuckType() {
                    return ThreadMonitorStatisticsListener.MAIN_THREAD_STUCK_TYPE;
                }

                @Override
                public long getThreadTimeout() {
                    return MAIN_THREAD_TIMEOUT;
                }
            };
        }
        singleThreadStuckCheck(mMainThreadWrap);
    }

    /**
     * Reports a thread pool whose tasks have stayed active over many consecutive samples.
     *
     * @param asyncCaller
     */
    private void multiThreadStuckCheck(AsyncCaller asyncCaller) {
        if (asyncCaller == null) {
            return;
        }
        // One sample per call, which is one per cycle.
        int activeCount = asyncCaller.getActiveCount();
        AtomicLong detectionActiveCount = asyncCaller.detectionActiveCount;
        if (activeCount == 0) {
            detectionActiveCount.set(0);
        } else {
            detectionActiveCount.getAndIncrement();
        }
        // Example: a pool busy at 60 consecutive one-minute samples reaches 60 and is reported
        // with a timeout of 60 * 60000 = 3,600,000 ms. A sample with no active tasks, here or in
        // AsyncCaller.execute, restarts the streak.
        if (asyncCaller.detectionActiveCount.get() >= MULTI_THREAD_SAMPLE_THRESHOLD) {
            long timeout = BASE_DETECTION_CYCLE_TIME * asyncCaller.detectionActiveCount.get();
            LogUtil.ic(TAG, asyncCaller.name + " timeout:" + timeout + " executingTask:" + activeCount);
            if (mThreadMonitorStatisticsListener != null) {
                mThreadMonitorStatisticsListener.reportThreadStuckTime(ThreadMonitorStatisticsListener.MULTI_THREAD_STUCK_TYPE,
                        timeout, asyncCaller.name, asyncCaller.getCorePoolSize(), activeCount);
                // The streak restarts only after a report reaches a listener; without one, the
                // count keeps rising and is logged every cycle.
                asyncCaller.detectionActiveCount.set(0);
            }
        }
    }

    /**
     * Measures how long a posted probe task waits before it runs and reports it when it exceeds the timeout.
     */
    private void singleThreadStuckCheck(final Wrap wrap) {
        if (wrap == null || !wrap.isCanMonitored()) {
            LogUtil.ec(TAG, wrap != null ? wrap.getThreadName() : " singleThreadStuckCheck wrap null or can't monitor");
            return;
        }
        // These are the start and end stamps of the probe posted on an earlier check.
        final long oldThreadDetectionStartTimePoint = wrap.getThreadDetectionStartTimePoint();
        final long oldThreadDetectionEndTimePoint = wrap.getThreadDetectionEndTimePoint();
        // Both stamps set means the last probe ran. If the end is still 0 the probe is waiting
        // behind a blocked thread, so nothing new is posted and the delay is reported after the
        // probe finally runs. Example: a main-thread probe posted at t=0 that runs at t=15000
        // gives 15000 >= 10000, which is reported.
        if (oldThreadDetectionStartTimePoint != 0 && oldThreadDetectionEndTimePoint != 0) {
            long timeoutTime = oldThreadDetectionEndTimePoint - oldThreadDetectionStartTimePoint;
            if (timeoutTime >= wrap.getThreadTimeout()) {
                LogUtil.ic(TAG, wrap.getThreadName() + " timeout:" + timeoutTime);
                if (mThreadMonitorStatisticsListener != null) {
                    mThreadMonitorStatisticsListener.reportThreadStuckTime(wrap.getStuckType(), timeoutTime,
                            wrap.getThreadName(), wrap.getCorePoolSize(), wrap.getActiveCount());
                }
            }
            // Cleared so the check below posts a fresh probe in this same call.
            wrap.setThreadDetectionStartTimePoint(0);
            wrap.setThreadDetectionEndTimePoint(0);
        }
        // Also true the first time a wrap is checked.
        if (wrap.getThreadDetectionStartTimePoint() == 0
                && wrap.getThreadDetectionEndTimePoint() == 0) {
            // One runnable per wrap is reused so remove can find an earlier copy.
            if (wrap.getDetectionRunnable() == null) {
                wrap.setDetectionRunnable(new Runnable() {
                    @Override
                    public void run() {
                        wrap.setThreadDetectionEndTimePoint(System.currentTimeMillis());
                    }
                });
            }
            try {
                // Withdraws a stale queued copy, so at most one probe is pending per wrap.
                wrap.remove(wrap.getDetectionRunnable());
                // The start is stamped before submission so the end stamp can never come first.
                wrap.setThreadDetectionStartTimePoint(System.currentTimeMillis());
                wrap.execute(wrap.getDetectionRunnable());
            } catch (Exception e) {
                LogUtil.ec(TAG, wrap.getThreadName() + " " + e.getMessage());
            }
        }
    }

    public void addMultiThreadStuckMonitorList(AsyncCaller monitorExecutor) {
        if (monitorExecutor == null) {
            return;
        }
        // AsyncCaller does not override equals, so contains matches the same instance only.
        if (!multiThreadStuckMonitorList.contains(monitorExecutor)) {
            multiThreadStuckMonitorList.add(monitorExecutor);
        }
    }

    /**
     * A pool added here is probed through an AsyncCallerWrap like a looper thread rather than
     * sampled by active count.
     */
    public void addSingleThreadStuckMonitorList(AsyncCaller monitorExecutor) {
        if (monitorExecutor == null) {
            return;
        }
        if (getContainWrap(monitorExecutor) == null) {
            singleThreadStuckMonitorList.add(new AsyncCallerWrap(monitorExecutor));
        }
    }

    public void addSingleThreadStuckMonitorList(HandleTypeThread monitorExecutor) {
        if (monitorExecutor == null) {
            return;
        }
        if (getContainWrap(monitorExecutor) == null) {
            singleThreadStuckMonitorList.add(new HandleTypeThreadWrap(monitorExecutor));
        }
    }

    public void release() {
        synchronized (ThreadMonitor.class) {
            LogUtil.ic(TAG, "ThreadMonitor release");
            detectionCycleCount = 0;
            singleThreadStuckMonitorList.clear();
            multiThreadStuckMonitorList.clear();
            if (mHandlerThreadHandler != null) {
                // Removing all messages stops the periodic cycle before the thread quits.
                mHandlerThreadHandler.removeCallbacksAndMessages(null);
            }
            if (mHandlerThread != null) {
                mHandlerThread.quit();
            }
            if (mMainThreadWrap != null) {
                // The main-thread wrap is kept but its pending probe and timestamps are cleared,
                // so a later start begins a fresh probe.
                mMainThreadWrap.reset();
            }
            mThreadMonitorStatisticsListener = null;
        }
    }

    public void removeMultiThreadStuckMonitorList(AsyncCaller listener) {
        if (listener == null) {
            return;
        }
        multiThreadStuckMonitorList.remove(listener);
    }

    public void removeSingleThreadStuckMonitorList(AsyncCaller monitorExecutor) {
        if (monitorExecutor == null) {
            return;
        }
        for (Wrap wrap : singleThreadStuckMonitorList) {
            // Removing during the loop is allowed because the iterator walks a snapshot of the
            // copy-on-write list.
            if (wrap.getWrappedObject() == monitorExecutor) {
                singleThreadStuckMonitorList.remove(wrap);
            }
        }
    }

    public void removeSingleThreadStuckMonitorList(HandleTypeThread monitorExecutor) {
        if (monitorExecutor == null) {
            return;
        }
        for (Wrap wrap : singleThreadStuckMonitorList) {
            if (wrap.getWrappedObject() == monitorExecutor) {
                singleThreadStuckMonitorList.remove(wrap);
            }
        }
    }

    public void setThreadMonitorStatistics(ThreadMonitorStatisticsListener listener) {
        mThreadMonitorStatisticsListener = listener;
    }

    /**
     * Creates a new background thread and handler each call. The first cycle runs 60 seconds
     * later, and with a counter of 0 every check type runs then.
     */
    public void startMonitor() {
        LogUtil.ic(TAG, "startMonitor");
        mHandlerThread = new HandlerThread("ThreadMonitor", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mHandlerThreadHandler = new Handler(mHandlerThread.getLooper());
        mHandlerThreadHandler.postDelayed(detectionCycleRunnable, BASE_DETECTION_CYCLE_TIME);
    }

    public interface ThreadMonitorStatisticsListener {
        int MAIN_THREAD_STUCK_TYPE = 1;
        int SINGLE_THREAD_STUCK_TYPE = 2;
        int MULTI_THREAD_STUCK_TYPE = 3;

        /**
         * type is one of the constants above. threadNumber receives the core pool size and
         * executingTask the active count; both are 1 for looper threads.
         */
        void reportThreadStuckTime(int type, long timeout, String threadName, int threadNumber, int executingTask);
    }
}
