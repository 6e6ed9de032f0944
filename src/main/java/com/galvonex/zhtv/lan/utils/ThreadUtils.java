package com.galvonex.zhtv.lan.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具：后台执行任务，结果回到主线程。
 */
public final class ThreadUtils {
    private static final String TAG = "ThreadUtils";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULED = Executors.newScheduledThreadPool(2);

    private ThreadUtils() {
    }

    public static <T> void executeBySingle(Task<T> task) {
        task.future = SINGLE.submit(task);
    }

    /**
     * priority 为执行时的线程优先级（Thread.MIN_PRIORITY ~ Thread.MAX_PRIORITY）
     */
    public static <T> void executeBySingle(final Task<T> task, final int priority) {
        task.future = SINGLE.submit(() -> {
            Thread thread = Thread.currentThread();
            int old = thread.getPriority();
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            try {
                task.run();
            } finally {
                thread.setPriority(old);
            }
        });
    }

    public static <T> void executeByCached(Task<T> task) {
        task.future = CACHED.submit(task);
    }

    /**
     * 立即执行一次，之后每隔 period 执行一次，直到任务被取消
     */
    public static <T> void executeBySingleAtFixRate(Task<T> task, long period, TimeUnit unit) {
        task.periodic = true;
        task.future = SCHEDULED.scheduleAtFixedRate(task, 0, period, unit);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public abstract static class Task<T> implements Runnable {
        private volatile boolean canceled;
        private volatile boolean done;
        private volatile boolean periodic;
        private volatile Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (canceled) {
                return;
            }
            try {
                final T result = doInBackground();
                if (canceled) {
                    return;
                }
                if (!periodic) {
                    done = true;
                }
                MAIN.post(() -> {
                    if (!canceled) {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                if (canceled) {
                    return;
                }
                if (!periodic) {
                    done = true;
                }
                MAIN.post(() -> onFail(t));
            }
        }

        public void cancel() {
            if (canceled || done) {
                return;
            }
            canceled = true;
            if (future != null) {
                future.cancel(true);
            }
            MAIN.post(this::onCancel);
        }

        public boolean isCanceled() {
            return canceled;
        }

        public boolean isDone() {
            return done;
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
            Log.i(TAG, "onCancel: " + Thread.currentThread());
        }

        @Override
        public void onFail(Throwable t) {
            Log.e(TAG, "onFail: ", t);
        }
    }
}
