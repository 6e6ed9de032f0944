/*
 * Routes screen rendering names to overridable hooks after the inherited handling declines a
 * directive. RenderCard is split further by the payload's type field into four card hooks that
 * receive only the payload. Every hook is void and handleScreen always returns false, so handle()
 * is true only when the superclass handles the directive, whatever rendering happens.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ScreenDirectiveHandler extends DirectiveNameHandler {
    /**
     * Card hooks get directive.payload rather than the directive, so they see no directive name. A
     * missing or unlisted type matches no case, and nothing runs, not even doNothing.
     */
    private void handleRenderCard(@NonNull Directive directive, @Nullable Callback callback) {
        String cardType = directive.payload.optString("type");
        switch (cardType) {
            case "TextCard":
                handleRenderTextCard(directive.payload, callback);
                break;
            case "StandardCard":
                handleRenderStandardCard(directive.payload, callback);
                break;
            case "ListCard":
                handleRenderListCard(directive.payload, callback);
                break;
            case "ImageListCard":
                handleRenderImageListCard(directive.payload, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false on every path, including the seven listed names, so a directive that reaches
     * here never makes handle() report handled.
     */
    private boolean handleScreen(@NonNull Directive directive, @Nullable Callback callback) {
        switch (directive.name) {
            // The name RenderVoiceInputText goes to handleRenderText; the hook's name differs from
            // the directive name.
            case "RenderVoiceInputText":
                handleRenderText(directive, callback);
                break;

            case "RenderCard":
                handleRenderCard(directive, callback);
                break;

            case "ExecuteSwanCode":
                handleExecuteSwanCode(directive, callback);
                break;
            case "RenderHint":
                handleRenderHint(directive, callback);
                break;
            case "RenderSwanView":
                handleRenderSwanView(directive, callback);
                break;
            case "RenderSwanDialog":
                handleRenderSwanDialog(directive, callback);
                break;
            case "DismissSwanDialog":
                handleDismissSwanDialog(directive, callback);
                break;
            // Unlisted names do nothing here, unlike the sibling handlers whose default calls
            // doNothing.
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Short-circuit: a true from the superclass skips all the rendering hooks.
        return super.handle(directive, callback) || handleScreen(directive, callback);
    }

    protected void handleDismissSwanDialog(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleExecuteSwanCode(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderHint(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderSwanDialog(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderSwanView(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderText(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * Empty by default, so ImageListCard has no effect unless this is overridden; the callback may
     * be null.
     */
    protected void handleRenderImageListCard(@NonNull JSONObject payload, @Nullable Callback callback) {
    }

    protected void handleRenderListCard(@NonNull JSONObject payload, @Nullable Callback callback) {
    }

    protected void handleRenderStandardCard(@NonNull JSONObject payload, @Nullable Callback callback) {
    }

    protected void handleRenderTextCard(@NonNull JSONObject payload, @Nullable Callback callback) {
    }
}
