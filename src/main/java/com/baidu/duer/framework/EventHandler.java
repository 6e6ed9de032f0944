/*
 * Connects an assistant client to the DCS SDK's device modules: it registers client context,
 * uploads events, issues playback commands, toggles custom interactions and reports the alert
 * lifecycle. The constructor sets the two SDK references and release clears them, so methods that
 * check those references do nothing afterwards. Alert notifications make a round trip: each
 * upload*Alert* method packs its arguments into a JSON object keyed by "action", and
 * dispatchAlertEvent parses it back and calls the matching alerts-module method. A registered
 * strategy gets the first chance at context registrations and uploads, and returning true skips
 * the default routing. Named registrations and uploads choose a target module through an ordered
 * chain of namespace checks.
 */
package com.baidu.duer.framework;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.assistant.IEventClientContextStrategy;
import com.baidu.duer.assistant.IEventHandler;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.commons.dcs.module.alerts.message.Alert;
import com.baidu.duer.commons.dcs.module.alerts.message.AlertsStatePayload;
import com.baidu.duer.commons.dcs.module.alerts.message.SetAlertPayload;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.event.ContentData;
import com.baidu.duer.dcs.devicemodule.custominteraction.message.CustomClientContextPayload;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.services.tvservice.TVMixListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call runs on the caller's thread, and no method synchronizes on the shared fields below.
 */
public class EventHandler implements IEventHandler {
    public static final String TAG = "EventHandler";
    /**
     * Owning SDK that supplies every device module used here; null after release or when
     * constructed with null.
     */
    BaseAssistantSDK mAssistantSDK;
    /**
     * Cached once in the constructor and never re-read, so a later change to mAssistantSDK.mDcsSdk
     * is not seen here.
     */
    DcsSdkImpl mDcsSdk;
    /**
     * Optional interceptor; a true result from its callbacks means the request was handled and
     * default routing is skipped.
     */
    private IEventClientContextStrategy mStrategy;

    /**
     * A null sdk is accepted and leaves both references null, so the guarded methods do nothing.
     */
    EventHandler(BaseAssistantSDK sdk) {
        this.mAssistantSDK = sdk;
        mDcsSdk = mAssistantSDK != null ? mAssistantSDK.mDcsSdk : null;
    }

