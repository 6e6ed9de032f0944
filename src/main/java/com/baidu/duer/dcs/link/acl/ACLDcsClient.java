/*
 * Drives the cloud link for the DCS client. startConnect posts a ping on the main looper; a
 * successful ping marks the client connected, and a failed one marks it disconnected and schedules
 * another ping until endConnect. Requests without audio are encoded as HTTP/1 POSTs to the events
 * path and passed to ACLRequester with a DcsEventListener. Voice requests go to the ASR path with
 * the audio stream and a reused AsrEventListener session. Those listeners call back into the
 * public helpers here, and parseResponse turns a response into directives for the dispatcher, with
 * the volatile flags shared between callbacks and request methods.
 */
package com.baidu.duer.dcs.link.acl;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IFollowupStateListener;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.RequestAttachment;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.devicemodule.directive.InterDirectiveDeviceModule;
import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.link.acl.asr.AsrEventListener;
import com.baidu.duer.dcs.link.acl.asr.DcsEventListener;
import com.baidu.duer.dcs.parser.MultipartParser;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.Http1Codec;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.http.HttpResponse;
import com.baidu.duer.dcs.util.http.IHttpResponse;
import com.baidu.duer.dcs.util.http.callback.DcsCallback;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.LogUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ACL链路：事件和语音请求经识别SDK（ACLRequester）发往云端，云端的multipart响应解析成指令交给分发器。
 * 连接状态由ping云端得出，失败时按1、2、4……最多60秒的间隔重试
 */
public class ACLDcsClient extends AbsDcsClient {
    private static final String TAG = "ACLDcsClient";
    /**
     * Cap on the retry delay: starting at 1000 and doubling, the waits run 1, 2, 4, 8, 16 and 32
     * seconds, then stay at 60.
     */
    private static final long MAX_RETRY_DELAY_MS = 60000L;
    public final DcsResponseDispatcher dcsResponseDispatcher;
    /**
     * True from the start of a voice request until a final ASR result or an ASR failure.
     */
    public volatile boolean isAsring;
    /**
     * Dialog request id of the latest voice request, or empty when it had none.
     */
    public volatile String currentDialogId = "";
    /**
     * Set to true as soon as any parsed directive is named Speak; this class never sets it back to
     * false.
     */
    public volatile boolean hasSpeakDirective;
    public volatile boolean hasListenDirective;
    private final ACLRequester aclRequester;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps pings running while true; endConnect clears it so a failing ping stops rescheduling.
     */
    private volatile boolean connecting;
    /**
     * While set, parseResponse drops directives of ASR responses; each new voice request clears
     * it.
     */
    private volatile boolean isCancel;
    /**
     * Wait before the next ping after a failure; a successful ping resets it to 1000 ms.
     */
    private long retryDelayMs = 1000L;
    private IFollowupStateListener followupStateListener;
    /**
     * Session listener created on the first voice request and reset for each later one.
     */
    private AsrEventListener asrSession;

