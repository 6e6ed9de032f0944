/*
 * Lists why a voice request ended: a click, press-and-hold, a new wake-up, cloud listen directives
 * or a recognition error, with UNDEFINED as the fallback.
 */
package com.baidu.duer.dcs.framework;

/**
 * 结束一次语音请求的原因，随ListenStopped上报
 */
public enum StopVoiceRequestReason {
    UNDEFINED,
    CLOSED_BY_CLICK,
    CLOSED_BY_PRESS_AND_HOLD,
    CLOSED_BY_REWAKE_UP,
    CLOSED_BY_LISTEN_DIRECTIVE,
    CLOSED_BY_STOP_DUPLEX_LISTEN_DIRECTIVE,
    UNEXPECTED_STOP_DUPLEX_LISTEN_DIRECTIVE,
    CLOSED_BY_ASR_ERROR
}
