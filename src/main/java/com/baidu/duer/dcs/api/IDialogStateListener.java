/*
 * Reports dialog state changes, from idle through listening, thinking and speaking.
 */
package com.baidu.duer.dcs.api;

/**
 * 对话状态监听
 */
public interface IDialogStateListener {
    void onDialogStateChanged(DialogState dialogState);

    enum DialogState {
        IDLE,
        LISTENING,
        THINKING,
        SPEAKING,
        SPEAKING_IDLE
    }
}