    /**
     * One shared instance, so removeCallbacks can drop a pending retry; posting it makes pings
     * start on the main looper.
     */
    private final Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            ping();
        }
    };

    public ACLDcsClient(SdkConfigProvider sdkConfigProvider, DcsResponseDispatcher dcsResponseDispatcher) {
        this.dcsResponseDispatcher = dcsResponseDispatcher;
        this.aclRequester = new ACLRequester(sdkConfigProvider);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void loadNetworkConfig() {
    }

    @Override
    public void startConnect() {
        connecting = true;
        // Any pending retry is removed before posting, so repeated startConnect calls leave only
        // one ping queued.
        mainHandler.removeCallbacks(pingRunnable);
        mainHandler.post(pingRunnable);
    }

    private void ping() {
        // A ping still queued after endConnect returns without sending anything.
        if (!connecting) {
            return;
        }
        HttpAgent.getInstance().getPing(null, new DcsCallback() {
            @Override
            public void onResponse(IHttpResponse response, int requestCode) {
                if (response.isSuccessful()) {
                    // A success resets the backoff, so the next outage starts again at one second.
                    retryDelayMs = 1000L;
                    // CONNECTED is set only on a change, so steady successful pings do not notify
                    // listeners again.
                    if (!isConnected()) {
                        setConnectionStatus(IConnectionStatusListener.ConnectionStatus.CONNECTED);
                    }
                } else {
                    onPingFailed("ping " + response.code());
                }
            }

            @Override
            public void onError(CallInterface call, Exception e, int code, int requestCode) {
                onPingFailed(String.valueOf(e));
            }
        });
    }

    private void onPingFailed(String reason) {
        LogUtil.wc(TAG, "connect failed: " + reason + ", retry in " + retryDelayMs + "ms");
        // DISCONNECTED is likewise set only on a change from another status.
        if (getConnectionStatus() != IConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            setConnectionStatus(IConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
        if (connecting) {
            // The retry uses the current delay, and only then does the delay double up to the cap:
            // successive failures wait 1000, 2000, 4000 ms and so on to 60000.
            mainHandler.postDelayed(pingRunnable, retryDelayMs);
            retryDelayMs = Math.min(retryDelayMs * 2, MAX_RETRY_DELAY_MS);
        }
    }

    @Override
    public void endConnect() {
        // Cleared before removing callbacks, so a ping already in flight does not reschedule
        // itself when it fails.
        connecting = false;
        mainHandler.removeCallbacks(pingRunnable);
        if (isConnected()) {
            setConnectionStatus(IConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    @Override
    public void setFollowupStateListener(IFollowupStateListener followupStateListener) {
        this.followupStateListener = followupStateListener;
    }

    @Override
    public void sendRequest(String namespace, String name, IResponseListener responseListener) {
        MessageIdHeader header = new MessageIdHeader(namespace, name);
        // The event has an empty payload and no attachment, custom info or audio, so it always
        // takes the events path.
        sendRequest(namespace, new DcsRequestBody(new Event(header, new Payload())), null, null, responseListener);
    }

    @Override
    public String sendRequest(String namespace, DcsRequestBody dcsRequestBody, RequestAttachment audioMetaData,
                              HashMap<String, Object> customInfoMap, IResponseListener responseListener) {
        // Listeners see the request body before it is encoded and sent.
        fireRequestBodySent(dcsRequestBody);
        fireEventSendListener(dcsRequestBody.toJsonBody());
        Http1Codec codec = new Http1Codec();
        // Without audio the body goes out as a plain event and its message id is returned at once;
        // the ASR flags stay untouched.
        if (audioMetaData == null) {
            InputStream requestStream = codec.createRequestStream(Http1Codec.METHOD_POST, Http1Codec.SCHEME_HTTPS,
                    HttpConfig.EVENTS_PATH, dcsRequestBody.toJsonBody(), null);
            aclRequester.postEvent(requestStream, new DcsEventListener(dcsRequestBody, responseListener, this));
            return dcsRequestBody.getMessageId();
        }
        String dialogId = dcsRequestBody.getDialogRequestId();
        currentDialogId = dialogId == null ? "" : dialogId;
        isAsring = true;
        // A new voice request clears any earlier cancel so that its directives are dispatched.
        isCancel = false;
        InputStream requestStream = codec.createRequestStream(Http1Codec.METHOD_POST, Http1Codec.SCHEME_HTTPS,
                HttpConfig.ASR_PATH, dcsRequestBody.toJsonBody(), null);
        // The first voice request builds the session, and later ones reuse it through reset with
        // the new body, listener and dialog id.
        if (asrSession == null) {
            asrSession = new AsrEventListener(dcsRequestBody, responseListener, false, true, this, currentDialogId);
        } else {
            asrSession.reset(dcsRequestBody, responseListener, true, false, currentDialogId);
        }
        // The attachment's audio stream is sent after the encoded request head; the return value
        // is the body's message id.
        aclRequester.beginVoiceRequest(dcsRequestBody, audioMetaData.inputStream, requestStream, customInfoMap,
                true, false, false, asrSession);
        return dcsRequestBody.getMessageId();
    }

    @Override
    public void sendRequestForPB(byte[] pbStreamBuffer, String deviceId, String authToken, String connectScene,
                                 String audioToken, IResponseListener responseListener) {
        // Protobuf requests fail at once on this link; with a null listener the call does nothing.
        if (responseListener != null) {
            responseListener.onFailed(new DcsErrorCode(50000, 50001, "protobuf requests are not supported on ACL"));
        }
    }

    @Override
    public void cancelRequest(int type, String qid, IResponseListener responseListener, boolean mandatory) {
        // The flag is set before cancelling, so directives still arriving for this ASR request are
        // not dispatched; type, qid and mandatory are ignored.
        isCancel = true;
        aclRequester.cancelVoiceRequest(responseListener);
    }

    @Override
    public void endRequest(String qid, IResponseListener responseListener) {
        // Only the listener is forwarded, and qid is ignored.
        aclRequester.endVoiceRequest(responseListener);
    }

    public void cancelVoiceRequest(ICancelResponseListener listener) {
        // Same as cancelRequest, but for a cancel-specific listener.
        isCancel = true;
        aclRequester.cancelVoiceRequest(listener);
    }

    public void updateIsCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void updateAsrEventStatus(AsrEventStatus status) {
        aclRequester.updateAsrEventStatus(status);
    }

    public void updateSn(String sn) {
        aclRequester.updateSn(sn);
    }

    public void handleAsrExit() {
        aclRequester.handleAsrExit();
    }

    public void closeAudioDataStream() {
        aclRequester.closeAudioDataStream();
    }

    /**
     * Statistics are wanted only for a non-null body while the client has not been released.
     */
    public boolean isNeedStatistics(DcsRequestBody requestBody) {
        return requestBody != null && !isReleased();
    }

    public void onVoiceError(int error, int subError) {
        fireVoiceError(error, subError);
    }

    public void onUpdateVolume(int volume, int percent) {
        fireVolume(volume, percent);
    }

    /**
     * 识别中间结果交给asrEventListener；结束（isFinal）时本次识别不再有结果
     */
    public void onAsrResult(JSONObject result, boolean isFinal, DcsRequestBody requestBody,
                            IResponseListener listener) {
        // Partial results are forwarded as an asr.partial event only when an ASR event listener is
        // registered.
        if (result != null && asrEventListener != null) {
            asrEventListener.onAsrEvent("asr.partial", result.toString());
        }
        if (isFinal) {
            isAsring = false;
        }
    }

    public void onAsrFailed(final DcsErrorCode error, DcsRequestBody requestBody, final IResponseListener listener,
                            String sn) {
        // Any failure ends the ASR state, and the listener runs on the calling thread, unlike in
        // fireOnSucceed.
        isAsring = false;
        LogUtil.ec(TAG, "asr failed: " + error + " sn:" + sn);
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    public void fireOnSucceed(final IResponseListener listener, final int statusCode) {
        if (listener != null) {
            // Success is posted to the main looper, so the listener always runs there.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSucceed(statusCode);
                }
            });
        }
    }

    /**
     * 解析云端响应并分发其中的指令；有对话id的响应解析完后再分发一条内部的ParseEnd指令
     */
    public MultipartParser parseResponse(HttpResponse response, boolean needStatistics, boolean isAsr,
                                         String messageId, String eventName) throws IOException {
        // Single-element arrays let the anonymous listener record the dialog id and the
        // Speak/Listen flag for use after parsing.
        final String[] dialogId = new String[1];
        final boolean[] speakOrListen = new boolean[1];
        MultipartParser parser = new MultipartParser(new MultipartParser.IParserListener() {
            @Override
            public void onResponseBody(DcsResponseBody responseBody) {
                Directive directive = responseBody.getDirective();
                // The last non-null dialog id among the directives is the one kept.
                if (directive.getDialogRequestId() != null) {
                    dialogId[0] = directive.getDialogRequestId();
                }
                boolean speak = "Speak".equals(directive.getName());
                boolean listen = "Listen".equals(directive.getName());
                hasSpeakDirective |= speak;
                hasListenDirective |= listen;
                speakOrListen[0] |= speak || listen;
                // Directives are dropped only for an ASR response after cancel; event responses
                // always dispatch.
                if (!isCancel || !isAsr) {
                    dcsResponseDispatcher.onResponseBody(responseBody);
                }
            }
        });
        int code = response.statusLine.code;
        // A 204 status carries no directives, so the unused parser is returned and no ParseEnd is
        // sent.
        if (code == HttpURLConnection.HTTP_NO_CONTENT) {
            return parser;
        }
        // Any status other than 200 or 204 fails the call, naming the event and message id.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("response code " + code + " for " + eventName + " " + messageId);
        }
        parser.parse(response.body, response.header("content-type"));
        // ParseEnd goes out only when some directive carried a dialog id, after all the other
        // directives, and tells whether any of them was Speak or Listen.
        if (dialogId[0] != null) {
            InterDirectiveDeviceModule.ParseEndPayload payload = new InterDirectiveDeviceModule.ParseEndPayload();
            payload.hasSpeakOrListen = speakOrListen[0];
            Directive parseEnd = new Directive();
            parseEnd.header = new DialogRequestIdHeader(InterDirectiveDeviceModule.NAMESPACE, "ParseEnd", dialogId[0]);
            parseEnd.payload = payload;
            dcsResponseDispatcher.onResponseBody(new DcsResponseBody(parseEnd));
        }
        return parser;
    }

    @Override
    public void release() {
        // Pinging stops first; then the requester and session tasks are released, and executor
        // threads are interrupted before the base release.
        endConnect();
        aclRequester.release();
        if (asrSession != null) {
            asrSession.cancelTasks();
        }
        executor.shutdownNow();
        super.release();
    }
}
