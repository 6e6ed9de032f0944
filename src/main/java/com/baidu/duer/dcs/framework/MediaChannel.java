/*
 * Names the four playback channels, each with a string name and a fixed priority.
 */
package com.baidu.duer.dcs.framework;

/**
 * 播放通道及其优先级（数值大者优先）
 */
public enum MediaChannel {
    DIALOGUE("dialog", 4),
    SPEAK("speak", 3),
    ALERT("alert", 2),
    AUDIO("audio", 1);

    public final String channelName;
    /**
     * For example, when DIALOGUE (4) and AUDIO (1) both want to play, DIALOGUE wins because 4 is
     * greater than 1.
     */
    public final int priority;

    MediaChannel(String channelName, int priority) {
        this.channelName = channelName;
        this.priority = priority;
    }
}
