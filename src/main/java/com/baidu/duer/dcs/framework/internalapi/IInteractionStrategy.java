/*
 * Hooks around a voice interaction. DefaultInteractionStrategy uses them to start wake-up after
 * initialisation and to start a request after each wake-up.
 */
package com.baidu.duer.dcs.framework.internalapi;

import com.baidu.duer.dcs.api.wakeup.WakeUpWord;

/**
 * 语音交互的策略：请求开始/结束、唤醒完成时的处理
 */
public interface IInteractionStrategy {
    void onVoiceRequestStart();

    void onVoiceRequestFinished();

    void onInitWakeUpFinished();

    void onWakeUpFinished(WakeUpWord wakeUpWord);
}
