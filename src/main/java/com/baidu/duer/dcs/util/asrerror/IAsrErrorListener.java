/*
 * Callback that ASRError invokes when two recognition errors arrive close together.
 */
package com.baidu.duer.dcs.util.asrerror;

public interface IAsrErrorListener {

    /**
     * 错误
     */
    void onError();
}
