/*
 * Implements the assistant's common-handler interface as a thin layer over three references
 * supplied at construction: the DCS SDK, an auth/config holder and a base assistant SDK. Most
 * methods check that the reference they need is still set and then forward the call. Listener
 * registration goes to the SDK or to a device module looked up by its interface-name string (voice
 * output, settings, image recognition), which is tested with instanceof before the cast. App
 * configuration setters go to the auth holder, and device settings, images and local TTS go
 * through the assistant SDK. After release() clears all three references, the guarded methods do
 * nothing and return their null, false or 0 defaults.
 */
package com.baidu.duer.framework;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.assistant.ICommonHandler;
import com.baidu.duer.assistant.LocalTtsInfo;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.NullVoiceOutputDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.settings.SettingsDeviceModule;
import com.baidu.duer.commons.oauth.TVAccessTokenSPUtil;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IFinishedDirectiveListener;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.framework.ILoginListener;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.framework.upload.contact.IUpload;
import com.baidu.duer.dcs.tts.TtsInfoHelper;
import com.baidu.duer.dcs.tts.TtsOnlineInfo;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.modules.assistant.VoiceBarManager;
import com.baidu.duer.tv.videolist.IVideoListPageConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state of its own beyond the three references, so each call's result depends on what the
 * SDK and modules report at that moment.
 */
public class CommonHandler implements ICommonHandler {
    public static final String TAG = "CommonHandler";

    /**
     * Configuration holder read by the layout and video-list getters and written by the app-key,
     * location, pid and similar setters; cleared by release().
     */
    protected AssistantAuth mAssistanAuth;
    /**
     * Supplies the voice-output module that enableTts(true) re-registers, the settings module, the
     * image-recognition listener and the local TTS engine.
     */
    protected BaseAssistantSDK mAssistanSDK;
    /**
     * Main forwarding target; guarded methods treat null as released and become no-ops.
     */
    protected DcsSdkImpl mDcsSdk;

    /**
     * Package-private; stores the references without checking them, so null arguments are
     * tolerated and simply disable the methods that need them.
     */
    CommonHandler(BaseAssistantSDK baseAssistantSdk, DcsSdkImpl dcsSdkImpl, AssistantAuth assistanAuth) {
        this.mAssistanSDK = baseAssistantSdk;
        this.mDcsSdk = dcsSdkImpl;
        this.mAssistanAuth = assistanAuth;
    }

    /**
     * Empty content is logged and dropped. Otherwise speech is sent only when the module
     * registered under the voice-output name is a VoiceOutputDeviceModule; with no SDK or any
     * other module type, the text is silently discarded.
     */
    private void speakTts(String content, boolean isOnline) {
        if (TextUtils.isEmpty(content)) {
            Log.e(TAG, "content cannot be empty, please check");
        } else if (mDcsSdk != null && (mDcsSdk.getInternalApi()
                .getDeviceModule("ai.dueros.device_interface.voice_output")
                instanceof VoiceOutputDeviceModule)) {
            if (isOnline) {
                mDcsSdk.getInternalApi().speakRequest(content);
            } else {
                // The offline path halts the current speaker before queuing new text, so offline
                // speech replaces anything playing; the online path queues without stopping.
                mDcsSdk.getInternalApi().stopSpeaker();
                mDcsSdk.getInternalApi().speakOfflineRequest(content);
            }
        }
    }

