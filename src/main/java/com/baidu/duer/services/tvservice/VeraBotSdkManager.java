/*
 * Bridges the bot master SDK to the assistant SDK. init registers an adapter whose callbacks
 * forward bot events, TTS text, client-context updates and bot app state to the assistant SDK's
 * event handler, common handler or bot app device module. Those callbacks first check that the
 * needed SDK object is non-null, and otherwise log and return. A private event can report its
 * outcome back to the sending bot as JSON built by buildBody. A newly connected bot service
 * receives a stored DNS config on a background task, and the death of the video app clears the
 * screen and video player client contexts.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.IDcsAdapter;
import com.baidu.duer.botmasersdk.MasterSdk;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.framework.BaseAssistantSDK;
import com.baidu.duer.framework.DnsStorage;
import com.baidu.duer.libs.promise.Task;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class VeraBotSdkManager {
    public static final String TAG = "VeraBotSdkManager";

    /**
     * Namespace placed in the header of every outcome message that buildBody sends back to a bot.
     */
    private static final String BOT_SDK_CALLBACK = "ai.dueros.device_interface.botsdk_callback";
    /**
     * May be null; every use in this class sits behind one of the validity checks below, so a null
     * SDK makes the adapter callbacks silent no-ops.
     */
    private BaseAssistantSDK mAssistantSDK;
    /**
     * Only the death of this package, compared case-insensitively, triggers cleanClientContexts.
     */
    private static final String SKYWORTH_VIDEO_PACKAGE_NAME = "com.baidu.duer.tv.video";//视频应用包名

    public VeraBotSdkManager(BaseAssistantSDK assistantSDK) {
        this.mAssistantSDK = assistantSDK;
    }

    /**
     * Produces {"header":{"namespace":BOT_SDK_CALLBACK,"name":status},"payload":{"url":url}},
     * where status is "success", "fail" or "cancel" from sendPrivateEvent. If put throws, the
     * partly built object is returned, possibly just "{}".
     */
    private String buildBody(String status, String event, String url) {
        JSONObject jsonData = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            header.put("namespace", BOT_SDK_CALLBACK);
            header.put("name", status);
            payload.put("url", url);
            jsonData.put("header", header);
            jsonData.put("payload", payload);
            Log.e(TAG, jsonData.toString());
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return jsonData.toString();
    }

    /**
     * 清除ClientContext
     */
    private void cleanClientContexts() {
        Logs.d(TAG, "cleanClientContexts");
        // Without an event handler nothing is cleared; the three registrations below all need it.
        if (!isVeraSDKEventHandlerValid()) {
            return;
        }
        //设置screen 的ClientContext为空
        JSONObject screenClientContext = new JSONObject();
        try {
            // The screen context is reset to empty tokens, while the extended card and video
            // player contexts are registered as null.
            screenClientContext.put("globalToken", "");
            screenClientContext.put("token", "");
            mAssistantSDK.getEventHandler().registerClientContext("ai.dueros.device_interface.screen", "ViewState", screenClientContext.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //设置screen_extended_card 的ClientContext为空
        mAssistantSDK.getEventHandler().registerClientContext("ai.dueros.device_interface.screen_extended_card", "ViewState", null);
        //设置video player的ClientContext为空
        mAssistantSDK.getEventHandler().registerClientContext("ai.dueros.device_interface.video_player", "PlaybackState", null);
    }

    public void init() {
        init(null);
    }

    /**
     * Sets the bot id map and the adapter on the master SDK singleton; callbacks from the master
     * SDK reach this manager only after this has run.
     */
    public void init(HashMap localAppBotId) {
        Logs.i(TAG, "init");
        MasterSdk.enableLog(true);
        // A null map is replaced by an empty one, so the master SDK never receives null.
        if(localAppBotId == null){
            MasterSdk.getInstance(SystemServiceManager.getAppContext()).setmLocalAppBotId(new HashMap());
        } else {
            MasterSdk.getInstance(SystemServiceManager.getAppContext()).setmLocalAppBotId(localAppBotId);
        }

        // The adapter reads mAssistantSDK each time a callback runs, so its state is checked per
        // call, not once at init.
        MasterSdk.getInstance(SystemServiceManager.getAppContext()).setAdapter(new IDcsAdapter() {

            @Override
            public void listen() {
                Logs.v(TAG, "BotSdkManager listen; empty implementation");
            }

            @Override
            public void sendEvent(String eventData) {
                Logs.v(TAG, "BotSdkManager sendEvent: " + eventData);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                mAssistantSDK.getEventHandler().uploadEvent(eventData);
            }

            @Override
            public void sendEventWithClientContext(String eventData, String clientContextNamespcae, String clientContextData) {
                Logs.v(TAG, "BotSdkManager sendEventWithClientContext:" + eventData);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // Passes empty strings for the two extra arguments of this uploadEvent overload.
                mAssistantSDK.getEventHandler().uploadEvent(eventData, clientContextNamespcae, "", clientContextData, "");

            }

            @Override
            public void sendPrivateEvent(String eventData, String packageName, String url, boolean listener) {
                Logs.v(TAG, "BotSdkManager sendPrivateEvent: " + eventData + "url: " + url + " withCallback: " + listener);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // With listener set, the event goes through the AssistantSdkApi singleton with a
                // response listener; without it, it is a plain upload and the bot hears nothing
                // back.
                if (listener) {
                    // The bot is looked up once, before uploading, and each outcome callback
                    // reuses this binder; if no bot matches the package, outcomes are dropped.
                    BotBinder finalBotBinder = MasterSdk.getInstance(SystemServiceManager.getAppContext()).mMasterBinder
                            .getBotByPackageName(packageName);
                    AssistantSdkApi.getInstance().uploadEvent(eventData, new IResponseListener() {

                        @Override
                        public void onCancel(String id) {
                            if (finalBotBinder != null) {
                                finalBotBinder.handleMessage(buildBody("cancel", eventData, url));
                            }
                        }

                        @Override
                        public void onFailed(DcsErrorCode dcsErrorCode) {
                            if (finalBotBinder != null) {
                                finalBotBinder.handleMessage(buildBody("fail", eventData, url));
                            }
                        }

                        @Override
                        public void onSucceed(int code) {
                            if (finalBotBinder != null) {
                                finalBotBinder.handleMessage(buildBody("success", eventData, url));
                            }
                        }
                    });
                } else {
                    mAssistantSDK.getEventHandler().uploadEvent(eventData);
                }
            }

            @Override
            public void speak(String text) {
                Logs.v(TAG, "BotSdkManager playTTS:" + text);
                // TTS needs the common handler rather than the event handler checked by the other
                // callbacks.
                if (!isVeraSDKCommonHandlerValid()) {
                    return;
                }
                mAssistantSDK.getCommonHandler().speakOnlineTts(text);
            }

            @Override
            public void sendBotAppStates(String text) {
                Logs.v(TAG, "BotSdkManager sendBotAppStates:" + text);
                // Only the SDK itself is checked here. The text is expected as
                // {"clientContext":{"payload":{...}}}, and only the inner payload is forwarded.
                if (!isVeraSDKValid()) {
                    Logs.e(TAG, "VeraSDK or VeraSDK.getDcsSDK is null.");
                    return;
                }
                try {
                    JSONObject clientcontextObject = new JSONObject(text);
                    JSONObject payloadJsonObject = clientcontextObject.optJSONObject("clientContext").optJSONObject("payload");
                    // If no module is registered under this namespace, or it is not a
                    // BotAppDeviceModule, the state is silently not stored.
                    if (AssistantSdkApi.getInstance().getDeviceModule("ai.dueros.device_interface.bot_app_sdk") instanceof BotAppDeviceModule) {
                        ((BotAppDeviceModule) AssistantSdkApi.getInstance().getDeviceModule("ai.dueros.device_interface.bot_app_sdk")).updateStateContext(payloadJsonObject.toString());
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a missing clientContext or payload object, ends here, and
                    // nothing is forwarded.
                    e.printStackTrace();
                }
            }

            @Override
            @Deprecated
            public void updateClientContext(String deviceId, String namespace, JSONObject jsonObject) {
                // This deprecated overload only logs and forwards nothing.
                Logs.v(TAG, "已废弃");
            }

            @Override
            public void updateClientContext(String namespace, String name, String clientContext) {
                Logs.v(TAG, "   回调updateClientContext namespace: " + namespace
                        + "  \n name: " + name + "  \n payload: " + clientContext);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // The context string is registered as given, without parsing.
                mAssistantSDK.getEventHandler().registerClientContext(namespace, name, clientContext);
            }

            @Override
            public void updateClientContext(String clientContext) {
                Logs.v(TAG, "回调updateClientContext clientContext = " + clientContext);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // An empty or null context passes "" to enableCustomUserInteractions. Otherwise
                // the inner payload is extracted as in sendBotAppStates.
                if (TextUtils.isEmpty(clientContext)) {
                    mAssistantSDK.getEventHandler().enableCustomUserInteractions("");
                } else {
                    try {
                        JSONObject clientcontextObject = new JSONObject(clientContext);
                        JSONObject payloadJsonObject = clientcontextObject.optJSONObject("clientContext").optJSONObject("payload");
                        mAssistantSDK.getEventHandler().enableCustomUserInteractions(payloadJsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceConnected(final String packageName) {
                // If no DNS config is stored, nothing is sent to the newly connected bot.
                if (TextUtils.isEmpty(DnsStorage.config)) {
                    Logs.d("dnsConfig", "onServiceConnected isEmpty");
                    return;
                }
                Logs.d("dnsConfig", "onServiceConnected packageName: " + packageName);
                // The binder lookup and the send run on a background task, not on the thread that
                // delivered the connection callback.
                Task.callInBackground(new Callable<Object>() {
                    @Override
                    public Object call() {
                        BotBinder botBinder = MasterSdk.getInstance(SystemServiceManager.getAppContext()).mMasterBinder
                                .getBotByPackageName(packageName);
                        // The config is sent only to a bound, connected bot; otherwise it is
                        // logged and dropped, with no retry.
                        if (null != botBinder && botBinder.isConnected) {
                            botBinder.handleMessage(DnsStorage.config);
                        } else {
                            Logs.d("dnsConfig", "botBinder == null || !botBinder.isConnected");
                        }
                        return null;
                    }
                });
            }

            @Override
            public void clientDied(String packageName) {
                Logs.i(TAG, packageName + " died.");
                if (SKYWORTH_VIDEO_PACKAGE_NAME.equalsIgnoreCase(packageName)) {//视频应用的包名
                    cleanClientContexts();
                }
            }
        });
    }

    public void destroy() {
    }

    /**
     * Checks only that the SDK reference exists, not any of its handlers.
     */
    private boolean isVeraSDKValid() {
        if (mAssistantSDK == null) {
            Logs.e(TAG, "VeraSDK is null.");
            return false;
        }
        return true;
    }

    /**
     * Used by every callback that uploads events or registers client context.
     */
    private boolean isVeraSDKEventHandlerValid() {
        if (mAssistantSDK == null || mAssistantSDK.getEventHandler() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getEventHandler is null.");
            return false;
        }
        return true;
    }

    private boolean isVeraSDKCommonHandlerValid() {
        if (mAssistantSDK == null || mAssistantSDK.getCommonHandler() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getCommonHandler is null.");
            return false;
        }
        return true;
    }

    private boolean isVoiceManagerValid() {
        if (mAssistantSDK == null || mAssistantSDK.getVoiceManager() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getVoiceManager is null.");
            return false;
        }
        return true;
    }
}
