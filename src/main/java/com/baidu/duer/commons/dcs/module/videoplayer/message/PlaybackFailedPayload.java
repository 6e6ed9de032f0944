/*
 * Event payload for a failed video playback. It is built in one step from the video token and the
 * player's ErrorType value, so both fields are always set together.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * PlaybackFailed 事件: 当前视频的 token 与错误类型
 */
public class PlaybackFailedPayload extends Payload {
    public String token;
    public IMediaPlayer.ErrorType errorType;

    public PlaybackFailedPayload(String token, IMediaPlayer.ErrorType errorType) {
        this.token = token;
        this.errorType = errorType;
    }
}
