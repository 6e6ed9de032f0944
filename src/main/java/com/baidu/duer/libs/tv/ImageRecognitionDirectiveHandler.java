/*
 * Adds three screen-capture and recognition names after the inherited handling: handle() tries the
 * superclass first, and only on false switches on directive.name to an overridable hook. Each
 * default hook returns true, so those three names report handled, while any other name returns
 * false without calling a hook.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageRecognitionDirectiveHandler extends DirectiveNameHandler {
    /**
     * Private, so subclasses change behaviour by overriding the three hooks rather than this
     * switch; the callback may be null here because handle() passes it on unchecked.
     */
    private boolean handleImageRecognition(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        boolean success;
        switch (directive.name) {
            case "UploadScreenShot":
                success = handleUploadScreenShot(directive, callback);
                break;
            case "RenderInfoList":
                success = handleRenderInfoList(directive, callback);
                break;
            case "FaceInfoList":
                success = handleFaceInfoList(directive, callback);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Superclass first: if it returns true, the three names below are never checked.
        return super.handle(directive, callback) || handleImageRecognition(directive, callback);
    }

    protected boolean handleFaceInfoList(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleRenderInfoList(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleUploadScreenShot(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }
}
