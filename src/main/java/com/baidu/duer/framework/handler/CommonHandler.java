/*
 * Routes assistant-level calls onto a DcsSdkImpl. These calls cover dialog-state and TTS-position
 * listeners, dialog request IDs, text queries, render-finish notices, online and offline speech,
 * and local TTS tuning. initialize must run first: it stores the SDK and, when the TTS config
 * enables local TTS, keeps the TtsImpl that initLocalTts returns. Before that, and after release
 * clears both fields, every method that checks dcsSdk does nothing or returns null or false.
 * updateLocalTtsInfo works only through localTtsImpl, so it has an effect only when local TTS was
 * enabled at initialize time.
 */
package com.baidu.duer.framework.handler;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.devicemodule.DeviceModuleDelegate;
import com.baidu.duer.commons.dcs.module.voiceoutput.NullVoiceOutputDeviceModule;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.tts.TtsImpl;
import com.baidu.duer.dcs.tts.TtsInfoHelper;
import com.baidu.duer.dcs.tts.TtsOnlineInfo;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;
import com.baidu.duer.framework.config.AssistantTtsConfig;

public class CommonHandler implements ICommonHandler {
    private static final String TAG = "CommonHandler";
    /**
     * Set only by initialize when local TTS is enabled, and cleared by release; while it is null,
     * updateLocalTtsInfo returns without applying anything.
     */
    @Nullable
    private TtsImpl localTtsImpl = null;
    /**
     * The SDK that nearly every call goes through; it is null before initialize and after release,
     * which turns those calls into silent no-ops.
     */
    @Nullable
    private DcsSdkImpl dcsSdk = null;

