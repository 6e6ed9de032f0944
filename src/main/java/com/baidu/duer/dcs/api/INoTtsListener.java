/*
 * Signals that the current request has no speech output.
 */
package com.baidu.duer.dcs.api;

/**
 * 本次请求没有播报
 */
public interface INoTtsListener {
    void onNoTts();
}
