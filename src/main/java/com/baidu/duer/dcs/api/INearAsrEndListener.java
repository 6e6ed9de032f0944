/*
 * Called once near-field recognition has ended.
 */
package com.baidu.duer.dcs.api;

/**
 * 近场识别结束
 */
public interface INearAsrEndListener {
    void onEnd();
}
