/*
 * Callback run once the render text has faded out and been cleared.
 */
package com.baidu.duer.voiceview;

/**
 * 隐藏聚焦的回调
 */

public interface OnVoiceInputDismissListener {
    void onDismiss();
}
