/*
 * Logs media player state changes and closes the assistant window when playback completes or
 * fails; every other state only logs.
 */
package com.baidu.duer.services.devicemodule;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.framework.AssistantApi;

/**
 * 播放器状态监听，播放完成或出错时关闭窗口
 */
public final class MediaPlayerListener extends IMediaPlayer.SimpleMediaPlayerListener {
    private static final String TAG = "MediaPlayerListener";

    @Override
    public void onInit() {
        Logs.d(TAG, "onInit");
    }

    @Override
    public void onPrepared() {
        Logs.d(TAG, "onPrepared");
    }

    @Override
    public void onStopped() {
        //被外界打断
        Logs.d(TAG, "onStopped");
    }

    @Override
    public void onPlaying() {
        Logs.d(TAG, "onPlaying");
    }

    @Override
    public void onPaused() {
        Logs.d(TAG, "onPaused");
    }

    @Override
    public void onRelease() {
        Logs.d(TAG, "onRelease");
    }

    @Override
    public void onCompletion() {
        //播放完成
        AssistantApi.getUiManager().dismissWindow();
        Logs.d(TAG, "onCompletion");
    }

    @Override
    public void onError(String s, IMediaPlayer.ErrorType errorType) {
        // An error closes the window the same way completion does; the error message and error
        // type are not used.
        AssistantApi.getUiManager().dismissWindow();
        Logs.d(TAG, "onError");
    }

}