    /**
     * Installs a generator that keeps both JSON strings and re-parses them each time the alerts
     * module asks for context, so the latest uploadAlertsState call wins. Each array element needs
     * "token", "type" and "scheduledTime"; for example
     * [{"token":"a","type":"ALARM","scheduledTime":"t"}] yields one ALARM Alert. Any JSONException
     * makes the generator return null for that request.
     */
    private void addAlertsPayloadGenerator(@NonNull String activePayload, @NonNull String allPayload) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            mAssistantSDK.mAlertsDeviceModule.setPayloadGenerator(
                new AlertsDeviceModule.PayloadGenerator() {
                    public AlertsStatePayload generateContextPayload() {
                        try {
                            Log.i("XTV_Alert", "ALL: " + allPayload);
                            Log.i("XTV_Alert", "ACTIVE: " + activePayload);

                            List<Alert> allAlerts = new ArrayList<>();
                            List<Alert> activeAlerts = new ArrayList<>();

                            // The active list is parsed first, so a malformed active string
                            // returns null before the all string is read.
                            JSONArray activeArray = new JSONArray(activePayload);

                            for (int i = 0; i < activeArray.length(); i++) {
                                JSONObject jsonObject = activeArray.getJSONObject(i);
                                String token = jsonObject.getString("token");
                                SetAlertPayload.AlertType type;
                                // The comparison is case-sensitive and exact: "ALARM" maps to
                                // ALARM, and any other value, including "alarm", maps to TIMER.
                                if (jsonObject.getString("type").equals("ALARM")) {
                                    type = SetAlertPayload.AlertType.ALARM;
                                } else {
                                    type = SetAlertPayload.AlertType.TIMER;
                                }
                                String time = jsonObject.getString("scheduledTime");
                                activeAlerts.add(new Alert(token, type, time));
                            }

                            // Parsed the same way as the active list, into a separate list.
                            JSONArray allArray = new JSONArray(allPayload);
                            for (int i = 0; i < allArray.length(); i++) {
                                JSONObject jsonObject = allArray.getJSONObject(i);
                                String token = jsonObject.getString("token");
                                SetAlertPayload.AlertType type;
                                if (jsonObject.getString("type").equals("ALARM")) {
                                    type = SetAlertPayload.AlertType.ALARM;
                                } else {
                                    type = SetAlertPayload.AlertType.TIMER;
                                }
                                String time = jsonObject.getString("scheduledTime");
                                allAlerts.add(new Alert(token, type, time));
                            }

                            // The constructor takes the full list first and the active list
                            // second, which is the reverse of this method's parameter order.
                            return new AlertsStatePayload(allAlerts, activeAlerts);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached only after a parse failure; the stack trace is printed and no
                        // partial payload is built.
                        return null;
                    }
                }
            );
        }
    }

    /**
     * Sends one background event per token in list order; an empty list sends nothing.
     */
    private void alertEnteredBackground(@NonNull List<String> tokens) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            for (String token : tokens) {
                mAssistantSDK.mAlertsDeviceModule.sendAlertEnteredBackgroundEvent(token);
            }
        }
    }

    /**
     * Mirrors alertEnteredBackground: one foreground event per token, and nothing for an empty
     * list.
     */
    private void alertEnteredForeground(@NonNull List<String> tokens) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            for (String token : tokens) {
                mAssistantSDK.mAlertsDeviceModule.sendAlertEnteredForegroundEvent(token);
            }
        }
    }

    /**
     * Each of these alert helpers silently drops the call when the SDK or its alerts module is
     * absent.
     */
    private void alertStarted(@NonNull String token) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            mAssistantSDK.mAlertsDeviceModule.alertStarted(token);
        }
    }

    private void alertStopped(@NonNull String token) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            mAssistantSDK.mAlertsDeviceModule.alertStopped(token);
        }
    }

    private void deleteAlert(@NonNull String token, boolean success) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            mAssistantSDK.mAlertsDeviceModule.deleteAlert(token, success);
        }
    }

    /**
     * A null or empty dialogId gives a plain message-id header, and any other value ties the event
     * to that dialog request. The null listener means the caller gets no delivery result.
     */
    private void sendClientContextEvent(@NonNull String nameSpace, @NonNull String name, String dialogId,
                                        @NonNull String payload, String sampleRate) {
        if (mDcsSdk != null) {
            TVEvent event;
            if (TextUtils.isEmpty(dialogId)) {
                event = new TVEvent(new MessageIdHeader(nameSpace, name), new TVPayload(payload));
            } else {
                event = new TVEvent(new DialogRequestIdHeader(nameSpace, name, dialogId),
                        new TVPayload(payload));
            }
            // The event goes to the message sender's sentEventAndAttachClientContext method.
            mDcsSdk.getInternalApi().getMessageSender()
                    .sentEventAndAttachClientContext(event, null);
        }
    }

    private void setAlert(@NonNull String token, boolean success) {
        if (mAssistantSDK != null && mAssistantSDK.mAlertsDeviceModule != null) {
            mAssistantSDK.mAlertsDeviceModule.setAlert(token, success);
        }
    }

    /**
     * Alert uploads never leave this class directly; they are handed straight back to
     * dispatchAlertEvent.
     */
    private void uploadAlertEvent(@NonNull String event) {
        dispatchAlertEvent(event);
    }

    /**
     * Expects a JSON array whose elements are JSON strings; each one is deserialized as
     * ContentData and reported through CES.onEvent under the fixed id "425". Any exception stops
     * the loop at that element: earlier elements are already reported, and only the message is
     * logged.
     */
    private void uploadCESEvent(String name, String payload) {
        try {
            JSONArray array = new JSONArray(payload);
            for (int i = 0; i < array.length(); i++) {
                String json = array.getString(i);
                ContentData contentData = FastJsonTools.deserialize(json, ContentData.class);
                CES.onEvent("425", contentData.toJsonString());
            }
        } catch (Exception e) {
            Logs.i(TAG, e.getMessage());
        }
    }

    /**
     * Goes through registerClientContext with the extension local-audio namespace, so the strategy
     * can claim it, and otherwise it reaches the local audio player module when one exists.
     */
    @Override
    public void addLocalAudioStatus(@NonNull String reportAudioState) {
        registerClientContext("ai.dueros.device_interface.extensions.local_audio_player", "PlaybackState", reportAudioState);
    }

    /**
     * Clears the custom-interaction context on the module; unlike the enable path, the strategy is
     * not told.
     */
    @Override
    public void disableCustomUserInteractions() {
        Logs.v(TAG, "disableCustomUserInteractions Payload: ");
        if (mAssistantSDK != null && mAssistantSDK.mCustomUserInteractionDeviceModule != null) {
            mAssistantSDK.mCustomUserInteractionDeviceModule.clearCustomUserInteractionContextPaylaod();
        }
    }

    /**
     * Decodes the JSON built by the upload*Alert* methods and calls the matching helper. A
     * malformed string, or a missing "action", "token" or "success", raises a JSONException that
     * is caught and printed, so nothing is dispatched. Unknown actions fall to default and are
     * ignored.
     */
    public void dispatchAlertEvent(@NonNull String alertEvent) {
        try {
            JSONObject jsonObject = new JSONObject(alertEvent);
            String action = jsonObject.getString("action");
            String token;
            switch (action) {
                case "args_alert_started":
                    token = jsonObject.getString("token");
                    alertStarted(token);
                    break;
                case "args_alert_stopped":
                    token = jsonObject.getString("token");
                    alertStopped(token);
                    break;
                // "success" must be present and boolean-convertible; it reaches the module
                // together with the token.
                case "args_delete_alert":
                    token = jsonObject.getString("token");
                    boolean success = jsonObject.getBoolean("success");
                    deleteAlert(token, success);
                    break;
                case "args_set_alert":
                    token = jsonObject.getString("token");
                    success = jsonObject.getBoolean("success");
                    setAlert(token, success);
                    break;
                // Sends nothing now; it only replaces the payload generator that the alerts module
                // reads later.
                case "args_alert_state":
                    String all = jsonObject.getString("all");
                    String active = jsonObject.getString("active");
                    addAlertsPayloadGenerator(active, all);
                    break;
                // "tokens" holds the JSON text of an array, not an array itself, so it is parsed a
                // second time. The inner catch takes any exception, so a bad list only skips this
                // action.
                case "args_alert_enter_foreground":
                    try {
                        JSONArray array = new JSONArray(jsonObject.getString("tokens"));
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                        alertEnteredForeground(list);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                // Same two-step parse as the foreground case, then one background event per token.
                case "args_alert_enter_background":
                    try {
                        JSONArray array = new JSONArray(jsonObject.getString("tokens"));
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                        alertEnteredBackground(list);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deserializes the string into a CustomClientContextPayload, updates the module through the
     * Payload overload, then passes the raw string to the strategy if one exists.
     */
    @Override
    public void enableCustomUserInteractions(@NonNull String payload) {
        CustomClientContextPayload customPayload = FastJsonTools.deserialize(payload, CustomClientContextPayload.class);
        Logs.v(TAG, "enableCustomUserInteractions: " + payload);
        enableCustomUserInteractions(customPayload);
        if (mStrategy != null) {
            mStrategy.enableCustomUserInteractions(payload);
        }
    }

    /**
     * Ignored when the SDK is gone (including after release) or the strategy is null, so passing
     * null cannot clear an existing strategy.
     */
    @Override
    public void registEventClientContextStrategy(IEventClientContextStrategy strategy) {
        if (this.mAssistantSDK == null || strategy == null) {
            return;
        }
        this.mStrategy = strategy;
    }

    /**
     * Only the first matching branch receives the context, so the order of checks is part of the
     * behaviour.
     */
    @Override
    public void registerClientContext(@NonNull final String nameSpace, @NonNull final String name, @NonNull final String payload) {
        Logs.i(TAG, "handleRegisterClientContext namespace: " + nameSpace);
        if (mAssistantSDK == null) {
            Logs.e(TAG, "VeraSDK is null.");
            return;
        }
        Logs.d(TAG, "register context,  namespace:" + nameSpace + ",name:" + name + ",payload:" + payload);
        // When the strategy returns true, no device module is touched.
        if (mStrategy != null && mStrategy.onRegistClientContext(nameSpace, name, payload)) {
            // ignore
        } else {
            TVDeviceModule deviceModule = null;

            // Looks up a per-namespace TV module first; when that map is null, this lookup and the
            // special-namespace step are both skipped.
            if (mAssistantSDK.mTVDeviceModels != null) {
                deviceModule = mAssistantSDK.mTVDeviceModels.get(nameSpace);
                // For a namespace in mSpecialNamespace, every call builds a new TV module,
                // replaces the mapped one, adds it to the DCS SDK and stores the context on it.
                if (mAssistantSDK.mSpecialNamespace != null && mAssistantSDK.mSpecialNamespace.indexOf(nameSpace) != -1) {
                    TVDeviceModule module = TVDeviceModule.createDeviceModule(nameSpace, mDcsSdk.getInternalApi().getMessageSender());
                    module.addListener(mAssistantSDK.mTvMixListener);
                    mAssistantSDK.mTVDeviceModels.put(nameSpace, module);
                    mDcsSdk.putDeviceModule(module);
                    deviceModule = module;
                }
            }

            // TV modules take precedence over every fixed module checked below.
            if (deviceModule != null) {
                deviceModule.setNamedContext(name, payload);

            } else if (("ai.dueros.device_interface.local_audio_player".equals(nameSpace)
                    || "ai.dueros.device_interface.extensions.local_audio_player".equals(nameSpace))
                    && mAssistantSDK.mLocalAudioPlayerDeviceModule != null) {
                mAssistantSDK.mLocalAudioPlayerDeviceModule.setNamedContext(name, payload);

            } else if (mAssistantSDK.mCommunicationDeviceModule != null
                    && mAssistantSDK.mCommunicationDeviceModule.getNameSpace().equals(nameSpace)) {
                // The communication, advertise and video-list modules receive only the payload, so
                // the name is not passed on.
                mAssistantSDK.mCommunicationDeviceModule.setClientContext(payload);

            } else if (mAssistantSDK.mAdvertiseDeviceModule != null
                    && mAssistantSDK.mAdvertiseDeviceModule.getNameSpace().equals(nameSpace)) {
                mAssistantSDK.mAdvertiseDeviceModule.setClientContext(payload);

            } else if (mAssistantSDK.mVideoListPlayerlDeviceModule != null
                    && mAssistantSDK.mVideoListPlayerlDeviceModule.getNameSpace().equals(nameSpace)) {
                mAssistantSDK.mVideoListPlayerlDeviceModule.setClientContext(payload);

            } else if (mAssistantSDK.mScreenDeviceModule != null
                    && mAssistantSDK.mScreenDeviceModule.getNameSpace().equals(nameSpace)) {
                // The screen module is the only fixed module here that receives both name and
                // payload.
                mAssistantSDK.mScreenDeviceModule.setClientContext(name, payload);

            } else if (mAssistantSDK.mAsrOnlyDeviceModule != null
                    && mAssistantSDK.mAsrOnlyDeviceModule.getNameSpace().equals(nameSpace)) {
                // The ASR-only module is handed just the payload as its named client context.
                mAssistantSDK.mAsrOnlyDeviceModule.setNamedClientContext(payload);
            } else if (mAssistantSDK.mSwanPlaybackStateDeviceModule != null
                    && mAssistantSDK.mSwanPlaybackStateDeviceModule.getNameSpace().equals(nameSpace)) {
                // Swan playback state builds its context from the payload alone.
                mAssistantSDK.mSwanPlaybackStateDeviceModule.createPlaybackStateContext(payload);
            } else {
                // An unmatched namespace is only logged as an error; no exception reaches the
                // caller.
                Logs.e(TAG, "ClientContext invalid, please check. namespace:" + nameSpace
                        + ",name:" + name + ",payload:" + payload);
            }
        }
    }

    /**
     * Each entry must be a JSON object with header.namespace and header.name; a missing payload
     * becomes "" through optString. The first bad entry aborts the rest, and the entries before it
     * stay registered.
     */
    @Override
    public void registerClientContexts(@NonNull ArrayList<String> contexts) {
        Logs.i(TAG, "handleRegisterClientContexts");
        try {
            for (int i = 0; i < contexts.size(); i++) {
                JSONObject jsonObject = new JSONObject(contexts.get(i));
                JSONObject veraParams = jsonObject.getJSONObject("header");
                String name = veraParams.getString("name");
                String namespace = veraParams.getString("namespace");
                String payload = jsonObject.optString("payload");
                Logs.i(TAG, "namespace: " + namespace + " name: " + name + " payload: " + payload);
                registerClientContext(namespace, name, payload);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a TV module for the namespace only when none is mapped, so repeated calls keep the
     * first module and its listener. It does nothing when the SDK or its module map is null.
     */
    void registerCustomDirective(@NonNull String nameSpace) {
        Logs.i(TAG, "registerCustomDirective :" + nameSpace);
        if (mAssistantSDK != null && mAssistantSDK.mTVDeviceModels != null) {
            TVDeviceModule deviceModule = mAssistantSDK.mTVDeviceModels.get(nameSpace);
            if (deviceModule == null) {
                deviceModule = TVDeviceModule.createDeviceModule(nameSpace, mDcsSdk.getInternalApi().getMessageSender());
                TVMixListener tvMixListener = mAssistantSDK.mTvMixListener;
                if (tvMixListener != null) {
                    // The mix listener is attached only when one exists, so events can reach it
                    // later.
                    deviceModule.addListener(tvMixListener);
                }
                mAssistantSDK.mTVDeviceModels.put(nameSpace, deviceModule);
                // The module is registered with the DCS SDK as well as the local map.
                mDcsSdk.putDeviceModule(deviceModule);
            }
        }
    }

    /**
     * Drops both SDK references but keeps mStrategy, so the strategy-only path of
     * uploadEvent(String, IResponseListener) still runs after release.
     */
    @Override
    public void release() {
        mAssistantSDK = null;
        mDcsSdk = null;
    }

    /**
     * Only the four exact, case-sensitive command names map to a command; any other string,
     * including null, sends nothing.
     */
    @Override
    public void sendPlayStatus(String playStatus) {
        if (mDcsSdk != null) {
            PlaybackControllerDeviceModule.CommandIssued command = null;
            if ("CommandIssuedPlay".equals(playStatus)) {
                command = PlaybackControllerDeviceModule.CommandIssued.CommandIssuedPlay;
            } else if ("CommandIssuedPause".equals(playStatus)) {
                command = PlaybackControllerDeviceModule.CommandIssued.CommandIssuedPause;
            } else if ("CommandIssuedNext".equals(playStatus)) {
                command = PlaybackControllerDeviceModule.CommandIssued.CommandIssuedNext;
            } else if ("CommandIssuedPrevious".equals(playStatus)) {
                command = PlaybackControllerDeviceModule.CommandIssued.CommandIssuedPrevious;
            }
            if (null != command) {
                mDcsSdk.getInternalApi().sendCommandIssuedEvent(command);
            }
        }
    }

    /**
     * Builds {"action":"args_alert_enter_background","tokens":"[\"a\",\"b\"]"} for tokens a and b,
     * storing the array as text because dispatchAlertEvent parses "tokens" from a string.
     */
    @Override
    public void uploadAlertEnteredBackgroundEvent(@NonNull List<String> tokens) {
        JSONObject object = new JSONObject();
        try {
            JSONArray detail = new JSONArray();
            for (String token : tokens) {
                detail.put(token);
            }
            object.put("action", "args_alert_enter_background");
            object.put("tokens", detail.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The object is dispatched even if a put failed; dispatch then drops it when "action" is
        // missing.
        this.uploadAlertEvent(object.toString());
    }

    /**
     * Same shape as the background variant, with the foreground action name.
     */
    @Override
    public void uploadAlertEnteredForegroundEvent(@NonNull List<String> tokens) {
        JSONObject object = new JSONObject();
        try {
            JSONArray detail = new JSONArray();
            for (String token : tokens) {
                detail.put(token);
            }
            object.put("action", "args_alert_enter_foreground");
            object.put("tokens", detail.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.uploadAlertEvent(object.toString());
    }

    /**
     * Produces {"action":"args_alert_started","token":token}, which dispatch turns into
     * alertStarted.
     */
    @Override
    public void uploadAlertStartedEvent(@NonNull String token) {
        JSONObject object = new JSONObject();

        try {
            object.put("action", "args_alert_started");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(object.toString());
    }

    /**
     * Produces the stopped action with the token, which dispatch routes to alertStopped.
     */
    @Override
    public void uploadAlertStoppedEvent(@NonNull String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", "args_alert_stopped");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(object.toString());
    }

    /**
     * Both arguments are JSON array strings stored as text; they only become alerts when the
     * generator runs later.
     */
    @Override
    public void uploadAlertsState(@NonNull String all, @NonNull String active) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", "args_alert_state");
            object.put("all", all);
            object.put("active", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(object.toString());
    }

    /**
     * Carries "success" as a JSON boolean, which dispatch reads back with getBoolean.
     */
    @Override
    public void uploadDeleteAlertEvent(@NonNull String token, boolean success) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", "args_delete_alert");
            object.put("token", token);
            object.put("success", success);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(object.toString());
    }

    /**
     * Raw-payload upload with no listener, so failures are only logged.
     */
    @Override
    public void uploadEvent(String payload) {
        uploadEvent(payload, null);
    }

    /**
     * Does the same as sendClientContextEvent but bypasses the strategy and any namespace routing;
     * it needs only the DCS SDK.
     */
    @Override
    public void uploadEventWithClientContext(String nameSpace, String name, String dialogId, String payload) {
        if (mDcsSdk != null) {
            TVEvent event;
            if (TextUtils.isEmpty(dialogId)) {
                event = new TVEvent(new MessageIdHeader(nameSpace, name), new TVPayload(payload));
            } else {
                event = new TVEvent(new DialogRequestIdHeader(nameSpace, name, dialogId), new TVPayload(payload));
            }
            mDcsSdk.getInternalApi().getMessageSender()
                    .sentEventAndAttachClientContext(event, null);
        }
    }

    /**
     * The token becomes the payload of a LinkClicked event on the screen namespace, going through
     * the 4- and 5-argument overloads with empty dialog id and samples.
     */
    @Override
    public void uploadLinkClickedEvent(@NonNull String token) {
        this.uploadEvent("ai.dueros.device_interface.screen", "LinkClicked", token);
    }

    /**
     * Same shape as the delete event, with the set action, so dispatch calls setAlert.
     */
    @Override
    public void uploadSetAlertEvent(String token, boolean success) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", "args_set_alert");
            object.put("token", token);
            object.put("success", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(object.toString());
    }

    /**
     * Sends a preformatted payload after the strategy declines. The wrapper logs each outcome and
     * then forwards it to the optional caller listener. When the strategy declines and the DCS SDK
     * is null, nothing is sent and the listener is never called.
     */
    @Override
    public void uploadEvent(final String payload, final IResponseListener listener) {
        if (mStrategy != null && mStrategy.onUploadEvent(payload, listener)) {

        } else {
            if (mDcsSdk != null) {
                mDcsSdk.getInternalApi().getMessageSender()
                        .sendEvent(payload, new IResponseListener() {
                            @Override
                            public void onSucceed(int statusCode) {
                                Log.i("sendEvent", "onSucceed: " + statusCode + (payload == null ? "" : payload));
                                if (listener != null) {
                                    listener.onSucceed(statusCode);
                                }
                            }

                            @Override
                            public void onCancel(String message) {
                                Log.i("sendEvent", "onCancel: " + (message == null ? "" : message));
                                if (listener != null) {
                                    listener.onCancel(message);
                                }
                            }

                            @Override
                            public void onFailed(DcsErrorCode dcsErrorCode) {
                                // dcsErrorCode is dereferenced for logging before it is forwarded.
                                Log.i("sendEvent", "onFailed: " + dcsErrorCode.toString());
                                if (listener != null) {
                                    listener.onFailed(dcsErrorCode);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Uses an empty dialog request id, which later selects a message-id header on the generic
     * fallback path.
     */
    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull String name, @NonNull String payload) {
        uploadEvent(namespace, name, "", payload);
    }

    /**
     * Passes the payload to the custom-interaction module's update method; it does nothing when
     * that module is absent.
     */
    @Override
    public void enableCustomUserInteractions(@NonNull Payload payload) {
        Logs.v(TAG, "enableCustomUserInteractions Payload: " + payload);
        if (mAssistantSDK != null && mAssistantSDK.mCustomUserInteractionDeviceModule != null) {
            mAssistantSDK.mCustomUserInteractionDeviceModule.updateCustomUserInteractionContextPayload(payload);
        }
    }

    /**
     * Adds an empty audio-samples value and defers to the five-argument overload.
     */
    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull String name, String dialogRequestId, @NonNull String payload) {
        uploadEvent(namespace, name, dialogRequestId, payload, "");
    }

    /**
     * Routes a named event by namespace in order: TV modules, then local audio, smart home,
     * screen, video list, voice bar and the short-video CES namespace. Anything else is sent as a
     * generic event through sendClientContextEvent. Only the first match sends.
     */
    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull String name,
                            String dialogRequestId, @NonNull String payload, String audioSamples) {
        Logs.i(TAG, "namespace: " + namespace + "name: " + name);
        if (mAssistantSDK == null) {
            Logs.e(TAG, "VeraSDK is null.");
            return;
        }
        // The strategy sees all five arguments and can claim the event by returning true.
        if (mStrategy != null && mStrategy.onUploadEvent(namespace, name, dialogRequestId, payload, audioSamples)) {
            // ignore
        } else {
            TVDeviceModule module = mAssistantSDK.mTVDeviceModels.get(namespace);
            if (module != null) {
                module.sendNamedEvent(name, payload);
            } else if (mAssistantSDK.mLocalAudioPlayerDeviceModule != null
                    && mAssistantSDK.mLocalAudioPlayerDeviceModule.getNameSpace().equals(namespace)) {
                // Local audio here matches only the module's own namespace, unlike the two literal
                // namespaces accepted for context registration.
                mAssistantSDK.mLocalAudioPlayerDeviceModule.sendEvent(name, payload);

            } else if (mAssistantSDK.mSmartHomeDeviceModule != null
                    && mAssistantSDK.mSmartHomeDeviceModule.getNameSpace().equals(namespace)) {
                // Smart home is one of the few targets that receive the dialog request id.
                mAssistantSDK.mSmartHomeDeviceModule.sendEvent(name, dialogRequestId, payload);

            } else if (mAssistantSDK.mScreenDeviceModule != null
                    && mAssistantSDK.mScreenDeviceModule.getNameSpace().equals(namespace)) {
                Logs.i(TAG, "handleUploadEvent, LinkClickedEvent");
                mAssistantSDK.mScreenDeviceModule.sendNamedEvent(name, payload);

            } else if (mAssistantSDK.mVideoListPlayerlDeviceModule != null
                    && mAssistantSDK.mVideoListPlayerlDeviceModule.getNameSpace().equals(namespace)) {
                // The video-list module receives every argument, including its own namespace and
                // the audio samples.
                mAssistantSDK.mVideoListPlayerlDeviceModule.sendNamedEvent(namespace, name, payload, dialogRequestId, audioSamples);

            } else if (mAssistantSDK.mVoiceBarDeviceModule != null
                    && mAssistantSDK.mVoiceBarDeviceModule.getNameSpace().equals(namespace)) {
                // The voice bar gets the current client context of the video-player and
                // custom-interaction modules, each added only when the module is registered and
                // returns non-null context.
                ArrayList<ClientContext> context = new ArrayList<>();
                //video 状态
                BaseDeviceModule deviceModule = mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.extensions.video_player");
                if (deviceModule != null) {
                    ClientContext item = deviceModule.clientContext();
                    if (item != null) {
                        context.add(item);
                    }
                }
                BaseDeviceModule userModule = mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.extensions.custom_user_interaction");
                if (userModule != null) {
                    ClientContext item = userModule.clientContext();
                    if (item != null) {
                        context.add(item);
                    }
                }
                // This call receives the namespace, name, dialog id, audio samples and the
                // gathered context.
                mAssistantSDK.mVoiceBarDeviceModule.sendEventAndClientContext(namespace, name, dialogRequestId, audioSamples, context);

            } else if ("ai.dueros.look.short.video".equalsIgnoreCase(namespace)) {
                // Matched case-insensitively; the event name is passed along and the payload must
                // be a JSON array of ContentData strings.
                uploadCESEvent(name, payload);
            } else {
                // 其他biz的event
                sendClientContextEvent(namespace, name, dialogRequestId, payload, audioSamples);
            }
        }
    }
}
