/*
 * Connects the bot master SDK to the assistant SDK. init registers a bot ID map and an IDcsAdapter
 * whose callbacks forward speech, events, client context and bot state into the assistant SDK's
 * handlers. Each callback that uses the assistant SDK first checks that the needed handler exists;
 * if not, it logs and returns, so calls arriving before the SDK is ready are dropped rather than
 * throwing. The master SDK reaches none of these paths until init has run.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import com.baidu.duer.botmasersdk.IDcsAdapter;
import com.baidu.duer.botmasersdk.MasterSdk;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.framework.BaseAssistantSDK;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public class BotSdkManager {
    public static final String TAG = "BotSdkManager";
    /**
     * May be null; each adapter callback that dereferences it first runs one of the checks below.
     */
    private BaseAssistantSDK mAssistanSDK;

    public BotSdkManager(BaseAssistantSDK assistanSDK) {
        mAssistanSDK = assistanSDK;
    }

    private boolean isVeraSDKCommonHandlerValid() {
        if (mAssistanSDK == null || mAssistanSDK.getCommonHandler() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getCommonHandler is null.");
            return false;
        }
        return true;
    }

    private boolean isVeraSDKEventHandlerValid() {
        if (mAssistanSDK == null || mAssistanSDK.getEventHandler() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getEventHandler is null.");
            return false;
        }
        return true;
    }

    /**
     * Checks only the SDK reference; sendBotAppStates uses this check even though it reaches the
     * device module through AssistantSdkApi.
     */
    private boolean isVeraSDKValid() {
        if (mAssistanSDK == null) {
            Logs.e(TAG, "VeraSDK is null.");
            return false;
        }
        return true;
    }

    private boolean isVoiceManagerValid() {
        if (mAssistanSDK == null || mAssistanSDK.getVoiceManager() == null) {
            Logs.e(TAG, "VeraSDK is null or VeraSDK.getVoiceManager is null.");
            return false;
        }
        return true;
    }

    /**
     * Equivalent to init with no ID map, which ends up registering an empty map.
     */
    public void init() {
        init(null);
    }

    public void init(HashMap<String, String> appid) {
        Logs.i(TAG, "init");
        MasterSdk.enableLog(true);
        // A null map is replaced with an empty one, so the master SDK always receives a non-null
        // map.
        if (appid == null) {
            MasterSdk.getInstance(SystemServiceManager.getAppContext()).setmLocalAppBotId(new HashMap<>());
        } else {
            MasterSdk.getInstance(SystemServiceManager.getAppContext()).setmLocalAppBotId(appid);
        }
        // The adapter is an anonymous inner class, so its callbacks read mAssistanSDK through this
        // manager at call time rather than capturing it at init.
        MasterSdk.getInstance(SystemServiceManager.getAppContext()).setAdapter(new IDcsAdapter() {
            @Override
            public void listen() {
                // Only logs; a listen request from the master SDK starts nothing here.
                Logs.v(TAG, "BotSdkManager listen , but tv not support");
            }

            @Override
            public void onServiceConnected(String s) {
                Logs.d("dnsConfig", "onServiceConnected");
            }

            @Override
            public void speak(String text) {
                Logs.v(TAG, "BotSdkManager playTTS:" + text);
                // Text is spoken through online TTS on the common handler; without that handler
                // the text is dropped.
                if (!isVeraSDKCommonHandlerValid()) {
                    return;
                }
                mAssistanSDK.getCommonHandler().speakOnlineTts(text);
            }

            @Override
            public void sendPrivateEvent(String eventName, String eventPayload, String accessToken, boolean immediateInvoke) {
                Logs.v(TAG, "BotSdkManager sendPrivateEvent: " + eventName + "url: " + accessToken + " withCallback: " + immediateInvoke);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // Only eventName reaches uploadEvent; eventPayload, accessToken and
                // immediateInvoke are not forwarded.
                mAssistanSDK.getEventHandler().uploadEvent(eventName);
            }

            @Override
            public void updateClientContext(String clientContext) {
                Logs.v(TAG, "回调updateClientContext clientContext = " + clientContext);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // A null or empty context clears custom interactions by passing an empty string.
                if (TextUtils.isEmpty(clientContext)) {
                    mAssistanSDK.getEventHandler().enableCustomUserInteractions("");
                } else {
                    try {
                        // Expects an object with clientContext.payload, and only that inner
                        // payload is passed on. If either key is missing, optJSONObject yields
                        // null and the next call throws; the catch prints it and nothing is
                        // enabled.
                        JSONObject oriClientObj = new JSONObject(clientContext);
                        JSONObject payload = oriClientObj.optJSONObject("clientContext").optJSONObject("payload");
                        mAssistanSDK.getEventHandler().enableCustomUserInteractions(payload.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            @Deprecated
            public void updateClientContext(String namespace, String name, JSONObject payload) {
                // This deprecated overload only logs; its arguments are ignored.
                Logs.v(TAG, "已废弃");
            }

            @Override
            public void updateClientContext(String namespace, String name, String payload) {
                Logs.v(TAG, "   回调updateClientContext namespace: " + namespace + "  \n name: " + name + "  \n payload: " + payload);
                // The three strings go unchanged to registerClientContext; if the event handler is
                // missing, only the check's log line results.
                if (isVeraSDKEventHandlerValid()) {
                    mAssistanSDK.getEventHandler().registerClientContext(namespace, name, payload);
                }
            }

            @Override
            public void clientDied(String client) {

            }

            @Override
            public void sendBotAppStates(String stateBody) {
                Logs.v(TAG, "BotSdkManager sendBotAppStates:" + stateBody);

                // The state does not go through mAssistanSDK; it goes to the bot-app device module
                // fetched from AssistantSdkApi.
                if (!isVeraSDKValid()) {
                    Logs.e(TAG, "VeraSDK or VeraSDK.getDcsSDK is null.");
                    return;
                }
                try {
                    // Uses the same clientContext.payload shape as updateClientContext. The
                    // payload is forwarded only when the module registered under the bot_app_sdk
                    // interface name is a BotAppDeviceModule; otherwise nothing happens. Parse
                    // errors and missing keys are caught and printed.
                    JSONObject fullJson = new JSONObject(stateBody);
                    JSONObject payload = fullJson.optJSONObject("clientContext").optJSONObject("payload");
                    if (AssistantSdkApi.getInstance().getDeviceModule("ai.dueros.device_interface.bot_app_sdk")
                            instanceof BotAppDeviceModule) {
                        ((BotAppDeviceModule) AssistantSdkApi.getInstance().getDeviceModule("ai.dueros.device_interface.bot_app_sdk"))
                                .updateStateContext(payload.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void sendEvent(String eventPayload) {
                Logs.v(TAG, "BotSdkManager sendEvent: " + eventPayload);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // The whole payload string is uploaded as the event.
                mAssistanSDK.getEventHandler().uploadEvent(eventPayload);
            }

            @Override
            public void sendEventWithClientContext(String eventPayload, String dnamespace, String dcontext) {
                Logs.v(TAG, "BotSdkManager sendEventWithClientContext:" + eventPayload);
                if (!isVeraSDKEventHandlerValid()) {
                    return;
                }
                // An empty string fills the third argument, between the namespace and the context.
                mAssistanSDK.getEventHandler().uploadEventWithClientContext(eventPayload, dnamespace, "", dcontext);
            }
        });
    }

    /**
     * Does nothing, so the adapter set in init stays registered with the master SDK.
     */
    public void destroy() {

    }
}
