/*
 * Builds a JSON client-context message with a root clientContext object that holds a header and a
 * payload. The instance initializer places eventObj under the root key at construction, so a
 * header or payload later put into eventObj shows up in msg without rebuilding it. Callers set the
 * header and payload, then call getEventRaw for the serialized string.
 */
package com.baidu.duer.botmasersdk.directive.dcs;

import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientContextEvent {
    private static final String HEADER = "header";
    private static final String NAME = "name";
    private static final String NAMESPACE = "namespace";
    private static final String PAYLOAD = "payload";
    private static final String ROOT = "clientContext";
    public JSONObject msg = new JSONObject();
    public JSONObject eventObj = new JSONObject();

    {
        try {
            msg.put(ROOT, eventObj);
        } catch (JSONException e) {
            Log.e(e);
        }
    }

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
            // Payload text that is not valid JSON is only logged, and any earlier payload stays in
            // place.
            eventObj.put(PAYLOAD, new JSONObject(payload));
        } catch (JSONException e) {
            Log.e(e);
        }
    }
}
