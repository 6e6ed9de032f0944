/*
 * Client state payload: the video token, the position in milliseconds, and the player activity as
 * a string.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * PlaybackState 端状态: 当前视频的 token、播放位置与播放器状态
 */
public class PlaybackStatePayload extends Payload {
    public String token;
    public long offsetInMilliseconds;
    public String playerActivity;
}
