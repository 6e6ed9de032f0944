/*
 * Closes the assistant window when media playback completes or fails; the remaining player events
 * are only logged at debug level.
 */
package com.baidu.duer.services.tvservice;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class MediaPlayerListener extends IMediaPlayer.SimpleMediaPlayerListener {

    private static final String TAG = Logs.makeLogTag("MediaPlayerListener");
    /**
     * Not null-checked, so a null window makes onCompletion and onError throw before logging.
     */
    private final AssistantWindow mWindow;

    public MediaPlayerListener(AssistantWindow window) {
        this.mWindow = window;
    }


    @Override
    public void onCompletion() {
        mWindow.dismissWindow();
        Logs.d(TAG, "onCompletion");
    }

    @Override
    public void onError(String error, IMediaPlayer.ErrorType errorType) {
        // The error text and type are not inspected; any error dismisses the window just like
        // completion.
        mWindow.dismissWindow();
        Logs.d(TAG, "onError");
    }

    /**
     * Init, prepare, play, pause, stop and release events leave the window as it is.
     */
    @Override
    public void onInit() {
        Logs.d(TAG, "onInit");
    }

    @Override
    public void onPaused() {
        Logs.d(TAG, "onPaused");
    }

    @Override
    public void onPlaying() {
        Logs.d(TAG, "onPlaying");
    }

    @Override
    public void onPrepared() {
        Logs.d(TAG, "onPrepared");
    }

    @Override
    public void onRelease() {
        Logs.d(TAG, "onRelease");
    }

    @Override
    public void onStopped() {
        Logs.d(TAG, "onStopped");
    }
}
