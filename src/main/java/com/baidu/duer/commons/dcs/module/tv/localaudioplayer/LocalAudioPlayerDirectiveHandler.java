/*
 * Dispatches local audio player directives by name, with one protected hook per directive. Every
 * hook here has an empty body, so a subclass overrides the ones it needs. handle passes the
 * directive and the optional callback to the hook unchanged. A DuerException thrown by a hook
 * propagates out of handle to its caller.
 */
package com.baidu.duer.commons.dcs.module.tv.localaudioplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

/**
 * DuerOS 指令处理基类
 *
 */

public class LocalAudioPlayerDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback)
            throws DuerException {
        // The ten cases cover the same directive names registered in the device module's payload
        // map. Names outside this set reach the empty default and are ignored without error.
        switch (directive.name) {
            case LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_MUSIC:
                handleSearchAndPlayMusic(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_RADIO:
                handleSearchAndPlayRadio(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.SET_PLAYBACK_MODE:
                handleSetPlaybackMode(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.PREVIOUS:
                handlePrevious(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.NEXT:
                handleNext(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.PLAY:
                handlePlay(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.STOP:
                handleStop(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.PAUSE:
                handlePause(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.PLAY_MUSIC_BY_ID_LIST:
                handlePlayMusicByIDList(directive, callback);
                break;
            case LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_UNICAST:
                handleSearchAndPlayUnicast(directive, callback);
            default:
        }
    }

    /**
     * Called only for the SearchAndPlayMusic directive. The callback may be null, so an override
     * has to check it before use.
     */
    protected void handleSearchAndPlayMusic(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    protected void handleSearchAndPlayRadio(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    protected void handleSetPlaybackMode(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    /**
     * Previous and Next are dispatched to separate hooks, so overriding one leaves the other
     * empty.
     */
    protected void handlePrevious(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    protected void handleNext(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    /**
     * Play, Pause and Stop each have their own hook, and none delegates to another, so overriding
     * one leaves the others with empty bodies.
     */
    protected void handlePlay(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    protected void handleStop(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    protected void handlePause(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

    /**
     * Reached for SearchAndPlayUnicast, whose payload class in the device module's map is
     * SearchAndPlayUnicastPayload.
     */
    protected void handleSearchAndPlayUnicast(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }


    /**
     * Reached for PlayMusicByIDList; the device module maps that directive to
     * PlayMusicByIDListPayload, which carries an id, a player name and a url.
     */
    protected void handlePlayMusicByIDList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {

    }

}
