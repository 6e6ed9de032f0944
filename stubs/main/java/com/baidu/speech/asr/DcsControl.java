// Stand-in for the speech SDK's event poster behind EventManagerDcs: eventpost.start sends the DCS
// request stream (data) to "decoder-server.url" and reports the raw HTTP response as dcs.partial
// chunks ({"errorCode":0,"isEnd":false}) followed by {"errorCode":0,"isEnd":true}; a failed
// request reports errorCode 2001 (network). Events carry the request's messageId.
package com.baidu.speech.asr;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.core.BDSHttpRequestMaker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class DcsControl {
    private static final int CHUNK = 8192;
    private volatile EventListener listener;
    private volatile boolean cancelled;

    public DcsControl(Context context) {
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    private void fire(String messageId, int errorCode, boolean isEnd, byte[] data, int offset, int length) {
        EventListener l = listener;
        if (l == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("messageId", messageId);
            json.put("errorCode", errorCode);
            json.put("isEnd", isEnd);
        } catch (JSONException ignored) {
            // keys are not null
        }
        byte[] chunk = null;
        if (data != null) {
            chunk = new byte[length];
            System.arraycopy(data, offset, chunk, 0, length);
        }
        l.onEvent("dcs.partial", json.toString(), chunk, 0, length);
    }

    public void postEvent(String event, String param, byte[] data) {
        if ("eventpost.cancel".equals(event)) {
            cancelled = true;
            return;
        }
        if (!"eventpost.start".equals(event)) {
            return;
        }
        cancelled = false;
        String messageId = "";
        try {
            JSONObject json = new JSONObject(param);
            messageId = json.optString("messageId");
            byte[] response = BDSHttpRequestMaker.execute(json.optString("decoder-server.url"), data, null,
                    BDSHttpRequestMaker.postEventHeaders);
            for (int off = 0; off < response.length && !cancelled; off += CHUNK) {
                fire(messageId, 0, false, response, off, Math.min(CHUNK, response.length - off));
            }
            fire(messageId, 0, true, null, 0, 0);
        } catch (JSONException | IOException | RuntimeException e) {
            fire(messageId, 2001, true, null, 0, 0);
        }
    }
}
