/*
 * Routes TV player control directives by name to one protected hook per directive. Every hook here
 * has an empty body, so a subclass overrides the ones it supports and the rest are silently
 * ignored. The callback is passed through unchanged and may be null. No state is kept between
 * calls, so each directive is handled on its own.
 */
package com.baidu.duer.commons.dcs.module.tv.playercontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class TVPlayerControlDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // A switch on a String matches exactly and is case-sensitive, so "Next" reaches handleNext
        // but "next" goes to the default branch. A null directive.name makes the switch throw
        // NullPointerException before any case is tried.
        switch (directive.name) {
            case TVPlayerControlConstants.Directives.NEXT:
                handleNext(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.PREVIOUS:
                handlePrevious(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.PAUSE:
                handlePause(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.CONTINUE:
                handleContinue(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.SET_PLAYBACK_PROGRESS:
                handleSetPlaybackProgress(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.ADJUST_PLAYBACK_PROGRESS:
                handleAdjustPlaybackProgress(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.SET_PLAYBACK_SPEED:
                handleSetPlaybackSpeed(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.SWITCH_3D_MODE:
                handleSwitch3DMode(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.GOTO_EPISODE:
                handleGotoEpisode(directive, callback);
                break;

            case TVPlayerControlConstants.Directives.SKIP_FILM_TITLE:
                handleSkipFilmTitle(directive, callback);
                break;

            // Any name outside the ten Directives constants ends here: no hook runs, no exception
            // is thrown and the callback is never invoked.
            default:
        }
    }

    /**
     * The hooks do not declare DuerException, so an override cannot throw that checked exception.
     * An override that handles a directive is also responsible for using or ignoring the possibly
     * null callback.
     */
    protected void handleAdjustPlaybackProgress(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleContinue(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleGotoEpisode(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleNext(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handlePause(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handlePrevious(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSetPlaybackProgress(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSetPlaybackSpeed(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSkipFilmTitle(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSwitch3DMode(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {

    }
}
