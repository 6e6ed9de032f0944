/*
 * Wraps a bolts.Task behind this package's Task and Continuation types. call, callInBackground and
 * onSuccess each wrap the bolts task they create in a new Task, and both executors are the ones
 * bolts provides.
 */
package com.baidu.duer.libs.promise;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 异步任务, 交给 bolts.Task 执行
 */
public class Task<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = bolts.Task.BACKGROUND_EXECUTOR;
    public static final Executor UI_THREAD_EXECUTOR = bolts.Task.UI_THREAD_EXECUTOR;

    private final bolts.Task<TResult> mTask;

    /**
     * Private, so every Task comes from one of the factories or from onSuccess.
     */
    private Task(bolts.Task<TResult> task) {
        mTask = task;
    }

    /**
     * 在当前线程执行
     */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return new Task<>(bolts.Task.call(callable));
    }

    /**
     * 在后台线程执行
     */
    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return new Task<>(bolts.Task.callInBackground(callable));
    }

    public TResult getResult() {
        return mTask.getResult();
    }

    /**
     * 成功完成后在 executor 上执行 continuation; 失败或取消时直接传下去
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccess(
            final Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        return new Task<>(mTask.onSuccess(new bolts.Continuation<TResult, TContinuationResult>() {
            @Override
            public TContinuationResult then(bolts.Task<TResult> task) throws Exception {
                // bolts passes its own task, so it is wrapped before the caller's Continuation
                // sees it; an exception thrown here fails the returned Task.
                return continuation.then(new Task<>(task));
            }
        }, executor));
    }
}
