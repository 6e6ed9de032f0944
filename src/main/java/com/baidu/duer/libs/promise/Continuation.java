/*
 * Receives the finished Task; what then returns becomes the next Task's result.
 */
package com.baidu.duer.libs.promise;

/**
 * 前一个 Task 完成后要做的事
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
