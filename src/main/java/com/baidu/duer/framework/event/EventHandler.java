/*
 * Routes device events and client-context updates from the assistant layer either to device
 * modules or into the DCS SDK. Each routing entry point first offers the call to an optional
 * IEventHandlerStrategy and stops if it returns true. Otherwise it looks up a device module by
 * namespace through AssistantInternalApi's module manager, in a fixed order, and falls back to a
 * raw SDK send. The SDK-bound paths need initialize to have supplied a DcsSdkImpl; before that, or
 * after release, they return without sending or calling any listener.
 */
package com.baidu.duer.framework.event;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.LocalAudioPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.videoplayer.VideoListPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.voicebar.VoiceBarDeviceModule;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.ContentData;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.framework.AssistantInternalApi;
import com.baidu.duer.framework.module.AssistantModuleManager;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHandler implements IEventHandler {
    private static final String TAG = "EventHandler";

    /**
     * Created eagerly; getAlertEventHandler always returns this same instance.
     */
    private final AlertEventHandler alertEventHandler = new AlertEventHandler();

    /**
     * Matched case-insensitively in the five-argument uploadEvent, and only after every module
     * check fails, so a module owning this namespace still wins.
     */
    public static final String CES_REPORT_NAMESPACE = "ai.dueros.look.short.video";
    /**
     * Set by initialize and cleared by release; while null, sendPlayStatus,
     * uploadEventWithClientContext and the payload-only uploadEvent silently do nothing.
     */
    @Nullable
    private DcsSdkImpl dcsSdk = null;
    /**
     * Consulted before any built-in routing; once set it can be replaced but never cleared,
     * because a null argument is ignored.
     */
    @Nullable
    private IEventHandlerStrategy mStrategy = null;

    public EventHandler() {

    }

    /**
     * Each array element is read as a string, deserialized into ContentData and reported to CES
     * with a fixed event id. Any exception (bad JSON, a failed deserialization) ends the loop and
     * is only logged, so for a three-element array with a bad second item only the first is
     * reported.
     */
    private void uploadCESEvent(String payload) {
        try {
            JSONArray jsonArray = new JSONArray(payload);
            for (int i = 0; i < jsonArray.length(); i++) {
                ContentData contentData = FastJsonTools.deserialize(jsonArray.getString(i), ContentData.class);
                CES.onEventOnContent("425", contentData.toJsonString());
            }
        } catch (Exception e) {
            Logs.i("EventHandler", e.getMessage());
        }
    }

    @Override
    public void addLocalAudioStatus(@NonNull String payload) {
        // Goes through registerClientContext with the extensions namespace, so the strategy can
        // intercept it; otherwise it lands in the local audio player branch when that module
        // exists.
        registerClientContext("ai.dueros.device_interface.extensions.local_audio_player", "PlaybackState", payload);
    }

    @Override
    public void enableCustomUserInteractions(@NonNull String payload) {
        Logs.v(TAG, "enableCustomUserInteractions: " + payload);
        // The strategy's boolean result is ignored; without a strategy the payload is only logged.
        if (mStrategy != null) {
            mStrategy.enableCustomUserInteractions(payload);
        }
    }

    @Override
    public void enableCustomUserInteractions(@NonNull Payload payload) {

    }

    @Override
    public void disableCustomUserInteractions() {

    }

    @Override
    public AlertEventHandler getAlertEventHandler() {
        return alertEventHandler;
    }

    /**
     * Must run before any SDK-bound send; the module-routed paths work without it.
     */
    public void initialize(DcsSdkImpl sdk) {
        dcsSdk = sdk;
    }

    /**
     * @param namespace 命名空间
     * @param name      设备Context类型
     * @param payload   设备context数据
     */
    @Override
    public void registerClientContext(@NonNull String namespace,
                                      @NonNull String name,
                                      @NonNull String payload) {
        Logs.d(TAG, "registerClientContext namespace:" + namespace + ",name:" + name + ",payload:" + payload);
        // Order matters, and the first match wins: the strategy, then the special module for the
        // namespace, then the local audio player for its namespace (plain or extensions), then any module
        // implementing ClientContextSupport. Only the first two paths use name; the last one
        // receives just the payload.
        if (mStrategy != null && mStrategy.onRegisterClientContext(namespace, name, payload)) {
            return;
        }
        AssistantModuleManager moduleManager = AssistantInternalApi.INSTANCE.getModuleManager();
        // Unlike the local audio player branch, this one matches on namespace alone.
        TVDeviceModule tvDeviceModule = moduleManager.getSpecialModule(namespace);
        if (tvDeviceModule != null) {
            tvDeviceModule.setNamedContext(name, payload);
            return;
        }
        TVDeviceModule localAudioPlayerDeviceModule = moduleManager.getLocalAudioPlayerDeviceModule();
        // Both the plain and the extensions spelling of the local audio player namespace reach the
        // same module.
        if (localAudioPlayerDeviceModule != null && ("ai.dueros.device_interface.local_audio_player".equals(namespace)
                || "ai.dueros.device_interface.extensions.local_audio_player".equals(namespace))) {
            localAudioPlayerDeviceModule.setNamedContext(name, payload);
            return;
        }

        // A null module fails the instanceof test too, so an unknown namespace ends in the error
        // log and the context is dropped.
        BaseDeviceModule baseDeviceModule = moduleManager.getDeviceModule(namespace);
        if (baseDeviceModule instanceof ClientContextSupport) {
            ((ClientContextSupport) baseDeviceModule).setClientContext(payload);
        } else {
            Logs.e(TAG, "ClientContext invalid, namespace:" + namespace + ",name:" + name + ",payload:" + payload);
        }
    }

    @Override
    public void registerClientContexts(@NonNull ArrayList<String> clientContexts) {
        Logs.i(TAG, "handleRegisterClientContexts");
        try {
            // Each entry must be a JSON message with header.name and header.namespace; a missing
            // payload becomes an empty string. One malformed entry throws and skips all later
            // entries, while earlier ones stay registered.
            for (int i = 0; i < clientContexts.size(); i++) {
                JSONObject jsonObject = new JSONObject(clientContexts.get(i));
                JSONObject jsonObjectHeader = jsonObject.getJSONObject("header");
                String name = jsonObjectHeader.getString("name");
                String namespace = jsonObjectHeader.getString("namespace");
                String payload = jsonObject.optString("payload");
                Logs.i(TAG, "namespace: " + namespace + " name: " + name
                        + " payload: " + payload);
                registerClientContext(namespace, name, payload);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerEventClientContextStrategy(IEventHandlerStrategy strategy) {
        // A null argument leaves any current strategy in place.
        if (strategy != null) {
            this.mStrategy = strategy;
        }
    }


    /**
     * Clears only the SDK reference; the strategy stays registered.
     */
    public void release() {
        this.dcsSdk = null;
    }


    @Override
    public void sendPlayStatus(String status) {
        // Only the four exact, case-sensitive status strings map to a command; any other value,
        // including null, sends nothing.
        if (dcsSdk == null) {
            return;
        }
        PlaybackControllerDeviceModule.CommandIssued commandIssued = null;
        if ("CommandIssuedPlay".equals(status)) {
            commandIssued = PlaybackControllerDeviceModule
                    .CommandIssued.CommandIssuedPlay;
        } else if ("CommandIssuedPause".equals(status)) {
            commandIssued = PlaybackControllerDeviceModule
                    .CommandIssued.CommandIssuedPause;
        } else if ("CommandIssuedNext".equals(status)) {
            commandIssued = PlaybackControllerDeviceModule
                    .CommandIssued.CommandIssuedNext;
        } else if ("CommandIssuedPrevious".equals(status)) {
            commandIssued = PlaybackControllerDeviceModule
                    .CommandIssued.CommandIssuedPrevious;
        }
        if (commandIssued != null) {
            dcsSdk.getInternalApi()
                    .sendCommandIssuedEvent(commandIssued);
        }
    }

    @Override
    public void uploadEvent(String payload) {
        // Passes a null listener, so the outcome is only logged.
        uploadEvent(payload, null);
    }

    @Override
    public void uploadEventWithClientContext(String namespace, String name, String requestId, String payload) {
        if (dcsSdk == null) {
            return;
        }

        TVEvent tvEvent;

        // A null or empty requestId gives a plain message-id header; otherwise the id is carried
        // in a dialog-request-id header.
        if (TextUtils.isEmpty(requestId)) {
            MessageIdHeader messageIdHeader = new MessageIdHeader(namespace, name);
            TVPayload tvPayload = new TVPayload(payload);
            tvEvent = new TVEvent(messageIdHeader, tvPayload);
        } else {
            DialogRequestIdHeader dialogRequestIdHeader = new DialogRequestIdHeader(namespace, name, requestId);
            TVPayload tvPayload = new TVPayload(payload);
            tvEvent = new TVEvent(dialogRequestIdHeader, tvPayload);
        }

        // Each send gets a fresh random UUID and no listener, so the caller never learns the
        // result.
        dcsSdk.getInternalApi().getMessageSender().sentEventAndAttachClientContext(UUID.randomUUID().toString(), tvEvent, null);
    }

    /**
     * 上报点击link事件
     *
     * @param payload Json类型的Payload
     */
    @Override
    public void uploadLinkClickedEvent(@NonNull String payload) {
        // Enters through the three-argument overload, so strategy and module routing both apply.
        uploadEvent("ai.dueros.device_interface.screen", "LinkClicked", payload);
    }

    @Override
    public void uploadEvent(String payload, IResponseListener listener) {
        // The strategy receives the caller's listener; if it claims the event, the listener fires
        // only if the strategy calls it.
        if (mStrategy != null && mStrategy.onUploadEvent(payload, listener)) {
            return;
        }
        if (dcsSdk == null) {
            return;
        }
        // The caller's listener is wrapped so that every outcome is logged before being forwarded;
        // a null listener means logging only.
        dcsSdk.getInternalApi().getMessageSender().sendEvent("eventHandler", payload,
                new IResponseListener() {
                    @Override
                    public void onSucceed(final int statusCode) {
                        Log.i("sendEvent", "onSucceed: " + statusCode
                                + (payload == null ? "" : payload));
                        if (null != listener) {
                            listener.onSucceed(statusCode);
                        }
                    }

                    @Override
                    public void onFailed(final DcsErrorCode errorMessage) {
                        Log.i("sendEvent", "onFailed: " + errorMessage.toString());
                        if (null != listener) {
                            listener.onFailed(errorMessage);
                        }
                    }

                    @Override
                    public void onCancel(final String cause) {

                        Log.i("sendEvent", "onCancel: " + (cause == null ? "" : cause));
                        if (null != listener) {
                            listener.onCancel(cause);
                        }
                    }
                });
    }

    /**
     * @param namespace 命名空间
     * @param name      类型
     * @param payload   Json类型的Payload
     */
    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull String name, @NonNull String payload) {
        // The shorter overloads fill token and then audioPlayback with empty strings and end in
        // the five-argument version.
        uploadEvent(namespace, name, "", payload);
    }

    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull final String name, final String token, @NonNull final String payload) {
        uploadEvent(namespace, name, token, payload, "");
    }

    @Override
    public void uploadEvent(@NonNull String namespace, @NonNull String name, String token,
                            @NonNull String payload, String audioPlayback) {
        Logs.i(TAG, "namespace: " + namespace + "name: " + name);
        // After the strategy, the first module whose namespace matches exactly (case-sensitive)
        // takes the event: TV, local audio player, smart home, screen, video list player, voice
        // bar. Only smart home, video list and voice bar receive token, and only video list and
        // voice bar receive audioPlayback.
        if (mStrategy != null && mStrategy.onUploadEvent(namespace, name, token, payload, audioPlayback)) {
            return;
        }
        AssistantModuleManager moduleManager = AssistantInternalApi.INSTANCE.getModuleManager();

        TVDeviceModule tvDeviceModule = moduleManager.getTvDeviceModule(namespace);
        if (tvDeviceModule != null) {
            tvDeviceModule.sendNamedEvent(name, payload);
            return;
        }
        LocalAudioPlayerDeviceModule localAudioPlayerDeviceModule = moduleManager.getLocalAudioPlayerDeviceModule();
        if (localAudioPlayerDeviceModule != null && localAudioPlayerDeviceModule.getNameSpace().equals(namespace)) {
            localAudioPlayerDeviceModule.sendEvent(name, payload);
            return;
        }
        SmartHomeDeviceModule smartHomeDeviceModule = moduleManager.getSmartHomeDeviceModule();

        if (smartHomeDeviceModule != null && smartHomeDeviceModule.getNameSpace().equals(namespace)) {
            smartHomeDeviceModule.sendEvent(name, token, payload);
            return;
        }

        ScreenDeviceModule screenDeviceModule = moduleManager.getScreenDeviceModule();
        if (screenDeviceModule != null && screenDeviceModule.getNameSpace().equals(namespace)) {
            screenDeviceModule.sendNamedEvent(name, payload);
            return;
        }

        VideoListPlayerDeviceModule videoListPlayerDeviceModule = moduleManager.getVideoListPlayerDeviceModule();
        if (videoListPlayerDeviceModule != null && videoListPlayerDeviceModule.getNameSpace().equals(namespace)) {
            videoListPlayerDeviceModule.sendNamedEvent(namespace, name, payload, token, audioPlayback);
            return;
        }
        VoiceBarDeviceModule voiceBarDeviceModule = moduleManager.getVoiceBarDeviceModule();
        if (voiceBarDeviceModule != null && voiceBarDeviceModule.getNameSpace().equals(namespace)) {
            // The voice bar is not given the payload; it gets the video player and custom user
            // interaction contexts instead, each added only when that module exists and reports a
            // non-null context, so the list may be empty.
            ArrayList<ClientContext> contexts = new ArrayList<>();
            // add video player context and custom user interaction context
            BaseDeviceModule videoPlayerModule = moduleManager.getDeviceModule("ai.dueros.device_interface.extensions.video_player");
            if (videoPlayerModule != null) {
                ClientContext clientContext = videoPlayerModule.clientContext();
                if (clientContext != null) {
                    contexts.add(clientContext);
                }
            }

            BaseDeviceModule customInteractionsDeviceModule = moduleManager.getDeviceModule("ai.dueros.device_interface.extensions.custom_user_interaction");
            if (customInteractionsDeviceModule != null) {
                ClientContext clientContext = customInteractionsDeviceModule.clientContext();
                if (clientContext != null) {
                    contexts.add(clientContext);
                }
            }

            voiceBarDeviceModule.sendEventAndClientContext(namespace, name, token, audioPlayback, contexts);
        } else if (CES_REPORT_NAMESPACE.equalsIgnoreCase(namespace)) {
            uploadCESEvent(payload);
        } else {
            // The token is passed as requestId, so an empty token yields a plain message-id
            // header.
            uploadEventWithClientContext(namespace, name, token, payload);
        }
    }
}
