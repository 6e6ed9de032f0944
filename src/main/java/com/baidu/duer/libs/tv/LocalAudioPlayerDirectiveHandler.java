/*
 * Adds ten music playback names after the inherited handling: handle() asks the superclass first,
 * and only on false passes the directive to handleLocalAudioPlayer, which switches on
 * directive.name to one overridable hook per name. Every default hook returns true, so each listed
 * name reports handled; unlisted names return false without any hook. Pause, Next and Previous
 * also appear in PlayerDirectiveHandler, whose defaults return false, so the same name can report
 * differently depending on which handler receives it.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocalAudioPlayerDirectiveHandler extends DirectiveNameHandler {
    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Short-circuit: a true from the superclass means none of the ten hooks run for that
        // directive.
        return super.handle(directive, callback) || handleLocalAudioPlayer(directive, callback);
    }

    /**
     * Package-private, so classes in this package can call it directly and bypass the superclass
     * check. The callback is marked non-null, yet handle() may pass null, so hook overrides can
     * receive a null callback.
     */
    boolean handleLocalAudioPlayer(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        boolean success;
        // Matching is exact and case-sensitive, so "play" falls to default; a null name throws
        // NullPointerException from the string switch.
        switch (directive.name) {
            case "SearchAndPlayMusic":
                success = handleSearchAndPlayMusic(directive, callback);
                break;
            case "PlayMusicByIDList":
                success = handlePlayMusicByIDList(directive, callback);
                break;
            case "SearchAndPlayUnicast":
                success = handleSearchAndPlayUnicast(directive, callback);
                break;
            case "SearchAndPlayRadio":
                success = handleSearchAndPlayRadio(directive, callback);
                break;
            case "SetPlaybackMode":
                success = handleSetPlaybackMode(directive, callback);
                break;
            case "Play":
                // Play, Stop and Pause each have their own hook, so overriding one leaves the
                // others at the true default.
                success = handlePlay(directive, callback);
                break;
            case "Stop":
                success = handleStop(directive, callback);
                break;
            case "Pause":
                success = handlePause(directive, callback);
                break;
            case "Previous":
                success = handlePrevious(directive, callback);
                break;
            case "Next":
                success = handleNext(directive, callback);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }


    /**
     * An override that returns false makes handle() report Next as not handled, because this value
     * is returned unchanged.
     */
    protected boolean handleNext(@NonNull Directive directive, @NonNull Callback callback) throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handlePause(@NonNull Directive directive, @NonNull Callback callback) throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handlePlay(@NonNull Directive directive, @NonNull Callback callback) throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handlePlayMusicByIDList(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handlePrevious(@NonNull Directive directive, @NonNull Callback callback) throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleSearchAndPlayMusic(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleSearchAndPlayRadio(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleSearchAndPlayUnicast(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleSetPlaybackMode(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleStop(@NonNull Directive directive, @NonNull Callback callback) throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }
}
