/*
 * Adds ten video playback control names after the inherited handling declines a directive, sending
 * each to its own overridable hook. Every default hook returns false, and unlisted names also call
 * doNothing and return false, so by default handle() is true only when the superclass takes the
 * directive. A subclass makes a name report handled by overriding its hook to return true.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerDirectiveHandler extends DirectiveNameHandler {

    /**
     * Private, so the mapping from name to hook is fixed; the callback arrives from handle() and
     * may be null, which matches the hooks' nullable parameter.
     */
    private boolean handlePlayer(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        boolean success;
        switch (directive.name) {
            // Matching is exact and case-sensitive; a null name throws NullPointerException here
            // instead of reaching default.
            case "Pause":
                success = handlePause(directive, callback);
                break;
            case "Continue":
                success = handleContinue(directive, callback);
                break;
            case "Next":
                success = handleNext(directive, callback);
                break;
            case "Previous":
                success = handlePrevious(directive, callback);
                break;
            case "GotoEpisode":
                success = handleGotoEpisode(directive, callback);
                break;
            case "SetPlaybackSpeed":
                success = handleSetPlaybackSpeed(directive, callback);
                break;
            case "SetPlaybackProgress":
                success = handleSetPlaybackProgress(directive, callback);
                break;
            case "AdjustPlaybackProgress":
                success = handleAdjustPlaybackProgress(directive, callback);
                break;
            case "Switch3DMode":
                success = handleSwitch3DMode(directive, callback);
                break;
            case "SkipFilmTitle":
                success = handleSkipFilmTitle(directive, callback);
                break;
            default:
                // The listed names and the default both end with false, so by default the only
                // difference a listed name makes is that its hook runs and can be overridden.
                DirectiveGroupHandler.doNothing(directive, callback);
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Short-circuit: once the superclass returns true, none of the hooks below run.
        return super.handle(directive, callback) || handlePlayer(directive, callback);
    }

    /**
     * Reached only for AdjustPlaybackProgress; SetPlaybackProgress has its own hook below.
     */
    protected boolean handleAdjustPlaybackProgress(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handleContinue(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    protected boolean handleGotoEpisode(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    /**
     * Has the same name as the Next hook in LocalAudioPlayerDirectiveHandler, but this default
     * returns false instead of true.
     */
    protected boolean handleNext(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    protected boolean handlePause(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    protected boolean handlePrevious(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }


    protected boolean handleSetPlaybackProgress(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    protected boolean handleSetPlaybackSpeed(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    protected boolean handleSkipFilmTitle(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }

    /**
     * Reached for Switch3DMode; returns false like every hook here.
     */
    protected boolean handleSwitch3DMode(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;

    }
}
