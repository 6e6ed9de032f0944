/*
 * Player tied to a named channel, with an active flag and a priority used to rank channels against
 * each other.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.api.player.IMediaPlayer;

/**
 * 属于一个通道（对话、播报、闹钟、音频）的播放器；通道激活时按优先级让出焦点
 */
public interface IChannelMediaPlayer extends IMediaPlayer {
    void setActive(boolean isActive);

    boolean isActive();

    String getChannelName();

    int getPriority();
}
