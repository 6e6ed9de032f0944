/*
 * Device module for the screen namespace that turns incoming render directives into callbacks on
 * registered IScreenListener objects. It keeps one ViewState client context describing screen
 * size, Swan state and the current token, and attaches it to the LinkClicked and ElementSelected
 * events it sends. Tokens arrive from render directive payloads, from setClientContext calls and
 * from setGlobalToken. Every rebuild of the context goes through the private
 * setNamedContext(Directive), which prefers a non-empty global token over the per-view token. The
 * constructor builds the first context at once, so AppScope must already supply an application
 * context.
 */
package com.baidu.duer.commons.dcs.module.screen;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.LinkClickedPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHtmlPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.ViewStatePayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.FastJsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Duer- 渲染能力
 *
 */
public final class ScreenDeviceModule extends BaseDeviceModule implements ScreenExtendCardDeviceModule.IManageScreenDirectiveListener, ClientContextSupport {

    private static final String TAG = "ScreenDeviceModule";

    /**
     * Replaces mToken in the context whenever non-empty; it is set by setGlobalToken or the
     * globalToken key and only applied at the next context rebuild.
     */
    private String mGlobalToken = "";
    /**
     * Last token taken from a directive payload or client context input; empty by default, and
     * passed over in favor of mGlobalToken when that is non-empty.
     */
    private String mToken = "";

    /**
     * Reported as swanVersion in the context; replaced through setSwanVersion or the swanVersion
     * key of setClientContext(name, payload).
     */
    private String mSwanVersion = "Swan/1.32.13 JsCore/1.32.0";

    /**
     * Copy-on-write, so each fire loop walks a snapshot, and a listener added or removed inside a
     * callback takes effect from the next directive. Duplicates are kept, so a listener added
     * twice is called twice.
     */
    private final List<IScreenListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Context attached to events and returned by clientContext(); null after setClientContext is
     * given null or empty input, until the next rebuild.
     */
    private @Nullable
    TVClientContext mTVClientContext;

    public ScreenDeviceModule(IMessageSender messageSender) {
        super(ScreenConstants.NAMESPACE, messageSender);
        // Builds the first ViewState context right away; both tokens are still empty, so its token
        // field is an empty string.
        setNamedContext(null);
    }

    /**
     * No null or duplicate check is made; removeScreenListener deletes only one occurrence.
     */
    public void addScreenListener(IScreenListener listener) {
        listeners.add(listener);
    }

