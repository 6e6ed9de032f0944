/*
 * Parses JSON directive strings and routes each one to handlers in a two-level registry. The outer
 * map is keyed by header namespace, and each namespace handler carries its own map keyed by header
 * name. handleDirective validates the text, builds a Directive and first tries the handler
 * registered for the name. If that handler is absent or returns false, it falls back to the
 * namespace handler's own handle. Registration builds or replaces namespace handlers but keeps the
 * name handlers already registered under that namespace.
 */
package com.baidu.duer.commons.dcs.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectiveHandlers {

    /**
     * NamespaceHandlers <namespace - DirectiveNamespaceHandler>
     */
    private final Map<String, DirectiveNamespaceHandler> namespaceHandlerMap = new HashMap<>();

    /**
     * 根据给定的namespace, name 来寻找对应的Handler
     */
    @Nullable
    public final DirectiveNameHandler getNameHandler(@NonNull String namespace, @NonNull String name) {
        // Returns null both when the namespace is unknown and when the namespace is known but has
        // no handler for this name.
        DirectiveNamespaceHandler namespaceHandler = namespaceHandlerMap.get(namespace);
        if (namespaceHandler == null) {
            return null;
        }
        return namespaceHandler.nameHandlerMap.get(name);
    }

    /**
     * 根据给定的namespace, 寻找对应的NamespaceHandler
     * @param namespace
     * @return
     */
    @Nullable
    public final DirectiveNamespaceHandler getNamespaceHandler(@NonNull String namespace) {
        return namespaceHandlerMap.get(namespace);
    }

    /**
     * 通过 HandlerCallback 来回调本次处理的情况, 成功或者失败
     * @param directive
     * @param handlerCallback
     */
    public final void handleDirective(String directive, @Nullable DirectiveHandlerCallback handlerCallback) throws DuerException {
        // Rejects both null and "", since TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(directive)) {
            throw new DuerException("Empty directive can't be handled");
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(directive);
        } catch (JSONException e) {
            throw new DuerException("Directive{%1$s} should be a valid json formatted string", directive);
        }
        // A "header" that is present but is not a JSON object is treated the same as a missing
        // one.
        JSONObject headerObj = jsonObject.optJSONObject("header");
        if (headerObj == null) {
            throw new DuerException("Directive{%1$s} should contains node with named 'header'," +
                    " which contains child node 'namespace' and 'name", directive);
        }
        // optString returns "" for a missing key, so a missing namespace and an empty one both
        // fail this check.
        String namespace = headerObj.optString("namespace");
        if (TextUtils.isEmpty(namespace)) {
            throw new DuerException("Directive{%1$s} should contains node with named 'header'," +
                    " which contains child node 'namespace' and 'name", directive);
        }
        String name = headerObj.optString("name");
        if (TextUtils.isEmpty(name)) {
            throw new DuerException("Directive{%1$s} should contains node with named 'header'," +
                    " which contains child node 'namespace' and 'name", directive);
        }
        // Empty when payload is absent or is not a JSON object.
        JSONObject payload = jsonObject.optJSONObject("payload");
        if (payload == null) {
            payload = new JSONObject();
        } else {
            // The removal only changes the local parsed object; rawMsg below still keeps the full
            // original text, payload included.
            jsonObject.remove("payload");
        }

        // Read from the top level of the JSON, not from the header.
        boolean isFromDlp = jsonObject.optBoolean("dlp", false);

        // These two are optional: optString yields "" when absent, so the Directive's @NonNull
        // fields still get non-null values.
        String dialogRequestId = headerObj.optString("dialogRequestId");
        String messageId = headerObj.optString("messageId");

        Directive directiveObj = new Directive(namespace, name, dialogRequestId, messageId, payload, isFromDlp);
        directiveObj.rawMsg = directive;
        DirectiveNamespaceHandler namespaceHandler = namespaceHandlerMap.get(directiveObj.namespace);
        // When no namespace handler is registered, the directive is dropped without error and the
        // callback is never called.
        if (namespaceHandler != null) {
            // 首先根据 namespace, name 寻找对应的handler, 进行handle处理
            DirectiveNameHandler nameHandler = namespaceHandler.nameHandlerMap.get(directiveObj.name);
            // A name handler that returns false hands the same directive and callback on to the
            // namespace handler. A DuerException thrown by either handler propagates to the
            // caller.
            if (nameHandler != null && nameHandler.handle(directiveObj, handlerCallback)) {
                return;
            }
            // 若寻找不到或未处理, 根据namespace 整包处理
            namespaceHandler.handle(directiveObj, handlerCallback);
        }
    }

    /**
     * 注册 namespace, name 对应的Handler
     * @param namespace
     * @param name
     * @param nameHandler
     */
    public final void registerNameHandler(@NonNull String namespace, @NonNull String name, @NonNull DirectiveNameHandler nameHandler) {
        // The first name registered under a namespace creates a plain DirectiveNamespaceHandler,
        // whose handle does nothing, so unmatched names in that namespace are ignored.
        DirectiveNamespaceHandler namespaceHandler = namespaceHandlerMap.get(namespace);
        if (namespaceHandler == null) {
            // 若当前的Directive 所遵循的namespace还未注册
            namespaceHandler = new DirectiveNamespaceHandler();
            namespaceHandlerMap.put(namespace, namespaceHandler);
        }
        // nameHandlerMap <name - DirectiveNameHandler>
        namespaceHandler.nameHandlerMap.put(name, nameHandler);
    }

    /**
     * 注册 namespace 对应的NamespaceHandler, 并保留之前已注册的 name 对应的Handler
     * @param namespace
     * @param namespaceHandler
     */
    public final void registerNamespaceHandler(@NonNull String namespace, @NonNull DirectiveNamespaceHandler namespaceHandler) {
        // putAll lets the earlier name handlers overwrite entries with the same name. For example,
        // if the new handler maps "A" to h1 and the old one maps "A" to h2, the result maps "A" to
        // h2.
        DirectiveNamespaceHandler existNamespaceHandler = namespaceHandlerMap.put(namespace, namespaceHandler);
        if (existNamespaceHandler != null) {
            namespaceHandler.nameHandlerMap.putAll(existNamespaceHandler.nameHandlerMap);
        }
    }

}
