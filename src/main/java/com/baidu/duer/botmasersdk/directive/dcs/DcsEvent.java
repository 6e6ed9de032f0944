/*
 * Builds a JSON event message with a root event object that holds a header and a payload. As in
 * the client-context builder, eventObj is placed under the root key at construction, so later puts
 * into it show in msg. The header here also carries a messageId.
 */
package com.baidu.duer.botmasersdk.directive.dcs;

import com.baidu.duer.botmasersdk.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DcsEvent {
    private static final String EVENT = "event";
    private static final String HEADER = "header";
    private static final String MESSAGEID = "messageId";
    private static final String NAME = "name";
    private static final String NAMESPACE = "namespace";
    private static final String PAYLOAD = "payload";
    public JSONObject msg = new JSONObject();
    public JSONObject eventObj = new JSONObject();

    {
        try {
            msg.put(EVENT, eventObj);
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Returns the whole wrapped message, not the inner eventObj.
     */
    public JSONObject getEventObj() {
        return msg;
    }

    public String getEventRaw() {
        return msg.toString();
    }

    public void makeDcsHeader(String namespace, String name) throws JSONException {
        JSONObject header = new JSONObject();
        header.put(NAMESPACE, namespace);
        header.put(NAME, name);
        // Each call makes a fresh random UUID, so calling makeDcsHeader again replaces the whole
        // header, id included.
        header.put(MESSAGEID, UUID.randomUUID().toString());
        eventObj.put(HEADER, header);
    }

    public void setPayload(JSONObject payload) {
        try {
            eventObj.put(PAYLOAD, payload);
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    public void setPayload(String payload) {
        try {
            eventObj.put(PAYLOAD, new JSONObject(payload));
        } catch (JSONException e) {
            Log.e(e);
        }
    }
}