    /**
     * Each fire method calls the matching callback on every listener in registration order; an
     * exception from one listener ends the loop and propagates out of handleDirective.
     */
    private void fireDismissSwanDialog(Directive directive, DismissSwanDialogPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onDismissSwanCode(directive, payload);
        }
    }

    private void fireExecuteSwanCode(Directive directive, Payload payload) {
        for (IScreenListener listener : listeners) {
            listener.onExecuteSwanCode(directive, payload);
        }
    }

    private void fireOnRenderCard(Directive directive, RenderCardPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderCard(directive, payload);
        }
    }

    private void fireOnRenderHint(Directive directive, RenderHintPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderHint(directive, payload);
        }
    }

    private void fireOnRenderHtml(Directive directive, RenderHtmlPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderHtml(directive, payload);
        }
    }

    private void fireOnRenderSwanDialog(Directive directive, RenderSwanDialogPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderSwanDialog(directive, payload);
        }
    }

    private void fireOnRenderSwanView(Directive directive, RenderSwanViewPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderSwanView(directive, payload);
        }
    }

    private void fireOnVoiceHint(Directive directive, VoiceBarPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onVoiceBarHint(directive, payload);
        }
    }

    private void fireRenderVoiceInputText(Directive directive, RenderVoiceInputTextPayload payload) {
        for (IScreenListener listener : listeners) {
            listener.onRenderVoiceInputText(directive, payload);
        }
    }

    @Override
    public ClientContext clientContext() {
        // Returns null after setClientContext has cleared the context; otherwise returns the last
        // ViewState built.
        return mTVClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.header.getName();
        Payload payload = directive.getPayload();
        // Dispatches on the name alone and casts the payload to the class that supportPayload
        // registers for that name, so a payload of another class fails with ClassCastException.
        switch (name) {
            case ScreenConstants.Directives.RENDER_CARD:
                // Records the render time before the listeners are notified.
                StatisticUtil.getInstance().setRenderCard(name, System.currentTimeMillis());
                fireOnRenderCard(directive, ((RenderCardPayload) payload));
                break;
            case ScreenConstants.Directives.RENDER_HINT:
                fireOnRenderHint(directive, ((RenderHintPayload) payload));
                break;
            case ScreenConstants.Directives.RENDER_HTML:
                fireOnRenderHtml(directive, ((RenderHtmlPayload) payload));
                // HtmlView, RenderSwanDialog and RenderSwanView also rebuild the context after the
                // listeners run, taking any non-empty token from the directive payload; other
                // render directives leave the context as it is.
                setNamedContext(directive);
                break;
            case ScreenConstants.Directives.RENDER_SWAN_DIALOG:
                fireOnRenderSwanDialog(directive, ((RenderSwanDialogPayload) payload));
                setNamedContext(directive);
                break;
            case ScreenConstants.Directives.RENDER_SWAN_VIEW:
                fireOnRenderSwanView(directive, ((RenderSwanViewPayload) payload));
                setNamedContext(directive);
                break;
            case ScreenConstants.Directives.VOICE_HINT:
                fireOnVoiceHint(directive, ((VoiceBarPayload) payload));
                break;
            case ScreenConstants.Directives.RENDER_VOICE_INPUT_TEXT:
                fireRenderVoiceInputText(directive, ((RenderVoiceInputTextPayload) payload));
                break;
            case ScreenConstants.Directives.DISMISS_SWAN_DIALOG:
                fireDismissSwanDialog(directive, ((DismissSwanDialogPayload) payload));
                break;
            case ScreenConstants.Directives.EXECUTE_SWAN_CODE:
                // Passed on as the generic Payload type, because this name has no entry in
                // supportPayload.
                fireExecuteSwanCode(directive, payload);
                break;
            // Accepted and only logged, so it reaches no listener and raises no
            // unsupported-directive error.
            case "RenderHistory":
                Logs.d(TAG, "receive RenderHistory");
                break;
            default:
                // Any name not matched above is reported as unsupported.
                throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                        "ScreenDeviceModule cannot handle the directive: " + directive);
        }

    }

    @Override
    public void onReceiveScreenDirective(Directive directive) {
        // Called through the ScreenExtendCardDeviceModule listener interface; the names listed
        // here only rebuild the context, so their payload token becomes the current token, and all
        // other names are ignored.
        String name = directive.getName();
        if ("RenderPlayerInfo".equals(name)
                || "RenderAudioList".equals(name)
                || "RenderAlarmList".equals(name)
                || "RenderActiveAlarm".equals(name)
                || "RenderTimerList".equals(name)
                || "RenderActiveTimer".equals(name)
                || "RenderVideoList".equals(name)
                || "RenderVideoPlayerInfo".equals(name)) {
            setNamedContext(directive);
        }

    }

    @Override
    public void release() {
        // Drops all listeners; the context, the tokens and the sender are kept.
        listeners.clear();
    }

    public void removeScreenListener(IScreenListener listener) {
        listeners.remove(listener);
    }

    /**
     * Uses the stored mToken, not the global token; the private overload takes the token from its
     * caller instead.
     */
    public void sendLinkClickedEvent(String url) {
        MessageIdHeader header = new MessageIdHeader(getNameSpace(), ScreenConstants.Events.LINK_CLICKED);
        LinkClickedPayload payload = new LinkClickedPayload(url, mToken);
        Event event = new Event(header, payload);
        // Without a sender the event is built and then dropped silently; otherwise the context
        // list carries the current ViewState context as its one entry.
        if (messageSender != null) {
            List<ClientContext> contexts = new ArrayList<>();
            contexts.add(mTVClientContext);
            messageSender.sendEvent(header.getMessageId(), event, contexts, null);
        }

    }

    /**
     * Parses payloadStr as JSON, and a missing url or token becomes an empty string through
     * optString. Only LinkClicked and ElementSelected send anything; other names send nothing, and
     * malformed JSON only prints a stack trace. Example: name LinkClicked with {"url":"u"} sends
     * url u and an empty token.
     */
    public void sendNamedEvent(String name, String payloadStr) {
        try {
            JSONObject payload = new JSONObject(payloadStr);
            String url = payload.optString("url");
            String token = payload.optString("token");
            if (ScreenConstants.Events.LINK_CLICKED.equals(name)) {
                sendLinkClickedEvent(url, token);
            } else if (ScreenConstants.Events.ELEMENT_SELECTED.equals(name)) {
                sendElementSelectedEvent(token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the token through the one-argument LinkClickedPayload constructor under the
     * ElementSelected name.
     */
    private void sendElementSelectedEvent(String token) {
        MessageIdHeader header = new MessageIdHeader(getNameSpace(), ScreenConstants.Events.ELEMENT_SELECTED);
        LinkClickedPayload payload = new LinkClickedPayload(token);
        Event event = new Event(header, payload);
        if (messageSender != null) {
            List<ClientContext> contexts = new ArrayList<>();
            contexts.add(mTVClientContext);
            messageSender.sendEvent(header.getMessageId(), event, contexts, null);
        }

    }

    @Override
    public void setClientContext(String payloadStr) {
        try {
            if (payloadStr == null) {
                mTVClientContext = null;
            } else {
                JSONObject payload = new JSONObject(payloadStr);
                mToken = payload.optString("token");
                setNamedContext(null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Not applied until the next context rebuild, such as a later render directive or
     * setClientContext call.
     */
    public void setGlobalToken(String globalToken) {
        mGlobalToken = globalToken;
    }

    /**
     * Replaces the context with one named name in this namespace, deserializing payloadStr into
     * ViewStatePayload; a null payloadStr keeps the old context.
     */
    public void setNamedContext(String name, String payloadStr) {
        if (payloadStr != null) {
            mTVClientContext = new TVClientContext(
                    new Header(getNameSpace(), name),
                    FastJsonTools.deserialize(payloadStr, ViewStatePayload.class)
            );
        }
    }

    /**
     * Takes effect only at the next rebuild.
     */
    public void setSwanVersion(String version) {
        mSwanVersion = version;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Keys join the namespace and the directive name with no separator, so a key is the
        // namespace followed directly by, for example, RenderCard. RenderHistory and
        // executeSwanCode have no entry.
        HashMap<String, Class<?>> payloadMap = new HashMap<>();
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.VOICE_HINT, VoiceBarPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_HINT, RenderHintPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_VOICE_INPUT_TEXT, RenderVoiceInputTextPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_CARD, RenderCardPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_HTML, RenderHtmlPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_SWAN_VIEW, RenderSwanViewPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.RENDER_SWAN_DIALOG, RenderSwanDialogPayload.class);
        payloadMap.put(getNameSpace() + ScreenConstants.Directives.DISMISS_SWAN_DIALOG, DismissSwanDialogPayload.class);
        return payloadMap;
    }

    private void setNamedContext(@Nullable Directive directive) {
        Logs.i(TAG, "setNamedContext directive :" + directive);
        // A token is taken only from a directive with a raw JSON object whose payload has a
        // non-empty token; otherwise mToken is kept, so a payload of {"token":""} keeps the old
        // token.
        if (directive != null && directive.jsonObjectDirective != null) {
            JSONObject payload = directive.jsonObjectDirective.optJSONObject("payload");
            if (payload != null) {
                final String token = payload.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    mToken = token;
                }
            }
        }

        // Screen size and density are read again on every rebuild, so a display change shows up in
        // the next context.
        final DisplayMetrics dm = AppScope.getContext().getResources().getDisplayMetrics();
        JSONObject clientContextObj = new JSONObject();
        JSONObject swanState = new JSONObject();
        try {
            swanState.put("width", dm.widthPixels);
            swanState.put("height", dm.heightPixels);
            swanState.put("devicePixelRatio", dm.density);
            // enableWakeup is always sent as true.
            swanState.put("enableWakeup", true);
            swanState.put("swanVersion", mSwanVersion);
            clientContextObj.put("swanState", swanState);
            // The global token wins when non-empty: with mGlobalToken "g" and mToken "t" the
            // context carries "g", and with mGlobalToken "" it carries "t".
            if (!TextUtils.isEmpty(mGlobalToken)) {
                Logs.i(TAG, "PUT mGlobalToken :" + mGlobalToken);
                clientContextObj.put("token", mGlobalToken);
            } else {
                Logs.i(TAG, "PUT mToken :" + mToken);
                clientContextObj.put("token", mToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned back into a ViewStatePayload by setNamedContext(String, String) under
        // the name ViewState.
        setNamedContext("ViewState", clientContextObj.toString());
    }

    /**
     * One callback for each directive this module forwards to listeners; all of them run
     * synchronously on the thread that called handleDirective.
     */
    public interface IScreenListener {

        void onDismissSwanCode(@NonNull Directive directive, @NonNull DismissSwanDialogPayload payload);

        void onExecuteSwanCode(@NonNull Directive directive, @NonNull Payload payload);

        void onRenderCard(@NonNull Directive directive, @NonNull RenderCardPayload payload);

        void onRenderHint(@NonNull Directive directive, @NonNull RenderHintPayload payload);

        void onRenderHtml(@NonNull Directive directive, @NonNull RenderHtmlPayload payload);

        void onRenderSwanDialog(@NonNull Directive directive, @NonNull RenderSwanDialogPayload payload);

        void onRenderSwanView(@NonNull Directive directive, @NonNull RenderSwanViewPayload payload);

        void onRenderVoiceInputText(@NonNull Directive directive, @NonNull RenderVoiceInputTextPayload payload);

        void onVoiceBarHint(@NonNull Directive directive, @NonNull VoiceBarPayload payload);
    }

    /**
     * The name is only logged, and the context is always rebuilt as ViewState. Null or empty input
     * clears both the context and mToken. Otherwise only the keys present change state, so
     * {"swanVersion":"x"} keeps both tokens and updates just the version before the rebuild.
     */
    public void setClientContext(String name, String payloadStr) {
        Logs.i(TAG, "setClientContext name:" + name + " payload:" + payloadStr);
        if (TextUtils.isEmpty(payloadStr)) {
            mTVClientContext = null;
            mToken = "";
            return;
        } else {
            try {
                JSONObject payload = new JSONObject(payloadStr);
                if (payload.has("globalToken")) {
                    mGlobalToken = payload.optString("globalToken");
                }

                if (payload.has("swanVersion")) {
                    mSwanVersion = payload.optString("swanVersion");
                }
                if (payload.has("token")) {
                    mToken = payload.optString("token");
                }
                setNamedContext(null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Unlike the public overload, the token comes from the caller, so an empty token is sent as
     * given.
     */
    private void sendLinkClickedEvent(String url, String token) {
        Logs.i(TAG, "sendLinkClickedEvent: " + "url: " + url + "token: " + token);
        MessageIdHeader header = new MessageIdHeader(getNameSpace(), ScreenConstants.Events.LINK_CLICKED);
        LinkClickedPayload payload = new LinkClickedPayload(url, token);
        Event event = new Event(header, payload);
        if (messageSender != null) {
            List<ClientContext> contexts = new ArrayList<>();
            contexts.add(mTVClientContext);
            messageSender.sendEvent(header.getMessageId(), event, contexts, null);
        }

    }
}
