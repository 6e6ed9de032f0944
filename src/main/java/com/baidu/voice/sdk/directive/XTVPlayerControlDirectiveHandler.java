/*
 * Maps voice playback directives onto the video manager singleton: pause, resume, seek by offset,
 * and next or previous. Next and previous depend on focus. With the app in the foreground they
 * inject channel up or down key presses on a new thread; otherwise they step the video manager's
 * list. The other overridden playback directives have empty bodies and do nothing.
 */
package com.baidu.voice.sdk.directive;

import android.app.Instrumentation;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.module.tv.playercontrol.TVPlayerControlDirectiveHandler;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.voice.VoiceControlVideoManager;

public class XTVPlayerControlDirectiveHandler extends TVPlayerControlDirectiveHandler {

    @Override
    protected void handlePause(@NonNull Directive directive,
                               @Nullable DirectiveHandlerCallback callback) {
        VoiceControlVideoManager.INSTANCE.videoPause();
    }

    @Override
    protected void handleContinue(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {
        VoiceControlVideoManager.INSTANCE.videoPlay();
    }

    @Override
    protected void handleAdjustPlaybackProgress(@NonNull Directive directive,
                                                @Nullable DirectiveHandlerCallback callback) {
        // optString gives "" for a missing field, so a missing or non-numeric offset makes
        // parseLong throw; the catch swallows it and no seek happens.
        String offsetInSeconds = directive.payload.optString("offsetInSeconds");
        try {
            long offset = Long.parseLong(offsetInSeconds);
            // Positive offsets fast-forward. Zero and negatives go to fastRewind with the sign
            // kept, e.g. -30 is passed as -30.
            if (offset > 0) {
                VoiceControlVideoManager.INSTANCE.fastForward(offset);
            } else {
                VoiceControlVideoManager.INSTANCE.fastRewind(offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleSetPlaybackProgress(@NonNull Directive directive,
                                             @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleNext(@NonNull Directive directive,
                              @Nullable DirectiveHandlerCallback callback) {
        // In the foreground, the injected key lets the visible screen handle the change as if it
        // came from a remote.
        if (AppUtils.isAppForeground()) {
            simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_UP);
        } else {
            VoiceControlVideoManager.INSTANCE.nextVideo();
        }
    }

    @Override
    protected void handlePrevious(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {
        if (AppUtils.isAppForeground()) {
            simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_DOWN);
        } else {
            VoiceControlVideoManager.INSTANCE.preVideo();
        }
    }

    /**
     * sendCharacterSync blocks and cannot be called from the main thread, so each key gets its own
     * new thread; this returns before delivery, and failures are only printed.
     */
    private void simulateKeystroke(int keyCode) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendCharacterSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    protected void handleSkipFilmTitle(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleGotoEpisode(@NonNull Directive directive,
                                     @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSetPlaybackSpeed(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSwitch3DMode(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {

    }
}
