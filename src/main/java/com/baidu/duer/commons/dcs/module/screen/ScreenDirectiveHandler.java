/*
 * Routes screen directives by name to protected hook methods that do nothing here, so a subclass
 * overrides only the hooks it needs. RenderCard goes one step further: it dispatches on the
 * payload's type field to a per-card hook, which receives the payload object instead of the
 * directive. Names not listed in handle, HtmlView among them, are ignored without error. The
 * callback is handed to every hook unchanged.
 */
package com.baidu.duer.commons.dcs.module.screen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

import org.json.JSONObject;

/**
 * Duer- 渲染能力
 *
 */
public class ScreenDirectiveHandler extends DirectiveNamespaceHandler {

    /**
     * The hook is empty and never invokes the callback, so an override decides whether and when to
     * report.
     */
    protected void handleDismissSwanDialog(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleExecuteSwanCode(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Private, so subclasses change card handling only through the four card hooks; a missing type
     * gives an empty string from optString and, like an unknown type, matches no case.
     */
    private void handleRenderCard(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
        JSONObject payload = directive.payload;
        String cardType = payload.optString("type");
        switch (cardType) {
            case "ListCard": {
                handleRenderListCard(payload, callback);
                break;
            }
            case "StandardCard": {
                handleRenderStandardCard(payload, callback);
                break;
            }
            case "TextCard": {
                handleRenderTextCard(payload, callback);
                break;
            }
            case "ImageListCard": {
                handleRenderImageListCard(payload, callback);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // There is no default branch, so unmatched names return normally and never throw
        // DuerException.
        switch (directive.name) {
            case "RenderCard": {
                handleRenderCard(directive, callback);
                break;
            }
            case "RenderVoiceInputText": {
                handleRenderVoiceInputText(directive, callback);
                break;
            }
            case "RenderHint": {
                handleRenderHint(directive, callback);
                break;
            }
            case "RenderSwanView": {
                handleRenderSwanView(directive, callback);
                break;
            }
            case "RenderSwanDialog": {
                handleRenderSwanDialog(directive, callback);
                break;
            }
            case "DismissSwanDialog": {
                handleDismissSwanDialog(directive, callback);
                break;
            }
            // The lowercase name must match exactly.
            case "executeSwanCode": {
                handleExecuteSwanCode(directive, callback);
                break;
            }

        }

    }


    protected void handleRenderHint(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Card hooks receive directive.payload already unwrapped; as with the other hooks, the base
     * body does nothing.
     */
    protected void handleRenderImageListCard(@NonNull JSONObject payload, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderListCard(@NonNull JSONObject payload, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderStandardCard(@NonNull JSONObject payload, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderSwanDialog(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderSwanView(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderTextCard(@NonNull JSONObject payload, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderVoiceInputText(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

}
