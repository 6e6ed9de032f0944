/*
 * Reports speaking state to drive follow-up turns: idle, speaking, or speaking-idle.
 */
package com.baidu.duer.dcs.api;

/**
 * 播报状态监听（多轮追问用）
 */
public interface IFollowupStateListener {
    void onSpeakState(SpeakState speakState);

    enum SpeakState {
        IDLE,
        SPEAKING,
        SPEAKING_IDLE
    }
}
