/*
 * Turns bot-app lifecycle, state and interaction calls into DCS-style JSON messages and hands them
 * to an IDcsAdapter. Each builder method creates a new DcsEvent or ClientContextEvent, sets a
 * header in one of two fixed namespaces, fills a payload and passes the serialized string to the
 * adapter. The remaining methods call the adapter directly. setDcsAdapter must run first: most
 * senders return quietly while the adapter is null, and most failures are logged rather than
 * thrown.
 */
package com.baidu.duer.botmasersdk.directive.dcs;

import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.baidu.duer.botmasersdk.IDcsAdapter;
import com.baidu.duer.botmasersdk.util.Log;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DcsTransfer {
    private static final String APPS = "apps";
    private static final String CONTENT = "content";
    private static final String HYPER_UTTERANCES = "hyperUtterances";
    private static final String PACKAGE_NAME = "packageName";
    private static final String STATE = "state";
    private static final String TOKEN = "token";
    private static final String URL = "url";
    /**
     * One adapter is shared by every sender, and it stays null until setDcsAdapter runs.
     */
    private IDcsAdapter dcsAdapter;

    /**
     * Exceptions from the adapter are logged at debug level, not error level.
     */
    public void clientDied(String packageName) {
        if (dcsAdapter == null) {
            Log.d("dcsAdapter == null");
            return;
        }
        try {
            dcsAdapter.clientDied(packageName);
        } catch (Exception e) {
            Log.d(e);
        }
    }

    public IDcsAdapter getDcsAdapter() {
        return dcsAdapter;
    }

    /**
     * There is no null check here, so calling this before setDcsAdapter throws a
     * NullPointerException to the caller.
     */
    public void listen() {
        dcsAdapter.listen();
    }

    public void sendBotAppStates(Map<String, String> packageNameStates) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            ClientContextEvent ccEvent = new ClientContextEvent();
            ccEvent.makeDcsHeader("ai.dueros.device_interface.bot_app_sdk", "BotAppState");
            JSONArray apps = new JSONArray();
            // Each map entry becomes one object with packageName and state. For example, an entry
            // p mapped to s gives apps [{packageName:p,state:s}]. An empty map still sends an
            // empty apps array.
            for (Map.Entry<String, String> entry : packageNameStates.entrySet()) {
                JSONObject app = new JSONObject();
                app.put(PACKAGE_NAME, entry.getKey());
                app.put(STATE, entry.getValue());
                apps.put(app);
            }
            JSONObject payload = new JSONObject();
            payload.put(APPS, apps);
            ccEvent.setPayload(payload);
            // Unlike the other builders, this one goes through the adapter's own app-state method
            // rather than sendEvent.
            dcsAdapter.sendBotAppStates(ccEvent.getEventRaw());
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public void sendBotClosedEvent(String packageName, String token) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            DcsEvent dcsEvent = new DcsEvent();
            dcsEvent.makeDcsHeader("ai.dueros.device_interface.bot_app_sdk", "Closed");
            JSONObject payload = new JSONObject();
            payload.put(PACKAGE_NAME, packageName);
            // The token key is added only for a non-empty token, so a null or empty token leaves
            // it out.
            if (!TextUtils.isEmpty(token)) {
                payload.put(TOKEN, token);
            }
            dcsEvent.setPayload(payload);
            dcsAdapter.sendEvent(dcsEvent.getEventRaw());
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public void sendBotOpenedEvent(String packageName, String token) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            DcsEvent dcsEvent = new DcsEvent();
            dcsEvent.makeDcsHeader("ai.dueros.device_interface.bot_app_sdk", "Opened");
            JSONObject payload = new JSONObject();
            payload.put(PACKAGE_NAME, packageName);
            if (!TextUtils.isEmpty(token)) {
                payload.put(TOKEN, token);
            }
            dcsEvent.setPayload(payload);
            dcsAdapter.sendEvent(dcsEvent.getEventRaw());
        } catch (Exception e) {
            Log.e(e);
        }
    }

    /**
     * There is no null check, so a missing adapter causes a NullPointerException that the catch
     * below only logs.
     */
    public void sendClientContext(String namespace, String name, String payload) {
        try {
            dcsAdapter.updateClientContext(namespace, name, payload);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public void sendCustomEvent(JSONObject customStates) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            DcsEvent dcsEvent = new DcsEvent();
            dcsEvent.makeDcsHeader("ai.dueros.device_interface.bot_app_sdk", "CustomRequested");
            dcsEvent.setPayload(customStates);
            dcsAdapter.sendEvent(dcsEvent.getEventRaw());
        } catch (JSONException e) {
            Log.d(e);
        }
    }

    public void sendEventWithClientContext(String namespace, String name, String payload) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            dcsAdapter.sendEventWithClientContext(namespace, name, payload);
        } catch (Exception e) {
            Log.d(e);
        }
    }

    public void sendInstalledAppsUploaded(List<ResolveInfo> resolveInfos) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            DcsEvent dcsEvent = new DcsEvent();
            dcsEvent.makeDcsHeader("ai.dueros.device_interface.bot_app_sdk", "InstalledAppsUploaded");
            JSONArray apps = new JSONArray();
            // A null list is treated as empty, which sends an apps array with no entries.
            if (resolveInfos != null) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    JSONObject app = new JSONObject();
                    app.put(PACKAGE_NAME, resolveInfo.activityInfo.packageName);
                    apps.put(app);
                }
            }
            JSONObject payload = new JSONObject();
            payload.put(APPS, apps);
            dcsEvent.setPayload(payload);
            dcsAdapter.sendEvent(dcsEvent.getEventRaw());
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    public void sendInteractionStates(String requestPayload, String packageName) {
        try {
            JSONObject interactionState = new JSONObject(requestPayload);
            // A payload with no hyperUtterances array, or with an entry that has no url, throws
            // here and is logged, so nothing is sent.
            JSONArray hyperUtterances = interactionState.getJSONArray(HYPER_UTTERANCES);
            for (int i = 0; i < hyperUtterances.length(); i++) {
                JSONObject hyperUtterance = hyperUtterances.getJSONObject(i);
                String url = hyperUtterance.getString(URL);
                // Each url is replaced by a fixed wrapper address that carries the URL-encoded
                // package name and the original url as query parameters. For example, package a.b
                // and url "x y" become packageName=a.b&url=x+y.
                hyperUtterance.put(URL,
                        "http://sdk.bot.dueros.ai?packageName=" + URLEncoder.encode(packageName) + "&url="
                                + URLEncoder.encode(url));
            }
            ClientContextEvent ccEvent = new ClientContextEvent();
            ccEvent.makeDcsHeader("ai.dueros.device_interface.extensions.custom_user_interaction", "InteractionState");
            ccEvent.setPayload(interactionState);
            // The adapter check comes after the rewrite, so with no adapter the work is done and
            // then dropped without notice.
            if (dcsAdapter != null) {
                dcsAdapter.updateClientContext(ccEvent.getEventRaw());
            }
        } catch (Exception e2) {
            Log.e(e2);
        }
    }

    public void sendPrivateEvent(String packageName, String namespace, String name, boolean bqsMessage) {
        if (dcsAdapter == null) {
            return;
        }
        try {
            dcsAdapter.sendPrivateEvent(packageName, namespace, name, bqsMessage);
        } catch (Exception e) {
            Log.d(e);
        }
    }

    public void setDcsAdapter(IDcsAdapter dcsAdapter) {
        this.dcsAdapter = dcsAdapter;
    }

    public void speak(String speak) {
        // Like listen, this has no guard, so a null adapter throws to the caller.
        dcsAdapter.speak(speak);
    }

    public void speakRequest(String content) {
        // The event is built before the try, but a null adapter at sendEvent is caught and only
        // logged.
        DcsEvent dcsEvent = new DcsEvent();
        try {
            dcsEvent.makeDcsHeader("ai.dueros.device_interface.extensions.custom_user_interaction", "SpeakRequested");
            JSONObject payload = new JSONObject();
            payload.put(CONTENT, content);
            dcsEvent.setPayload(payload);
            dcsAdapter.sendEvent(dcsEvent.getEventRaw());
        } catch (Exception e) {
            Log.e(e);
        }
    }
}
