/*
 * Streams partial speech-recognition audio into the session's upload queue and turns the server's
 * reply into listener callbacks. handleEvent reacts only to "dcs.partial" events. With errorCode 0
 * it queues each non-null chunk and starts the writer until isEnd marks the stream finished. Any
 * other code, or unreadable JSON, marks it finished and cancels tasks. handleStream parses the
 * HTTP reply and passes it to handleResponse. onError moves failure reporting onto handler, so the
 * listener and statistics calls run on that handler's thread.
 */
package com.baidu.duer.dcs.link.acl.asr;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.http.Http1Codec;
import com.baidu.duer.dcs.util.http.HttpResponse;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class DcsEventListener extends AsrSession {
    /**
     * Private and only cleared, inside the Runnable that onError posts, once an error is reported.
     */
    private boolean active = true;

    public DcsEventListener(DcsRequestBody requestBody, IResponseListener listener, ACLDcsClient client) {
        super(requestBody, listener, client);
    }

    /**
     * The finally block makes fireOnSucceed run with HTTP 200 even when parseResponse throws
     * IOException, so the listener gets a success callback either way.
     */
    protected void handleResponse(HttpResponse response) {
        try {
            String messageId = requestBody.getMessageId();
            String eventName = requestBody.getEventName();
            client.parseResponse(response, client.isNeedStatistics(requestBody), false, messageId, eventName);
            int code = response.statusLine.code;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.fireOnSucceed(listener, HttpURLConnection.HTTP_OK);
        }
    }

    @Override
    public void handleEvent(String eventName, String jsonString, byte[] data) {
        if ("dcs.partial".equals(eventName)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // A missing errorCode defaults to -1 and so takes the error branch; for example
                // {"isEnd":false} without errorCode is an error.
                int errorCode = json.optInt("errorCode", -1);
                if (errorCode == 0) {
                    // A missing isEnd counts as false, so the event is treated as one more chunk
                    // of the stream.
                    if (!json.optBoolean("isEnd", false)) {
                        if (null != data) {
                            state.queue.add(data);
                            startWriter();
                        }
                    } else {
                        // Data that arrives with isEnd true is not queued; the event only ends the
                        // stream.
                        state.finished = true;
                    }
                } else {
                    state.finished = true;
                    cancelTasks();
                    // The engine's code becomes the sub-error and the whole JSON the message.
                    onError(new DcsErrorCode(50000, errorCode, json.toString()));
                }
            } catch (JSONException e) {
                // Unlike a nonzero errorCode, bad JSON sends no failure callback; it only stops
                // the stream and logs.
                state.finished = true;
                cancelTasks();
                LogUtil.dcf("BaseEventListener", "DcsEventListener handleEvent JSONException,", e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleStream(InputStream inputStream) {
        try {
            // On a malformed stream handleResponse never runs, so the listener gets only the
            // failure below and no success.
            handleResponse(new Http1Codec().parseResponse(inputStream));
        } catch (Http1Codec.MalformedStreamException e) {
            e.printStackTrace();
            onError(new DcsErrorCode(10000, 10004, e.getMessage()));
        }
    }

    @Override
    public void onError(final DcsErrorCode error) {
        // Inside the anonymous Runnable, this would mean the Runnable, so the listener is captured
        // here.
        final DcsEventListener self = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                self.active = false;
                String messageId = self.requestBody.getMessageId();
                String eventName = self.requestBody.getEventName();
                IResponseListener resListener = self.listener;
                if (null != resListener) {
                    resListener.onFailed(error);
                }
                // Statistics are skipped once the client is released, but the listener above is
                // still told of the failure.
                if (!self.client.isReleased()) {
                    DCSStatisticsImpl.getInstance().reportError(
                            "301", messageId, eventName, "-1",
                            error.toString(), 104,
                            error.subError, self.sn);
                }
            }
        });
    }
}
