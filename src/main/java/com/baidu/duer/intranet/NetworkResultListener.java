/*
 * Receives the result of one connectivity check as success or failure.
 */
package com.baidu.duer.intranet;

public interface NetworkResultListener {
    void onSuccess();
    void onFail();
}
