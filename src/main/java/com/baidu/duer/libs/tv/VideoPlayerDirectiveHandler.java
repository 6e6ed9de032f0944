/*
 * A single-directive version of the video player handler: after super.handle declines, only the
 * name "Play" reaches handlePlay, and other names go to doNothing and yield false.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPlayerDirectiveHandler extends DirectiveNameHandler {

    private boolean handleVideoPlayer(@NonNull Directive directive,@Nullable DirectiveHandler.Callback callback) throws DuerException {
        switch (directive.name) {
            case "Play":
                return handlePlay(directive, callback);
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleVideoPlayer(directive, callback);
    }

    /**
     * The default calls doNothing and returns false; a subclass that plays the video should return
     * true so callers see the directive as handled.
     */
    protected boolean handlePlay(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

}
