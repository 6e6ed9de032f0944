/*
 * Adds the reporting side of an ASR session. It sends status, completion, errors and the parsed
 * cloud response back to the ACLDcsClient and the request's IResponseListener. Event handling
 * calls updateStatus for each SDK status and handleFinish at exit. handleFinish either completes
 * the request through finishAsr or reports a failure through postError. The base class's writer
 * and parser pipeline ends in handleStream, which parses the HTTP response, hands it to the client
 * and schedules a delayed success statistic. Listener and client callbacks other than the status
 * update are posted to the main thread through handler.
 */
package com.baidu.duer.dcs.link.acl.asr;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.StopListenPayload;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.parser.MultipartParser;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.http.Http1Codec;
import com.baidu.duer.dcs.util.http.HttpResponse;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsrStatusListener extends AsrSession {
    /**
     * Set from asr.finish: true only for error 0. It gates the success statistic in
     * handleResponse.
     */
    protected volatile boolean succeeded;
    /**
     * When true and longSpeech is false, END produces a locally dispatched StopListen directive.
     */
    private volatile boolean needStopDirective;
    private volatile boolean longSpeech;
    /**
     * Compared with client.currentDialogId at finish, so a dialog that is no longer current does
     * not notify its listener.
     */
    private String dialogId;

    public AsrStatusListener(DcsRequestBody dcsRequestBody, IResponseListener dcsResponseListener, boolean needStopDirective,
                             boolean longSpeech, ACLDcsClient baseDcsClient, String dialogId) {
        super(dcsRequestBody, dcsResponseListener, baseDcsClient);
        this.needStopDirective = needStopDirective;
        this.longSpeech = longSpeech;
        this.client = baseDcsClient;
        this.dialogId = dialogId;
    }

    public void finishAsr() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared whether or not the dialog is still current. Only the listener call
                // depends on the dialog check, and both directive flags are reset in either case.
                client.isAsring = false;
                if (client.currentDialogId.equals(dialogId)) {
                    LogUtil.dc("BaseEventListener", "is current dialogId, hasAcceptedData:" + hasAcceptedData);
                    // Reports 200 when response data was accepted, otherwise 204.
                    if (hasAcceptedData) {
                        listener.onSucceed(HttpURLConnection.HTTP_OK);
                    } else {
                        listener.onSucceed(HttpURLConnection.HTTP_NO_CONTENT);
                    }
                } else {
                    LogUtil.dc("BaseEventListener", "not current dialogId");
                }
                client.hasSpeakDirective = false;
                client.hasListenDirective = false;
            }
        });
    }

    public void postError(final DcsErrorCode error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Sub-error 10004 marks a response-stream failure. The voice request is cancelled
                // first, and the failure is reported only from the cancel callback. Other codes
                // are reported straight away.
                if (error.subError == 10004) {
                    client.cancelVoiceRequest(new ICancelResponseListener.SimpleCancelResponseListener() {
                        @Override
                        public void onSucceed(int httpCode, String instruction, boolean isCanceled) {
                            client.onAsrFailed(error, requestBody, listener, sn);
                        }
                    });
                } else {
                    client.onAsrFailed(error, requestBody, listener, sn);
                }
            }
        });
    }

    public void reset(DcsRequestBody dcsRequestBody, IResponseListener dcsResponseListener, boolean needStopDirective,
                      boolean longSpeech, String dialogId) {
        this.needStopDirective = needStopDirective;
        this.longSpeech = longSpeech;
        this.dialogId = dialogId;
        hasAcceptedData = false;
        succeeded = false;
        super.reset(dcsRequestBody, dcsResponseListener);
    }

    @Override
    public void handleStream(InputStream inputStream) {
        // Blocks on the stream fed by the writer until a whole HTTP response is parsed. A
        // malformed stream becomes a 10004 error, which cancels the voice request.
        Http1Codec codec = new Http1Codec();
        HttpResponse response;
        try {
            response = codec.parseResponse(inputStream);
            handleResponse(response);
        } catch (Http1Codec.MalformedStreamException e) {
            e.printStackTrace();
            onError(new DcsErrorCode(10000, 10004, e.getMessage()));
        }
    }

    /**
     * Handles errors the same way as postError. It is the path used by the writer's IO failures
     * and by malformed responses.
     */
    @Override
    public void onError(final DcsErrorCode error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error.subError == 10004) {
                    client.cancelVoiceRequest(new ICancelResponseListener.SimpleCancelResponseListener() {
                        @Override
                        public void onSucceed(int httpCode, String instruction, boolean isCanceled) {
                            client.onAsrFailed(error, requestBody, listener, sn);
                        }
                    });
                } else {
                    client.onAsrFailed(error, requestBody, listener, sn);
                }
            }
        });
    }

    private void handleResponse(final HttpResponse response) {
        try {
            String messageId = requestBody.getMessageId();
            String eventName = requestBody.getEventName();
            // Kept in the parser field so that cancelAsr can reach it.
            parser = client.parseResponse(response, client.isNeedStatistics(requestBody), true, messageId, eventName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not parseResponse threw.
            client.updateIsCancel(false);
            final MultipartParser finalParser = parser;
            // One second later, on the main thread, success is reported only if all three hold:
            // status is 200 or 204, the parser reports ASR parse success, and succeeded is true.
            // For example, a 204 with succeeded false reports nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (response.statusLine.code == HttpURLConnection.HTTP_NO_CONTENT ||
                            response.statusLine.code == HttpURLConnection.HTTP_OK) {
                        if (finalParser != null && finalParser.isAsrParseSuccess()) {
                            if (succeeded) {
                                String uuid = requestBody.getMessageId();
                                String eventname = requestBody.getEventName();
                                DCSStatisticsImpl.getInstance().reportSuccess(uuid, eventname, sn, 0, 0);
                            }
                        }
                    }
                }
            }, 1000L);
        }
    }

    public void updateStatus(final AsrEventStatus status) {
        // The client gets the status right away on the calling thread. Only the END side effects
        // are posted to the main thread.
        client.updateAsrEventStatus(status);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status == AsrEventStatus.END) {
                    client.fireVoiceEnd();
                    // No StopListen is sent for long speech or when needStopDirective is false.
                    // The directive goes to the client's response dispatcher, not to the cloud.
                    if (needStopDirective && !longSpeech) {
                        DcsResponseBody dcsResponseBody = new DcsResponseBody();
                        dcsResponseBody.setDirective(buildStopListen(requestBody));
                        client.dcsResponseDispatcher.onResponseBody(dcsResponseBody);
                    }
                }
            }
        });
    }

    public void handleFinish(SessionState session) {
        final String finishParams = session.finishParams;

        // Missing or empty finish params count as a normal completion, and only this branch calls
        // finishAsr.
        if (TextUtils.isEmpty(finishParams)) {
            LogUtil.dc("BaseEventListener", "finishParams is null!");
            finishAsr();
            return;
        }
        try {
            JSONObject object = new JSONObject(finishParams);
            final int result = object.optInt("error");
            final int subError = object.optInt("sub_error");
            // Missing codes read as 0. Any non-zero code goes to onVoiceError, but only a non-zero
            // error other than -3005 marks the session failed. For example, error 0 with sub_error
            // 5 only calls onVoiceError. error -3005 calls onVoiceError but does not set failed.
            if (result != 0 || subError != 0) {
                LogUtil.jsonCF("BaseEventListener", finishParams);
                client.onVoiceError(result, subError);
            }
            if (result != 0 && result != -3005) {
                // failed stops asr.exit from sending the final null result after this error
                // report.
                session.failed = true;
                final String desc = object.optString("desc", "");
                postError(new DcsErrorCode(10000, subError, desc, finishParams));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Directive buildStopListen(DcsRequestBody dcsRequestBody) {
        String dialogRequestId = dcsRequestBody.getDialogRequestId();
        // The header names StopListen in the voice_input namespace and ties it to the request's
        // dialogRequestId.
        DialogRequestIdHeader header = new DialogRequestIdHeader("ai.dueros.device_interface.voice_input",
                "StopListen", dialogRequestId);
        StopListenPayload payload = new StopListenPayload();
        Directive directive = new Directive();
        directive.header = header;
        directive.payload = payload;
        directive.rawPayload = FastJsonTools.serialize(payload);
        try {
            // jsonObjectDirective holds the whole serialized directive. noHeaderRawMessage wraps
            // only its payload, as {"directive":{"payload":...}}. If JSON building throws, the
            // directive is still returned with these fields left unset.
            directive.jsonObjectDirective = new JSONObject(FastJsonTools.serialize(directive));
            JSONObject directiveObject = new JSONObject();
            JSONObject noheaderDirectiveObject = new JSONObject();
            noheaderDirectiveObject.put("payload", directive.jsonObjectDirective.optJSONObject("payload"));
            directiveObject.put("directive", noheaderDirectiveObject);
            directive.noHeaderRawMessage = directiveObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return directive;
    }
}