    @Override
    public void addAudioPlayer(IMediaPlayer.IMediaPlayerListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.addAudioPlayListener(listener);
        }
    }

    @Override
    public boolean addChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener listener) {
        if (listener != null && mDcsSdk != null) {
            BaseDeviceModule module = mDcsSdk.getInternalApi()
                    .getDeviceModule("ai.dueros.device_interface.settings");
            if (module instanceof SettingsDeviceModule){
                SettingsDeviceModule settingsDeviceModule = (SettingsDeviceModule) module;
                settingsDeviceModule.addChildFriendlyModeListener(listener);
                return true;
            }

        }
        return false;
    }

    @Override
    public void addConnectionStatusListener(IConnectionStatusListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.addConnectionStatusListener(listener);
        }
    }

    @Override
    public void addDialogStateListener(IDialogStateListener listener){
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.getVoiceRequest().addDialogStateListener(listener);
        }
    }

    @Override
    public void addErrorListener(IErrorListener listener){
        // Unlike the neighbouring add methods, the listener is not checked for null before being
        // handed to the SDK.
        if (mDcsSdk != null) {
            mDcsSdk.getInternalApi().addErrorListener(listener);
        }
    }

    @Override
    public void addFinishedDirectiveListener(IFinishedDirectiveListener listener) {
        mDcsSdk.addFinishedDirectiveListener(listener);
    }

    @Override
    public void addTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.getInternalApi().addTTSPositionInfoListener(listener);
        }
    }

    @Override
    public boolean addVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener listener) {
        if (listener != null && mDcsSdk != null) {
            BaseDeviceModule module = mDcsSdk.getInternalApi()
                    .getDeviceModule("ai.dueros.device_interface.voice_output");
            if (module instanceof VoiceOutputDeviceModule){
                VoiceOutputDeviceModule voiceOutputDeviceModule = (VoiceOutputDeviceModule) module;
                voiceOutputDeviceModule.addVoiceOutputListener(listener);
                return true;
            }

        }
        return false;
    }

    @Override
    public String createActiveDialogRequestId() {
        String id = null;
        if (mDcsSdk != null && mDcsSdk.internalProvider != null) {
            DialogRequestIdHandler handler = mDcsSdk.internalProvider.getDialogRequestIdHandler();
            if (handler != null) {
                id = handler.createActiveDialogRequestId();
            }
        }
        return id;
    }

    @Override
    public void enableTts(boolean enableTts) {
        if (mDcsSdk != null && mAssistanSDK != null) {
            if (enableTts) {
                mDcsSdk.putDeviceModule(mAssistanSDK.mVoiceOutputDeviceModule);
            } else {
                Logs.i(TAG, "close tts");
                if (!(mDcsSdk.getInternalApi()
                        .getDeviceModule("ai.dueros.device_interface.voice_output") instanceof VoiceOutputDeviceModule)) {
                    return;
                }
                // Stopping before the swap halts speech still playing through the outgoing module,
                // which would otherwise no longer be reachable through the voice-output name.
                mDcsSdk.getInternalApi().stopSpeaker();
                mDcsSdk.putDeviceModule(new NullVoiceOutputDeviceModule(mDcsSdk.getProvider()
                        .getResponseDispatcher()));
            }
        }
    }

    @Override
    public String getActiveDialogRequestId() {
        String id = null;
        if (mDcsSdk != null && mDcsSdk.internalProvider != null) {
            DialogRequestIdHandler handler = mDcsSdk.internalProvider.getDialogRequestIdHandler();
            if (handler != null) {
                id = handler.getActiveDialogRequestId();
            }
        }
        return id;
    }

    @Override
    public BaseDeviceModule getDeviceModule(String interfaceName) {
        if (TextUtils.isEmpty(interfaceName) || mDcsSdk == null) {
            return null;
        }
        return mDcsSdk.getInternalApi().getDeviceModule(interfaceName);
    }

    @Override
    public int getLayoutType(){
        int res = 0;
        if(mAssistanAuth != null){
            res = mAssistanAuth.getLayoutType();
        }
        return res;
    }

    @Override
    public IVideoListPageConfig getVideoListPageConfig(){
        IVideoListPageConfig config = null;
        if(mAssistanAuth != null){
            config = mAssistanAuth.getVideoListPageConfig();
        }
        return config;
    }

    @Override
    public boolean isActiveDialogRequestId(String id) {
        String activeId = getActiveDialogRequestId();
        if (activeId != null && id != null && id.equals(activeId)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isIOTLoginType() {
        String ssoToken = (String) TVAccessTokenSPUtil.get(
                "key_access_token", "");
        if (TextUtils.isEmpty(ssoToken)
                || !HttpConfig.getAccessToken().equalsIgnoreCase(ssoToken)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isVideoListPageEnabled(){
        boolean res = false;
        if(mAssistanAuth != null){
            res = mAssistanAuth.isVideoListPageEnabled();
        }
        return res;
    }

    @Override
    public void login(ILoginListener loginListener) {
        if (mDcsSdk != null) {
            mDcsSdk.login(loginListener);
        }
    }

    @Override
    public void release() {
        mAssistanAuth = null;
        mDcsSdk = null;
        mAssistanSDK = null;
    }

    @Override
    public void removeAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.removeAudioPlayListener(listener);
        }
    }

    @Override
    public void removeChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener listener) {
        // The listener is not null-checked and is passed to the settings module as given.
        if (mDcsSdk != null) {
            BaseDeviceModule module = mDcsSdk.getInternalApi()
                    .getDeviceModule("ai.dueros.device_interface.settings");
            if (module instanceof SettingsDeviceModule){
                SettingsDeviceModule settingsDeviceModule = (SettingsDeviceModule) module;
                settingsDeviceModule.removeChildFriendlyModeListener(listener);
            }
        }
    }

    @Override
    public void removeDialogStateListener(IDialogStateListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.getVoiceRequest().removeDialogStateListener(listener);
        }
    }

    @Override
    public void removeFinishedDirectiveListener(IFinishedDirectiveListener listener) {
        if (mDcsSdk != null) {
            mDcsSdk.removeFinishedDirectiveListener(listener);
        }
    }

    @Override
    public void removeTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        if (mDcsSdk != null && listener != null) {
            mDcsSdk.getInternalApi().removeTTSPositionInfoListener(listener);
        }
    }

    @Override
    public void removeVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener listener) {
        if (mDcsSdk != null) {
            // Looks the module up through getFramework() rather than getInternalApi(), unlike the
            // matching add method.
            BaseDeviceModule module = mDcsSdk.getFramework()
                    .getDeviceModule("ai.dueros.device_interface.voice_output");
            if (module != null && module instanceof VoiceOutputDeviceModule){
                VoiceOutputDeviceModule voiceOutputDeviceModule = (VoiceOutputDeviceModule) module;
                voiceOutputDeviceModule.removeVoiceOutputListener(listener);
            }
        }
    }

    @Override
    public void resetLoginType() {
        if (mDcsSdk != null) {
            TVAccessTokenSPUtil.put("key_access_token", "");
            mDcsSdk.getInternalApi().logout();
        }
    }

    @Override
    public void sendImage(String path) {
        if (mAssistanSDK != null) {
            if(mAssistanSDK.mImageRecognitionListener != null) {
                mAssistanSDK.mImageRecognitionListener.sendImg(path);
            }
        }
    }

    @Override
    public void sendImageImmediate(@NonNull String path) {
        if (mAssistanSDK != null) {
            if(mAssistanSDK.mImageRecognitionListener != null) {
                mAssistanSDK.mImageRecognitionListener.sendImgData(path);
            }
        }
    }

    @Override
    public void sendQuey(String query) {
        // The query is logged before the checks, so empty queries appear in the log but are never
        // sent.
        Logs.d(TAG, "send query:" + query);
        if (mDcsSdk != null && !TextUtils.isEmpty(query)) {
            mDcsSdk.getInternalApi().sendQuery(query);
        }
    }

    @Override
    public void setAppKey(String appKey){
        if (mAssistanAuth != null) {
            mAssistanAuth.setAppKey(appKey);
        }
    }

    @Override
    public void setAsrOnly(boolean bool){
        if (mAssistanAuth != null) {
            mAssistanAuth.setAsrOnly(bool);
        }
    }

    /**
     * Passes null for the local audio player and do-not-disturb flags, so changing
     * child-friendly mode leaves those two as they are. The empty mode string is
     * skipped.
     */
    @Override
    public void setChildFriendlyMode(@Nullable Boolean childFriendlyMode,
                                     @Nullable Boolean videoWatchingTimeLimitExceeded) {
        setDeviceSettings(childFriendlyMode,
                videoWatchingTimeLimitExceeded, null, null, "");
    }

    @Override
    public void setCustomDirectives(ArrayList<String> directives){
        if (mAssistanAuth != null) {
            mAssistanAuth.setCustomDirectives(directives);
        }
    }

    /**
     * This mirrors setChildFriendlyMode. Child-friendly mode and the video time limit flag are
     * left as they are, and null arguments here also leave their settings untouched.
     */
    @Override
    public void setDeviceSettings(@Nullable Boolean localAudioPlayerMode,
                                  @Nullable Boolean doNotDisturbMode,
                                  @Nullable String deviceMode) {
        setDeviceSettings(null,
                null, localAudioPlayerMode, doNotDisturbMode, deviceMode);
    }

    /**
     * Each argument is applied only when non-null, and mode only when non-empty, so callers can
     * change any subset. Changes are applied in parameter order, and nothing happens when the
     * assistant SDK or its settings module is missing.
     */
    @Override
    public void setDeviceSettings(Boolean childFriendlyMode,
                                  Boolean videoWatchingTimeLimitExceeded,
                                  Boolean localAudioPlayerMode,
                                  Boolean doNotDisturbMode,
                                  String mode) {
        if (mAssistanSDK != null && mAssistanSDK.mSettingsDeviceModule != null) {
            if (childFriendlyMode != null) {
                mAssistanSDK.mSettingsDeviceModule.setChildFriendlyMode(childFriendlyMode);
            }
            if (videoWatchingTimeLimitExceeded != null) {
                mAssistanSDK.mSettingsDeviceModule.setVideoWatchingTimeLimitExceeded(videoWatchingTimeLimitExceeded);
            }
            if (localAudioPlayerMode != null) {
                mAssistanSDK.mSettingsDeviceModule.setLocalAudioPlayerMode(localAudioPlayerMode);
            }
            if (doNotDisturbMode != null) {
                mAssistanSDK.mSettingsDeviceModule.setDoNotDisturbMode(doNotDisturbMode);
            }
            if (!TextUtils.isEmpty(mode)) {
                mAssistanSDK.mSettingsDeviceModule.setDeviceMode(mode);
            }
        }
    }

    @Override
    public void setIOTAccessToken(String token) {
        if (mDcsSdk != null && token != null && !TextUtils.isEmpty(token)) {
            mDcsSdk.getInternalApi().logout();
            HashMap<String, String> amsTokenInfo = new HashMap<>();
            amsTokenInfo.put("access_token", token);
            // expiry time in seconds, 30 days from now
            long expiresIn = System.currentTimeMillis() / 1000 + 30 * 24 * 3600;
            amsTokenInfo.put("expires_in", expiresIn + "");
            mDcsSdk.getInternalApi().refreshTokenSuccess(amsTokenInfo, mDcsSdk.getClientId());
            TVAccessTokenSPUtil.put("key_access_token", token);
        }
    }

    @Override
    public void setImageRecognitionData(ImageRecognitionData data) {
        if (mDcsSdk != null) {
            BaseDeviceModule module = mDcsSdk.getInternalApi()
                    .getDeviceModule("ai.dueros.device_interface.image_recognition");
            if (module instanceof ImageRecognitionDeviceModule){
                ImageRecognitionDeviceModule recognitionDeviceModule = (ImageRecognitionDeviceModule) module;
                recognitionDeviceModule.receiveImageRecognitionData(data);
            }
        }
    }

    public void setJJRegionId(int regionId){
        if (mAssistanAuth != null) {
            mAssistanAuth.setJJRegionId(regionId);
        }
    }

    @Override
    public void setLocalTtsParamUrl(String url) {}

    @Override
    public void setLocation(String longitude, String latitude){
        if (mAssistanAuth != null) {
            mAssistanAuth.setLocation(longitude, latitude);
        }
    }

    @Override
    public void setPid(int pid){
        if (mAssistanAuth != null) {
            mAssistanAuth.setPid(pid);
        }
    }

    @Override
    public void setRenderFinish(String token) {
        Logs.d(TAG, "setRenderFinish token:" + token);
        if (mDcsSdk != null) {
            mDcsSdk.getInternalApi().setRenderFinish(token);
        }
    }

    @Override
    public void setVideoListPageConfig(IVideoListPageConfig config){
        if (mAssistanAuth != null) {
            mAssistanAuth.setVideoListPageConfig(config);
        }
    }

    @Override
    public void setVideoListPageEnabled(boolean enabled){
        if(mAssistanAuth != null){
            mAssistanAuth.setVideoListConfigEnabled(enabled);
        }
    }

    @Override
    public void setVoiceBarEnabled(boolean enabled){
        if(mAssistanAuth != null){
            mAssistanAuth.setVoiceBarEnabled(enabled);
            VoiceBarManager.getInstance(SystemServiceManager.getAppContext()).setVoiceBarEnabled(enabled);
        }
    }

    @Override
    public void setVoiceRecognitionId(int vrid, int width){
        if (mAssistanAuth != null) {
            mAssistanAuth.setVoiceRecognitionId(vrid, width);
        }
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
    public void startConnect() {
        if (mDcsSdk != null) {
            mDcsSdk.getInternalApi().getDcsClient().startConnect();
        }
    }

    @Override
    public void stopTts() {
        if (mDcsSdk != null && mDcsSdk.getInternalApi()
                .getDeviceModule("ai.dueros.device_interface.voice_output") instanceof VoiceOutputDeviceModule) {
            mDcsSdk.getInternalApi().stopSpeaker();
        }
    }

    @Override
    public void updateLocalTtsInfo(LocalTtsInfo ttsInfo) {
        if (ttsInfo == null || mAssistanSDK == null || mAssistanSDK.getLocalTtsImpl() == null) {
            return;
        }
        try {
            // An over-long digit string passes isDigitsOnly but overflows Integer.parseInt; the
            // resulting exception lands in the catch below.
            if (!TextUtils.isEmpty(ttsInfo.getVolume()) && TextUtils.isDigitsOnly(ttsInfo.getVolume())) {
                mAssistanSDK.getLocalTtsImpl().setVolume(Integer.parseInt(ttsInfo.getVolume()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getSpeed()) && TextUtils.isDigitsOnly(ttsInfo.getSpeed())) {
                mAssistanSDK.getLocalTtsImpl().setSpeed(Integer.parseInt(ttsInfo.getSpeed()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getPitch()) && TextUtils.isDigitsOnly(ttsInfo.getPitch())) {
                mAssistanSDK.getLocalTtsImpl().setPitch(Integer.parseInt(ttsInfo.getPitch()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getSpeaker()) && TextUtils.isDigitsOnly(ttsInfo.getSpeaker())) {
                mAssistanSDK.getLocalTtsImpl().setSpeaker(Integer.parseInt(ttsInfo.getSpeaker()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getOfflineSpeaker()) && TextUtils.isDigitsOnly(ttsInfo.getOfflineSpeaker())) {
                // Model files are resolved inside the app's native library directory; the text
                // model is the same for every speaker.
                String nativeLibPath = SystemServiceManager.getAppContext().getApplicationInfo().nativeLibraryDir;
                String model = nativeLibPath + "/libbd_etts_text.dat.so";

                String speechModel = null;
                // Maps the speaker number to a speech model file: for example, "3" selects the
                // file ending in _yyjw. Numbers outside 0 to 5 leave speechModel null, so no model
                // is loaded.
                switch (Integer.parseInt(ttsInfo.getOfflineSpeaker())) {
                    case 0:
                        speechModel = nativeLibPath + "/libbd_etts_speech_female.dat.so";
                        break;
                    case 1:
                        speechModel = nativeLibPath + "/libbd_etts_speech_male.dat.so";
                        break;
                    case 2:
                        speechModel = nativeLibPath + "/libbd_etts_speech_male.dat.so";
                        break;
                    case 3:
                        speechModel = nativeLibPath + "/libbd_etts_speech_yyjw.dat.so";
                        break;
                    case 4:
                        speechModel = nativeLibPath + "/libbd_etts_speech_as.dat.so";
                        break;
                    case 5:
                        speechModel = nativeLibPath + "/libbd_etts_speech_gezi.dat.so";
                        break;
                    default:
                        break;
                }

                if (speechModel != null) {
                    mAssistanSDK.getLocalTtsImpl().loadSpeechModel(speechModel, model);
                }
            }

            if (!TextUtils.isEmpty(ttsInfo.getAue()) && TextUtils.isDigitsOnly(ttsInfo.getAue())) {
                mAssistanSDK.getLocalTtsImpl().setAue(Integer.parseInt(ttsInfo.getAue()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getRate()) && TextUtils.isDigitsOnly(ttsInfo.getRate())) {
                mAssistanSDK.getLocalTtsImpl().setRate(Integer.parseInt(ttsInfo.getRate()));
            }

            if (!TextUtils.isEmpty(ttsInfo.getXml()) && TextUtils.isDigitsOnly(ttsInfo.getXml())) {
                mAssistanSDK.getLocalTtsImpl().setXml(Integer.parseInt(ttsInfo.getXml()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOnlineTtsInfo(TtsOnlineInfo ttsOnlineInfo, TtsInfoHelper.IUpdateTtsCallback callback) {
        if (ttsOnlineInfo == null || mAssistanSDK == null) {
            return;
        }
        if (mAssistanSDK.getDcsSdk() != null && mAssistanAuth != null) {
            mAssistanSDK.getDcsSdk().getInternalApi().updateOnlineTtsInfo(mAssistanAuth.getClientId(), ttsOnlineInfo, callback);
        }
    }

    @Override
    public boolean uploadWechat(String wxAuthCode, IUpload.IUploadListener uloadListener) {
        if (mDcsSdk != null && !TextUtils.isEmpty(wxAuthCode)) {
            mDcsSdk.getUpload().uploadWechatContacts(wxAuthCode, uloadListener);
            return true;
        }
        return false;
    }
}
