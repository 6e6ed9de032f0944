/*
 * Thread pool that starts with one core thread and grows its core size by one per submission while
 * every thread is busy, up to maxThreads. The queue is unbounded, so the executor never adds
 * threads beyond the core size; growth comes only from execute raising it. Idle threads time out
 * after the given seconds, and core threads do too when allowCoreTimeOut is true.
 * detectionActiveCount is shared with ThreadMonitor, which counts busy samples in it.
 */
package com.baidu.duer.dcs.util.async;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AsyncCaller extends ThreadPoolExecutor {
    public static final String TAG = "AsyncCaller";
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * MIDDLE is 30 * 2 = 60 seconds, the default keep-alive.
     */
    private final static TimeOut timeOut = TimeOut.MIDDLE;
    /**
     * At least 6: 4 CPUs give 8, 2 CPUs give 6.
     */
    public static int defaultMaxThreads = Math.max(CPU_COUNT * 2, 6);
    /**
     * Number of consecutive monitor samples in which tasks were still executing.
     */
    public AtomicLong detectionActiveCount = new AtomicLong(0);
    public String name;
    private int maxThreads;

    public AsyncCaller(String name) {
        this(name, defaultMaxThreads, true);
    }

    public AsyncCaller() {
        this("Async", defaultMaxThreads, true, timeOut.get());
    }

    public AsyncCaller(String name, int maxThreads, boolean allowCoreTimeOut) {
        this(name, maxThreads, allowCoreTimeOut, timeOut.get());
    }

    /**
     * timeOut is in seconds. The Integer.MAX_VALUE maximum has no effect because an unbounded
     * LinkedBlockingQueue never fills, and only a full queue makes the executor start threads
     * beyond the core size.
     */
    public AsyncCaller(String name, int maxThreads, boolean allowCoreTimeOut, long timeOut) {
        super(1, Integer.MAX_VALUE, timeOut, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new DefaultThreadFactory(name));
        this.name = name;
        this.maxThreads = maxThreads;
        allowCoreThreadTimeOut(allowCoreTimeOut);
        Log.v(TAG, name + "-maxThreads:" + maxThreads);
    }

    /**
     * Grows the core pool by one thread, up to maxThreads, when all pool threads are busy.
     */
    @Override
    public void execute(Runnable command) {
        // With maxThreads of 1 no growth happens and the pool keeps its single core thread.
        if (maxThreads > 1) {
            // Locked so two concurrent submissions cannot both read the same pool size and raise
            // the core size twice.
            synchronized (this) {
                int corePoolSize = getPoolSize();
                int executingTask = getActiveCount();
                // No running tasks ends the busy streak that ThreadMonitor accumulates.
                if (executingTask == 0) {
                    detectionActiveCount.set(0);
                }
                // Example: pool size 2, 2 active, maxThreads 8 gives core size 3, so super.execute
                // starts a third thread for this task instead of queuing it.
                if (executingTask == corePoolSize) {
                    if (corePoolSize + 1 <= maxThreads) {
                        setCorePoolSize(corePoolSize + 1);
                    }
                }
            }
        }
        super.execute(command);
    }

    /**
     * Keep-alive presets in seconds: 30, 60, 120 and 300.
     */
    public enum TimeOut {
        SHORT(TimeOut.UNIT * 1),
        MIDDLE(TimeOut.UNIT * 2),
        LONG(TimeOut.UNIT * 4),
        MINUTE_5(60 * 5);

        private static final long UNIT = 30;
        private final long timeOut;

        TimeOut(long timeOut) {
            this.timeOut = timeOut;
        }

        public long get() {
            return timeOut;
        }
    }

    private static class DefaultThreadFactory implements ThreadFactory {
        /**
         * Static, so every pool in the process gets a distinct number.
         */
        private static AtomicInteger poolNumber = new AtomicInteger(1);
        private String namePrefix;
        private AtomicInteger threadNumber = new AtomicInteger(1);

        public DefaultThreadFactory(String key) {
            // Example: the second pool created with key Http names its threads dcs-p-2-Http-1,
            // dcs-p-2-Http-2 and so on.
            namePrefix = "dcs-p-" + poolNumber.getAndIncrement() + "-" + key + "-";
        }

        @Override
        public Thread newThread(Runnable r) {
            String name = namePrefix + threadNumber.getAndIncrement();
            Log.v(TAG, "New thread " + name);
            return new Thread(r, name);
        }
    }
}
