/*
 * Carries out DoHttpRequest directives on the device. The payload's URL, headers, method and body
 * become one request through the shared HttpAgent, and the outcome is sent back as an event that
 * echoes the directive's token. handleDirective returns as soon as the request is handed over, and
 * the result is reported later from the callback. A directive therefore counts as handled even if
 * the request then fails.
 */
package com.baidu.duer.dcs.devicemodule.httprequest;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;
import java.util.Map;

/**
 * http_request：DoHttpRequest指令让设备发起一次HTTP请求，结果以HttpRequestSucceeded/HttpRequestFailed上报
 */
public class HttpRequestDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.http_request";

    public static class DoHttpRequestPayload extends Payload {
        public String token;
        public String url;
        public String method;
        public Map<String, String> headers;
        public String body;
    }

    public static class HttpResultPayload extends Payload {
        public String token;
        public int statusCode;
        public String body;

        public HttpResultPayload(String token, int statusCode, String body) {
            this.token = token;
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    public HttpRequestDeviceModule(IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
    }

    private void sendEvent(String name, HttpResultPayload payload) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, name);
        messageSender.sendEvent(header.getMessageId(), new Event(header, payload), null);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Both the name and a parsed DoHttpRequestPayload are required; anything else is
        // unsupported.
        if (!"DoHttpRequest".equals(directive.getName()) || !(directive.getPayload() instanceof DoHttpRequestPayload)) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "http_request cannot handle the directive " + directive.getName());
        }
        // Final so the callbacks can read the token after this method has returned.
        final DoHttpRequestPayload payload = (DoHttpRequestPayload) directive.getPayload();
        // URL and headers are passed on exactly as given, including null.
        HttpRequestParams.Builder builder = new HttpRequestParams.Builder().url(payload.url).headers(payload.headers);
        if (payload.body != null) {
            // A body is sent only when present, encoded by getBytes() with the platform default
            // charset.
            builder.bodyByte(payload.body.getBytes());
        }
        // A missing method defaults to GET; any other value is passed through unchanged.
        HttpAgent.getInstance().simpleRequest(false, payload.method == null ? "GET" : payload.method,
                builder.build(), new HttpCallback() {
                    @Override
                    public void onResponse(HttpCall call, HttpResponse response) {
                        // Whatever response reaches onResponse is reported as succeeded, with its
                        // code and body as they are.
                        sendEvent("HttpRequestSucceeded", new HttpResultPayload(payload.token, response.code(), response.body()));
                    }

                    @Override
                    public void onError(HttpCall call, Exception e, int statusCode) {
                        // Failure carries the status code given by the callback and the
                        // exception's text; a null exception becomes the string "null".
                        sendEvent("HttpRequestFailed", new HttpResultPayload(payload.token, statusCode, String.valueOf(e)));
                    }
                });
    }

    @Override
    public ClientContext clientContext() {
        // No client context is reported for this namespace.
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        map.put(NAMESPACE + "DoHttpRequest", DoHttpRequestPayload.class);
        return map;
    }

    @Override
    public void release() {
    }
}