    /**
     * 离在线语音合成
     */
    private void speakTts(String text, boolean isOnline){
        // Null or empty text is logged as an error and dropped before the SDK is even checked.
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "content cannot be empty, please check");
            return;
        }
        if (dcsSdk == null) {
            return;
        }

        // Nothing is spoken unless DeviceModuleDelegate reports a voice output device for this
        // SDK; otherwise the call returns quietly.
        if (DeviceModuleDelegate.getVoiceOutputDevice(dcsSdk) != null) {
            if (isOnline){
                // The online path sends the text as a speak request without stopping what is
                // already playing, unlike the offline branch below.
                dcsSdk.getInternalApi().speakRequest(text);
            }else {
                //先关闭在线播放
                dcsSdk.getInternalApi().stopSpeaker();

                //走dcs的离线播放
                dcsSdk.getInternalApi().speakOfflineRequest(text);

            }

        }
    }

    @Override
    public void addDialogStateListener(IDialogStateListener dialogListener) {
        // A missing SDK or a null listener is ignored rather than rejected, and the same holds for
        // the matching remove method.
        if (dcsSdk == null || dialogListener == null) {
            return;
        }
        dcsSdk.getVoiceRequest().addDialogStateListener(dialogListener);
    }

    @Override
    public void addTTSPositionInfoListener(ITTSPositionInfoListener ttsPositionInfoListener) {
        if (dcsSdk == null || ttsPositionInfoListener == null) {
            return;
        }
        dcsSdk.getInternalApi().addTTSPositionInfoListener(ttsPositionInfoListener);
    }

    @Override
    public String createActiveDialogRequestId() {
        // Walks SDK, internalProvider and DialogRequestIdHandler in turn, and returns null if any
        // of them is missing; otherwise the handler creates the new active ID.
        String dialogRequestId = null;
        if (dcsSdk != null && dcsSdk.internalProvider != null) {
            DialogRequestIdHandler dialogRequestIdHandler = dcsSdk.internalProvider.getDialogRequestIdHandler();
            if (dialogRequestIdHandler != null) {
                dialogRequestId = dialogRequestIdHandler.createActiveDialogRequestId();
            }
        }
        return dialogRequestId;
    }

    @Override
    public void enableTts(boolean enable) {
        if (dcsSdk == null) {
            return;
        }

        // Enabling registers the shared voice output module from the module manager. Disabling
        // stops current speech first, then puts a NullVoiceOutputDeviceModule bound to the
        // response dispatcher in its place, but only if a voice output device is present.
        if (enable) {
            dcsSdk.putDeviceModule(AssistantInternalApi.INSTANCE.getModuleManager().voiceOutputDeviceModule);
        } else {
            if (DeviceModuleDelegate.getVoiceOutputDevice(dcsSdk) != null) {
                dcsSdk.getInternalApi().stopSpeaker();
                dcsSdk.putDeviceModule(new NullVoiceOutputDeviceModule(dcsSdk.getProvider().getResponseDispatcher()));
            }
        }
    }

    @Override
    public String getActiveDialogRequestId() {
        // Uses the same null chain as createActiveDialogRequestId but only reads the current ID,
        // so it returns null until one has been created.
        String dialogRequestId = null;
        if (dcsSdk != null && dcsSdk.internalProvider != null) {
            DialogRequestIdHandler dialogRequestIdHandler = dcsSdk.internalProvider.getDialogRequestIdHandler();
            if (dialogRequestIdHandler != null) {
                dialogRequestId = dialogRequestIdHandler.getActiveDialogRequestId();
            }
        }
        return dialogRequestId;
    }

    /**
     * The SDK is stored before local TTS setup because initLocalTts is reached through dcsSdk.
     */
    public void initialize(DcsSdkImpl sdk) {
        this.dcsSdk = sdk;
        AssistantTtsConfig ttsConfig = AssistantApi.getConfig().getTtsConfig();
        if (ttsConfig.getLocalTTSEnable()) {
            Logs.i(TAG, "initLocalTTS");
            // The pid is turned into a string by appending it to "". The result is cast to
            // TtsImpl, so any other returned type would throw ClassCastException here.
            localTtsImpl = (TtsImpl) dcsSdk.getInternalApi().initLocalTts(
                    AppScope.getContext(),
                    ttsConfig.getTtsStreamType(),
                    ttsConfig.getPid() + "",
                    ttsConfig.getAppKey(),
                    null,
                    null,
                    ttsConfig.getTtsAppId(),
                    ttsConfig.getTtsOfflineLicenseFile());
        }
    }

    @Override
    public boolean isActiveDialogRequestId(String dialogRequestId) {
        String localDialogRequestId = getActiveDialogRequestId();
        // With no active ID the answer is false even when the argument is null; otherwise it is a
        // plain equals, so active "abc" against "abc" gives true.
        return localDialogRequestId != null && localDialogRequestId.equals(dialogRequestId);
    }

    /**
     * Only drops the references; listeners added earlier, the registered modules and any speech in
     * progress are left as they are. Later calls are no-ops until initialize runs again.
     */
    public void release() {
        dcsSdk = null;
        localTtsImpl = null;
    }

    @Override
    public void removeDialogStateListener(IDialogStateListener dialogListener) {
        if (dcsSdk == null || dialogListener == null) {
            return;
        }
        dcsSdk.getVoiceRequest().removeDialogStateListener(dialogListener);
    }

    @Override
    public void removeTTSPositionInfoListener(ITTSPositionInfoListener ttsPositionInfoListener) {
        if (dcsSdk == null || ttsPositionInfoListener == null) {
            return;
        }
        dcsSdk.getInternalApi().removeTTSPositionInfoListener(ttsPositionInfoListener);
    }

    @Override
    public void sendQuery(String query) {
        // The query is logged before the checks, so it appears in the log even when it is then
        // dropped for a missing SDK or empty text.
        Logs.d(TAG, "send query:" + query);
        if (dcsSdk == null) {
            return;
        }

        if (TextUtils.isEmpty(query)) {
            return;
        }

        dcsSdk.getInternalApi().sendQuery(query);
    }

    @Override
    public void setRenderFinish(String token) {
        // The token is passed through unchecked, so a null or empty token still reaches the SDK.
        Logs.d(TAG, "setRenderFinish token:" + token);
        if (dcsSdk == null) {
            return;
        }

        dcsSdk.getInternalApi().setRenderFinish(token);
    }

    @Override
    public void speakOfflineTts(String text) {
        speakTts(text, false);
    }

    @Override
    public void speakOnlineTts(String text) {
        speakTts(text, true);
    }

    @Override
    public void stopTts() {
        if (dcsSdk == null) {
            return;
        }
        // Speech is stopped only when the module under the voice_output name is a
        // VoiceOutputDeviceModule, so a module of any other type is left alone.
        if (dcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_output") instanceof VoiceOutputDeviceModule) {
            dcsSdk.getInternalApi().stopSpeaker();
        }
    }

    @Override
    public void updateLocalTtsInfo(LocalTtsInfo ttsInfo) {
        if (ttsInfo == null) {
            return;
        }
        if (localTtsImpl == null) {
            return;
        }
        // Each field is applied only when it is non-empty and all digits. For example, volume "5"
        // calls setVolume(5), while "5.0" or "-1" is skipped. A digit string past int range, such
        // as "99999999999", makes parseInt throw; the catch swallows the exception, and the fields
        // after it are not applied.
        try {
            if (!TextUtils.isEmpty(ttsInfo.getVolume()) && TextUtils.isDigitsOnly(ttsInfo.getVolume())) {
                localTtsImpl.setVolume(Integer.parseInt(ttsInfo.getVolume()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getSpeed()) && TextUtils.isDigitsOnly(ttsInfo.getSpeed())) {
                localTtsImpl.setSpeed(Integer.parseInt(ttsInfo.getSpeed()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getPitch()) && TextUtils.isDigitsOnly(ttsInfo.getPitch())) {
                localTtsImpl.setPitch(Integer.parseInt(ttsInfo.getPitch()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getSpeaker()) && TextUtils.isDigitsOnly(ttsInfo.getSpeaker())) {
                localTtsImpl.setSpeaker(Integer.parseInt(ttsInfo.getSpeaker()));
            }

            String offlineSpeaker = ttsInfo.getOfflineSpeaker();
            if (!TextUtils.isEmpty(offlineSpeaker) && TextUtils.isDigitsOnly(offlineSpeaker)) {
                String model = null;
                // The offline speaker picks a speech model file from the app's native library
                // directory: 0 the female file, 1 or 2 the male file, 5 the gezi file. Every
                // choice shares the same text model path.
                String text_model = AppScope.getContext().getApplicationInfo().nativeLibraryDir + "/libbd_etts_text.dat.so";
                switch (Integer.parseInt(offlineSpeaker)) {
                    case 0:
                        model = AppScope.getContext().getApplicationInfo().nativeLibraryDir + "/libbd_etts_speech_female.dat.so";
                        break;
                    case 1:
                    case 2:
                        model = AppScope.getContext().getApplicationInfo().nativeLibraryDir + "/libbd_etts_speech_male.dat.so";
                        break;
                    case 5:
                        model = AppScope.getContext().getApplicationInfo().nativeLibraryDir + "/libbd_etts_speech_gezi.dat.so";
                        break;
                }
                // Any other speaker number leaves model null, so no model is loaded and the
                // current one stays.
                if (model != null) {
                    localTtsImpl.loadSpeechModel(model, text_model);
                }
            }

            if (!TextUtils.isEmpty(ttsInfo.getAue()) && TextUtils.isDigitsOnly(ttsInfo.getAue())) {
                localTtsImpl.setAue(Integer.parseInt(ttsInfo.getAue()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getRate()) && TextUtils.isDigitsOnly(ttsInfo.getRate())) {
                localTtsImpl.setRate(Integer.parseInt(ttsInfo.getRate()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getXml()) && TextUtils.isDigitsOnly(ttsInfo.getXml())) {
                localTtsImpl.setXml(Integer.parseInt(ttsInfo.getXml()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOnlineTtsInfo(TtsOnlineInfo ttsInfo, TtsInfoHelper.IUpdateTtsCallback ttsCallback) {
        if(ttsInfo == null){
            return;
        }
        if (dcsSdk == null) {
            return;
        }
    }


}
