/*
 * Acts as a process-wide facade over a BaseAssistantSDK for login, voice recognition, TTS, events,
 * alerts and voice-bar UI. getInstance builds the single instance, and setVeraSdk must inject the
 * SDK before most calls do anything. Until then, nearly every method fails silently or returns
 * null or false; a few log an error. Each request goes to one SDK part: the common handler for
 * dialog, TTS, settings and listeners, the event handler for uploads, the UI manager for cards and
 * the window, or the auth object for identifiers. release tears those parts down and clears the
 * singleton so the next getInstance starts fresh.
 */
package com.baidu.duer.framework;

import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.duer.assistant.IAssistantSDKApi;
import com.baidu.duer.assistant.IEventClientContextStrategy;
import com.baidu.duer.assistant.IVoiceManager;
import com.baidu.duer.assistant.LocalTtsInfo;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.settings.SettingsDeviceModule;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IDirectiveIntercepter;
import com.baidu.duer.dcs.api.IFinishedDirectiveListener;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.ILoginListener;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.framework.upload.contact.IUpload;
import com.baidu.duer.dcs.tts.TtsInfoHelper;
import com.baidu.duer.dcs.tts.TtsOnlineInfo;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.libs.image.IImageLoaderProvider;
import com.baidu.duer.libs.image.Image;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.IWindowDismissListener;
import com.baidu.duer.modules.assistant.IWindowKeyEventListener;
import com.baidu.duer.modules.assistant.VoiceBarManager;
import com.baidu.duer.tv.videolist.IVideoListPageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearly every method guards on mAssistantSDK and usually on the helper it reaches through, so
 * calls made before setVeraSdk are dropped rather than thrown.
 */
public class AssistantSdkApi implements IAssistantSDKApi {

    /**
     * Log tag for the error branches of resetLoginType, the auth getters, setIOTAccessToken,
     * login(ILoginListener) and startConnect.
     */
    private static final String TAG = "VeraSdkApi";
    /**
     * The backing SDK; it is null until setVeraSdk runs, which is why every forwarding method
     * tests it first.
     */
    private BaseAssistantSDK mAssistantSDK;
    /**
     * Raised only by setVeraSdk; isLogin tests it before touching mAssistantSDK, and
     * isSdkInitialed reports it.
     */
    private boolean isInitialed;
    /**
     * Only setOnlyXiaoduWakeup and isOnlyXiaoduWakeup use this flag; nothing else in this class
     * reads it.
     */
    private boolean isOnlyXiaoduWakeup = false;

    // double check singleton
    private static volatile AssistantSdkApi sAssistantSdkApi;
    /**
     * Created together with the instance so getInitSdkApi works even before an SDK is injected;
     * release hands it back through InitSDKImpl.release.
     */
    @NonNull
    private final IInitSdkApi mInitSdkApi = new InitSDKImpl();


    /**
     * Private so the only way to get an instance is getInstance.
     */
    private AssistantSdkApi() {
    }

    /**
     * Uses double-checked locking: the volatile field lets the unlocked read see a fully built
     * object, and the lock is taken only while the field is null. After release sets the field to
     * null, the next call builds a new instance with no SDK attached.
     */
    public static AssistantSdkApi getInstance() {
        if (sAssistantSdkApi == null) {
            synchronized (AssistantSdkApi.class) {
                if (sAssistantSdkApi == null) {
                    sAssistantSdkApi = new AssistantSdkApi();
                }
            }
        }
        return sAssistantSdkApi;
    }

    /**
     * VeraSDK是否已登录函数
     *
     * @return true，VeraSDK已登录；false，VeraSDK未登录
     */
    @Override
    public boolean isLogin() {
        // mAssistantSDK is null until setVeraSdk also raises isInitialed, so this check prevents a
        // null dereference; the login state itself is the SDK's isInit field.
        if (!isInitialed) {
            return false;
        }
        return mAssistantSDK.isInit;
    }

    /**
     * 进入登录流程
     */
    @Override
    public void login() {
        // Starts login only when an SDK exists and isLogin reports false, so calling it again
        // after a successful login does nothing.
        if (mAssistantSDK != null && !isLogin()) {
            mAssistantSDK.login();
        }
    }

    /**
     * Sends the bind request only once logged in; a true isLogin also guarantees mAssistantSDK is
     * non-null.
     */
    @Override
    public void bindServer() {
        if (isLogin()) {
            mAssistantSDK.sendRequestToBind();
        }
    }

    /**
     * Hands the platform RecognitionListener to the SDK; it is ignored until an SDK is injected.
     */
    @Override
    public void setRecognitionListener(RecognitionListener listener) {
        if (mAssistantSDK != null) {
            mAssistantSDK.setRecognitionListener(listener);
        }
    }

    /**
     * Passes the RecognitionService callback to the SDK so recognition results reach the hosting
     * service; it is ignored before injection.
     */
    @Override
    public void setServiceRecognitionCallback(RecognitionService.Callback callback) {
        if (mAssistantSDK != null) {
            mAssistantSDK.setServiceRecognitionCallback(callback);
        }
    }

    /**
     * Asks the SDK to upload its logs under the given tag; the no-argument overload below lets the
     * SDK choose.
     */
    public void uploadLog(String tag) {
        if (mAssistantSDK != null) {
            mAssistantSDK.uploadLog(tag);
        }
    }

    public void uploadLog() {
        if (mAssistantSDK != null) {
            mAssistantSDK.uploadLog();
        }
    }

    /**
     * 重置登录类型
     */
    public void resetLoginType() {
        // Unlike most setters here, it logs an error when the SDK or its common handler is missing
        // instead of failing silently.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().resetLoginType();
        } else {
            Logs.e(TAG, "resetLoginType failed!");
        }
    }

    /**
     * Forwards the pid to the common handler; it is dropped if the handler is missing.
     */
    public void setPid(int pid) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setPid(pid);
        }
    }

    /**
     * 设定asr-only模式
     *
     * @param asrOnly 值为true的时候是asr-only模式，值为false的时候是常规voice模式
     */
    public void setAsrOnly(boolean asrOnly) {
        // Forwards the mode to the common handler; true selects asr-only and false selects the
        // regular voice mode.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setAsrOnly(asrOnly);
        }
    }

    /**
     * 设置log开关
     *
     * @param enable
     */
    public void setLogEnable(boolean enable) {
        // Only the SDK is checked here, because the switch goes to the SDK itself rather than to a
        // handler.
        if (mAssistantSDK != null) {
            mAssistantSDK.setLogEnable(enable);
        }
    }

    /**
     * 更新SDK中本地TTS参数地址
     *
     * @param url
     */
    public void setLocalTtsParamUrl(String url) {
        // Replaces the local TTS parameter address held by the common handler.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setLocalTtsParamUrl(url);
        }
    }

    /**
     * 设置统计数据
     *
     * @param itemName
     * @param serviceID
     * @param token
     */
    public void setStatisticData(@NonNull String itemName, @NonNull String serviceID,
            @NonNull String token) {
        // Goes through the voice manager, not the common handler, so both the SDK and
        // getVoiceManager must be non-null.
        if (mAssistantSDK != null && mAssistantSDK.getVoiceManager() != null) {
            mAssistantSDK.getVoiceManager().setStatisticData(itemName, serviceID, token);
        }
    }

    /**
     * 获取SDK中ClientId
     *
     * @return
     */
    public String getClientId() {
        // Returns null and logs when the SDK or its auth object is missing, so callers must handle
        // a null client id. The secret and CUID getters below follow the same pattern.
        if (mAssistantSDK != null && mAssistantSDK.getVeraAuth() != null) {
            return mAssistantSDK.getVeraAuth().getClientId();
        } else {
            Logs.e(TAG, "VeraSDK or VeraSDK.getVeraAuth is null");
            return null;
        }
    }

    /**
     * 废弃的接口
     *
     * @return
     */
    @Deprecated
    public String getClientSecret() {
        if (mAssistantSDK != null && mAssistantSDK.getVeraAuth() != null) {
            return mAssistantSDK.getVeraAuth().getClientSecret();
        } else {
            Logs.e(TAG, "VeraSDK or VeraSDK.getVeraAuth is null");
            return null;
        }
    }

    /**
     * 获取SDK中CUID
     *
     * @return
     */
    public String getCuid() {
        if (mAssistantSDK != null && mAssistantSDK.getVeraAuth() != null) {
            return mAssistantSDK.getVeraAuth().getCuid();
        } else {
            Logs.e(TAG, "VeraSDK or VeraSDK.getVeraAuth is null");
            return null;
        }
    }

    /**
     * 获取当前dialogRequestId
     *
     * @return
     */
    public String getActiveDialogRequestId() {
        // Returns null before injection, the same as when no dialog is active as far as a caller
        // can tell.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            return mAssistantSDK.getCommonHandler().getActiveDialogRequestId();
        }
        return null;
    }

    /**
     * 判断dialogRequestId
     */
    public boolean isActiveDialogRequestId(String dialogRequestId) {
        // Yields false when the SDK or handler is missing, so an id is never reported active
        // before injection.
        return mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null
                && mAssistantSDK.getCommonHandler().isActiveDialogRequestId(dialogRequestId);
    }

    /**
     * 设定当前位置经纬度
     *
     * @param latitude
     * @param longitude
     */
    public void setLocation(String latitude, String longitude) {
        // Latitude and longitude are passed as strings, unparsed, to the common handler.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setLocation(latitude, longitude);
        }
    }

    /**
     * 注册PlayerManager:AudioPalyer,PhoneCallPlayer等
     *
     * @param listener
     */
    public void addAudioPlayer(IMediaPlayer.IMediaPlayerListener listener) {
        // A null listener is dropped here, as is any call made before the SDK and its common
        // handler exist.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null && listener != null) {
            mAssistantSDK.getCommonHandler().addAudioPlayer(listener);
        }
    }

    /**
     * 删除PlayerManager:AudioPalyer,PhoneCallPlayer等
     *
     * @param listener
     */
    public void removeAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        // Mirrors addAudioPlayer, with the same null checks on the SDK, the handler and the
        // listener.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null && listener != null) {
            mAssistantSDK.getCommonHandler().removeAudioPlayListener(listener);
        }
    }

    /**
     * 注册dialogModule的监听
     *
     * @param listener
     */
    public void addDialogStateListener(IDialogStateListener listener) {
        // A null listener is ignored; otherwise it is registered with the common handler for
        // dialog state changes.
        if (mAssistantSDK != null && listener != null) {
            mAssistantSDK.getCommonHandler().addDialogStateListener(listener);
        }
    }

    /**
     * 删除dialogModule的监听
     *
     * @param listener
     */
    public void removeDialogStateListener(IDialogStateListener listener) {
        // Unregisters from the common handler; the listener is not checked for null here, so the
        // handler receives whatever is passed.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().removeDialogStateListener(listener);
        }
    }

    /**
     * Returns false when the SDK or common handler is missing; otherwise it returns the handler's
     * own result for the registration.
     */
    public boolean addVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener listener) {
        return mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null
                && mAssistantSDK.getCommonHandler().addVoiceOutputListener(listener);
    }

    public void removeVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener listener) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().removeVoiceOutputListener(listener);
        }
    }

    /**
     * A null listener is skipped; otherwise it is added to the common handler for TTS position
     * callbacks.
     */
    public void addTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        if (mAssistantSDK != null && listener != null) {
            mAssistantSDK.getCommonHandler().addTTSPositionInfoListener(listener);
        }
    }

    public void removeTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().removeTTSPositionInfoListener(listener);
        }
    }

    /**
     * Installs a single intercepter on the SDK; removeDirectiveIntercepter clears it by passing
     * null to the same setter.
     */
    public void setDirectiveIntercepter(IDirectiveIntercepter directiveIntercepter) {
        if (mAssistantSDK != null) {
            mAssistantSDK.setDirectiveIntercepter(directiveIntercepter);
        }
    }

    public void removeDirectiveIntercepter() {
        if (mAssistantSDK != null) {
            mAssistantSDK.setDirectiveIntercepter(null);
        }
    }

    /**
     * Protected, unlike the matching remove and clear methods, so registering a voice input
     * listener is reserved for this class and its subclasses.
     */
    protected void addVoiceInputListener(VoiceInputDeviceModule.IVoiceInputListener listener) {
        if (mAssistantSDK != null) {
            mAssistantSDK.addVoiceInputListener(listener);
        }
    }

    public void removeVoiceInputListener(VoiceInputDeviceModule.IVoiceInputListener listener) {
        if (mAssistantSDK != null) {
            mAssistantSDK.removeVoiceInputListener(listener);
        }
    }

    /**
     * Drops every voice input listener the SDK holds in one call.
     */
    public void clearVoiceInputListener() {
        if (mAssistantSDK != null) {
            mAssistantSDK.clearVoiceInputListener();
        }
    }

    /**
     * 发送参数给Dueros
     *
     * @param query
     */
    public void sendQuery(String query) {
        // Forwards the text to the common handler's sendQuey method.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().sendQuey(query);
        }
    }

    /**
     * 发送图片给Dueros,发送图片需要放置到ui线程中
     *
     * @param base64
     */
    @UiThread
    public void sendImage(@NonNull String base64) {
        // Marked @UiThread per its note that images must be sent from the UI thread;
        // sendImageImmediate below carries no such annotation.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().sendImage(base64);
        }
    }

    public void sendImageImmediate(@NonNull String base64) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().sendImageImmediate(base64);
        }
    }

    /**
     * 发送TTS语音播放上联事件
     */
    public void setRenderFinished(String token) {
        // Reports to the common handler, through setRenderFinish, that rendering for the given
        // token has finished.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setRenderFinish(token);
        }
    }

    /**
     * 设置ImageProvider
     *
     * @param imageProvider
     */
    public void setImageProvider(IImageLoaderProvider imageProvider) {
        // Sets a static provider on Image directly, so it takes effect even before an SDK is
        // injected.
        Image.setsImageProvider(imageProvider);
    }

    /**
     * 设置图像识别数据
     *
     * @param imageRecognitionData
     */
    public void setImageRecognitionData(ImageRecognitionData imageRecognitionData) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setImageRecognitionData(imageRecognitionData);
        }
    }

    /**
     * 判断voicebar是否显示
     *
     * @return
     */
    public boolean isUiShowing() {
        // True only while the UI manager reports the voice bar as showing; it is false whenever
        // the SDK or UI manager is absent.
        return mAssistantSDK != null && mAssistantSDK.getUiManager() != null
                && mAssistantSDK.getUiManager().isUiShowing();
    }

    /**
     * 判断voicebar是否显示或者正在动画
     */
    public boolean isUiVisible() {
        // Broader than isUiShowing: per the doc it also counts the bar while it is animating.
        return mAssistantSDK != null && mAssistantSDK.getUiManager() != null
                && mAssistantSDK.getUiManager().isUiVisible();
    }

    /**
     * Shows a text card through the UI manager; it is dropped if the SDK or UI manager is missing.
     */
    public void showTextCard(String text) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().showTextCard(text);
        }
    }

    public void showStandardCard(String title, String content, String imgUrl) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().showStandardCard(title, content, imgUrl);
        }
    }

    /**
     * 直接显示voicebar
     */
    public void showVoiceBar() {
        // Only the SDK is checked; the UI manager it returns is used directly. The overload below
        // adds an expiry in milliseconds.
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().showVoiceBar();
        }
    }

    /**
     * @param expireMillis 显示超时时间
     */
    public void showVoiceBar(long expireMillis) {
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().showVoiceBar(expireMillis);
        }
    }

    /**
     * 直接隐藏voicebar
     */
    public void hideVoiceBar() {
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().hideVoiceBar();
        }
    }

    /**
     * 直接隐藏vocebar,可以强制隐藏
     */
    public void internalHideVoiceBar() {
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().internalHideVoiceBar();
        }
    }

    /**
     * 重置 voice bar 状态
     */
    public void internalResetVoiceBar() {
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().internalResetVoiceBar();
        }
    }

    /**
     * Unlike registerNotShowVoiceBar, this goes through the VoiceBarManager singleton built from
     * SystemServiceManager's context, so it works without an injected SDK.
     */
    public void registerPage(final String needShowVoiceBarPage) {
        final VoiceBarManager voiceBarManager = VoiceBarManager
                .getInstance(SystemServiceManager.getInstance().getContext());
        voiceBarManager.registerPage(needShowVoiceBarPage);
    }

    /**
     * Reverses registerPage on the same VoiceBarManager singleton, again without needing the SDK.
     */
    public void unRegisterPage(final String needShowVoiceBarPage) {
        final VoiceBarManager voiceBarManager = VoiceBarManager
                .getInstance(SystemServiceManager.getInstance().getContext());
        voiceBarManager.unregisterPage(needShowVoiceBarPage);
    }

    //单页面注册/反注册
    public void registerNotShowVoiceBar(final String needShowVoiceBar) {
        // This per-page registration goes through the SDK's UI manager, so it is dropped until an
        // SDK is injected.
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().registerNotShowVoiceBar(needShowVoiceBar);
        }
    }

    public void unRegisterNotShowVoiceBar(final String needShowVoiceBar) {
        if (mAssistantSDK != null) {
            mAssistantSDK.getUiManager().unRegisterNotShowVoiceBar(needShowVoiceBar);
        }
    }


    /**
     * 获取语音管理器
     *
     * @return
     */
    @Override
    public IVoiceManager getVoiceManager() {
        // Returns null before injection; otherwise it returns whatever the SDK's voice manager is.
        return mAssistantSDK != null ? mAssistantSDK.getVoiceManager() : null;
    }

    /**
     * 强制隐藏UI
     *
     * @param immediately
     */
    public void dismissWindow(boolean immediately) {
        // immediately is passed to the UI manager's dismissWindow; release calls this with false.
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().dismissWindow(immediately);
        }
    }

    /**
     * 设置是否显示UI
     *
     * @param uiVisible
     */
    public void setUiVisibleWhenUiEnabled(boolean uiVisible) {
        // Maps to the UI manager's setUiVisible despite the longer public name.
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().setUiVisible(uiVisible);
        }
    }

    /**
     * 设置离线tts数据
     *
     * @param localTtsInfo
     */
    public void updateLocalTtsInfo(LocalTtsInfo localTtsInfo) {
        // Gives the common handler new offline TTS data.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().updateLocalTtsInfo(localTtsInfo);
        }
    }

    /**
     * 请求在线tts数据
     *
     * @param onlineTtsInfo
     * @param callback
     */
    public void updateOnlineTtsInfo(TtsOnlineInfo onlineTtsInfo,
            TtsInfoHelper.IUpdateTtsCallback callback) {
        // The callback is passed along to the common handler, which handles the online TTS request
        // and reports through it.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().updateOnlineTtsInfo(onlineTtsInfo, callback);
        }
    }

    /**
     * 请求离线tts paylod数据
     *
     * @param payload
     */
    public void speakOfflineTts(@NonNull String payload) {
        // The payload string is passed unchanged to the common handler for offline playback;
        // speakOnlineTts below does the same for online speech.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().speakOfflineTts(payload);
        }
    }

    /**
     * 请求在线tts
     *
     * @param payload
     */
    public void speakOnlineTts(@NonNull String payload) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().speakOnlineTts(payload);
        }
    }

    /**
     * 上报短按引导数据
     */
    public void uploadGuideData(boolean isShortPressed) {
        // Builds a JSON object whose url field carries a press query parameter; for
        // isShortPressed=true the url ends in shortPress?press=true. It is sent as a link-clicked
        // event.
        String postContent = "{\"url\":\"dueros://user_guide.bot.dueros.ai/shortPress?press="
                + isShortPressed + "\"}";
        uploadLinkClickedEvent(postContent);
    }

    /**
     * 上报语音提示数据
     *
     * @param page     页面
     * @param keywords 语音提示
     */
    public void uploadVoiceHintData(String page, String keywords) {
        // Builds a pageChanged url with page_name, adding keywords only when it is neither null
        // nor empty. For example, page "home" with keywords "play" yields
        // page_name=home&keywords=play, and an empty keywords yields page_name=home. The values
        // are inserted as given.
        String postContent;
        if (!TextUtils.isEmpty(keywords)) {
            postContent =
                    "{\"url\":\"dueros://user_guide.bot.dueros.ai/pageChanged?page_name=" + page
                            + "&keywords=" + keywords + "\"}";
        } else {
            postContent =
                    "{\"url\":\"dueros://user_guide.bot.dueros.ai/pageChanged?page_name=" + page
                            + "\"}";
        }

        uploadLinkClickedEvent(postContent);
    }

    /**
     * 注册上抛消息
     *
     * @param namespace
     * @param name
     * @param payload
     */
    public void registerClientContext(@NonNull String namespace, @NonNull String name,
            @NonNull String payload) {
        // Registers a namespace, name and payload entry with the event handler;
        // uploadEventWithClientContext sends such entries along with an event.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().registerClientContext(namespace, name, payload);
        }
    }

    /**
     * 注册client context
     *
     * @param defaultPushContextType
     */
    public void registerClientContexts(@NonNull ArrayList<String> defaultPushContextType) {
        // Passes the list of client-context types to the event handler in one call.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().registerClientContexts(defaultPushContextType);
        }
    }

    /**
     * 使能自定义用户交互模式
     *
     * @param moduleName
     */
    public void enableCustomUserInteractions(@NonNull String moduleName) {
        // Enables custom interaction for the named module; clearCustomUserInteractions reverses it
        // through disableCustomUserInteractions.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().enableCustomUserInteractions(moduleName);
        }
    }

    /**
     * 取消自定义用户交互模式
     */
    public void clearCustomUserInteractions() {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().disableCustomUserInteractions();
        }
    }

    /**
     * 设置音频起止标志
     *
     * @param audioStatus
     */
    public void addLocalAudioStatus(@NonNull String audioStatus) {
        // Gives the event handler a marker for where local audio starts or ends.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().addLocalAudioStatus(audioStatus);
        }
    }

    /**
     * 发送上联播放状态给服务器端
     *
     * @param playInfo 播放信息
     */
    public void sendPlayStatus(@NonNull String playInfo) {
        // The play information string is passed to the event handler for upload as play status.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().sendPlayStatus(playInfo);
        }
    }

    /**
     * 添加指令完成的监听
     *
     * @param listener
     */
    public void addFinishedDirectiveListener(IFinishedDirectiveListener listener) {
        // A null listener is ignored; the listener is registered with the common handler and told
        // when directives finish.
        if (mAssistantSDK != null && listener != null) {
            mAssistantSDK.getCommonHandler().addFinishedDirectiveListener(listener);
        }
    }

    /**
     * 去除某个listener
     *
     * @param listener
     */
    public void removeFinishedDirectiveListener(IFinishedDirectiveListener listener) {
        // Removes the listener from the common handler; a null listener is ignored.
        if (mAssistantSDK != null && listener != null) {
            mAssistantSDK.getCommonHandler().removeFinishedDirectiveListener(listener);
        }
    }

    /**
     * 设置独立的识别回调
     *
     * @param callback
     */
    public void setSeperateCallback(RecognitionService.Callback callback) {
        // Forwards to the SDK's setSeparateCallback.
        if (mAssistantSDK != null) {
            mAssistantSDK.setSeparateCallback(callback);
        }
    }

    /**
     * 上传event
     *
     * @param jsonStr
     */
    public void uploadEvent(String jsonStr) {
        // Each uploadEvent overload below forwards its arguments unchanged to the event handler
        // overload of the same shape. This one takes a ready-built JSON string.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadEvent(jsonStr);
        }
    }

    /**
     * 上传event并监听返回结果
     *
     * @param jsonStr
     * @param listener
     */
    public void uploadEvent(String jsonStr, IResponseListener listener) {
        // Same as the single-string form, plus a listener that receives the server response.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadEvent(jsonStr, listener);
        }
    }

    /**
     * 根据namespase和name，payload组建一个event并且上传
     *
     * @param nameSpase
     * @param name
     * @param payload
     */
    public void uploadEvent(@NonNull String nameSpase, @NonNull String name,
            @NonNull String payload) {
        // Builds the event from namespace, name and payload rather than a prepared JSON string.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadEvent(nameSpase, name, payload);
        }
    }

    /**
     * 根据namespase和name，dialogRequestId，payload组建一个event并且上传
     *
     * @param nameSpase
     * @param name
     * @param dialogRequestId
     * @param payload
     */
    public void uploadEvent(@NonNull String nameSpase, @NonNull String name, String dialogRequestId,
            @NonNull String payload) {
        // Adds a dialogRequestId, which has no @NonNull mark and so may be passed as null.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadEvent(nameSpase, name, dialogRequestId, payload);
        }
    }

    /**
     * 根据namespase和name，dialogRequestId，payload,extra组建一个event并且上传
     *
     * @param nameSpase
     * @param name
     * @param dialogRequestId
     * @param payload
     */
    public void uploadEvent(@NonNull String nameSpase, @NonNull String name, String dialogRequestId,
            @NonNull String payload, String extra) {
        // Adds an extra string alongside the dialogRequestId, both passed unchanged to the event
        // handler.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler()
                    .uploadEvent(nameSpase, name, dialogRequestId, payload, extra);
        }
    }

    /**
     * 上传一个event,并且附带registerClientContext上抛的消息
     *
     * @param jsonStr
     */
    public void uploadEventWithClientContext(String jsonStr, String namespace, String name,
            String payload) {
        // Sends an event together with the namespace, name and payload given here as client
        // context.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler()
                    .uploadEventWithClientContext(jsonStr, namespace, name, payload);
        }
    }

    /**
     * 上传一条闹钟进入前台的event
     */
    public void uploadAlertEnteredForegroundEvent(@NonNull List<String> tokens) {
        // Sends one foreground event covering all the alert tokens in the list.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadAlertEnteredForegroundEvent(tokens);
        }
    }

    /**
     * 上传一条闹钟状态的event
     */
    public void uploadAlertsState(@NonNull String token, @NonNull String payload) {
        // Reports a state payload for one alert token.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadAlertsState(token, payload);
        }
    }

    /**
     * 上传一条闹钟进入后台的event
     */
    public void uploadAlertEnteredBackgroundEvent(@NonNull List<String> tokens) {
        // Background counterpart of uploadAlertEnteredForegroundEvent, taking the same list of
        // tokens.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadAlertEnteredBackgroundEvent(tokens);
        }
    }

    /**
     * Reports the result of deleting the alert named by token; uploadSetAlertEvent below does the
     * same for setting one.
     */
    public void uploadDeleteAlertEvent(@NonNull String token, @NonNull boolean result) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadDeleteAlertEvent(token, result);
        }
    }

    public void uploadSetAlertEvent(@NonNull String token, @NonNull boolean result) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadSetAlertEvent(token, result);
        }
    }

    /**
     * Reports that the alert named by token has started.
     */
    public void uploadAlertStartedEvent(@NonNull String token) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadAlertStartedEvent(token);
        }
    }

    /**
     * Overload of enableCustomUserInteractions that takes a Payload instead of a module name.
     */
    public void enableCustomUserInteractions(Payload payload) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().enableCustomUserInteractions(payload);
        }
    }

    /**
     * 上传一条闹钟停止的event
     */
    public void uploadAlertStoppedEvent(@NonNull String token) {
        // Reports that the alert named by token has stopped.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadAlertStoppedEvent(token);
        }
    }

    /**
     * 上报链接点击事件
     */
    public void uploadLinkClickedEvent(@NonNull String postContent) {
        // Shared exit for uploadGuideData and uploadVoiceHintData; the content string goes to the
        // event handler as is.
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().uploadLinkClickedEvent(postContent);
        }
    }

    /**
     * Always returns the same object created with this instance, available before an SDK is
     * injected.
     */
    @Override
    public IAssistantSDKApi.IInitSdkApi getInitSdkApi() {
        return mInitSdkApi;
    }

    /**
     * Each Boolean may be null, and the null handling is left to the common handler.
     */
    public void setDeviceSettings(@Nullable Boolean childFriendly, @Nullable Boolean soundOn,
            @Nullable final String soundLevel) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setDeviceSettings(childFriendly, soundOn, soundLevel);
        }
    }

    /**
     * Looks up a device module by key through the common handler; it returns null before
     * injection.
     */
    public BaseDeviceModule getDeviceModule(String key) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            return mAssistantSDK.getCommonHandler().getDeviceModule(key);
        }
        return null;
    }

    /**
     * Only stores the flag for isOnlyXiaoduWakeup; no SDK call is made.
     */
    public void setOnlyXiaoduWakeup(boolean onlyXiaoduWakeup) {
        isOnlyXiaoduWakeup = onlyXiaoduWakeup;
    }

    public boolean isOnlyXiaoduWakeup() {
        return isOnlyXiaoduWakeup;
    }

    /**
     * 添加网络状态监听器
     *
     * @param listener
     */
    public void addConnectionStatusListener(IConnectionStatusListener listener) {
        // Registers the listener with the common handler, without a null check on the listener.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().addConnectionStatusListener(listener);
        }
    }

    /**
     * 添加错误监听器
     *
     * @param listener
     */
    public void addErrorListener(IErrorListener listener) {
        // Registers the error listener with the common handler in the same way.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().addErrorListener(listener);
        }
    }

    /**
     * 设置自定义指令
     *
     * @param context
     */
    public void setCustomDirectives(ArrayList<String> context) {
        // Hands the list of custom directives to the common handler.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setCustomDirectives(context);
        }
    }

    /**
     * Returns false when the SDK or common handler is missing, otherwise the handler's result.
     */
    public boolean addChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener childFriendlyModeListener) {
        return mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null
                && mAssistantSDK.getCommonHandler().addChildFriendlyModeListener(childFriendlyModeListener);
    }

    public void removeChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener childFriendlyModeListener) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().removeChildFriendlyModeListener(childFriendlyModeListener);
        }
    }

    /**
     * Both arguments may be null; they go unchanged to the common handler's setChildFriendlyMode.
     */
    public void setChildFriendlyMode(@Nullable Boolean childFriendlyMode, @Nullable Boolean isSilent) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setChildFriendlyMode(childFriendlyMode, isSilent);
        }
    }

    /**
     * Passes isSilent to the common handler's enableTts once the SDK and its event handler exist.
     */
    public void enableTts(@NonNull boolean isSilent) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getCommonHandler().enableTts(isSilent);
        }
    }

    /**
     * Stops TTS through the common handler, with the same guard as enableTts.
     */
    public void stopTts() {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getCommonHandler().stopTts();
        }
    }

    /**
     * Installs the strategy the event handler applies to event client contexts.
     */
    public void registEventClientContextStrategy(IEventClientContextStrategy strategy) {
        if (mAssistantSDK != null && mAssistantSDK.getEventHandler() != null) {
            mAssistantSDK.getEventHandler().registEventClientContextStrategy(strategy);
        }

    }

    /**
     * Stores the app key in the common handler; it is dropped before injection.
     */
    public void setAppKey(String appKey) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setAppKey(appKey);
        }
    }

    /**
     * False before injection; otherwise the common handler decides whether the current login type
     * is IOT.
     */
    public boolean isIOTLoginType() {
        return mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null
                && mAssistantSDK.getCommonHandler().isIOTLoginType();
    }

    /**
     * 上传微信联系人表
     *
     * @param token    token
     * @param listener 状态监听器
     * @return 是否已提交上传
     */
    public boolean uploadWechatContact(String token, IUpload.IUploadListener listener) {
        // True only when the SDK and handler exist and uploadWechat accepts the request; the
        // listener then tracks progress.
        return mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null
                && mAssistantSDK.getCommonHandler().uploadWechat(token, listener);
    }

    /**
     * 设置iot的accesstoken
     *
     * @param accessToken
     */
    public void setIOTAccessToken(String accessToken) {
        // Logs an error instead of failing silently when the SDK or common handler is missing.
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setIOTAccessToken(accessToken);
        } else {
            Logs.e(TAG, "setIOTAccessToken failed!");
        }
    }

    /**
     * Unlike the no-argument login, this skips the isLogin check and always delegates to the
     * common handler with a listener, logging on failure.
     */
    public void login(ILoginListener listener) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().login(listener);
        } else {
            Logs.e(TAG, "login failed!");
        }
    }

    /**
     * Asks the common handler to start connecting, or logs when it cannot.
     */
    public void startConnect() {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().startConnect();
        } else {
            Logs.e(TAG, "startConnect failed!");
        }
    }

    /**
     * Returns null until both the SDK and UI manager exist.
     */
    public AssistantWindow getAssistantWindow() {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            return mAssistantSDK.getUiManager().getAssistantWindow();
        }
        return null;
    }

    /**
     * Sets the listener the UI manager calls when the window is dismissed.
     */
    public void setWindowDismissListener(IWindowDismissListener windowDismissListener) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().setWindowDismissListener(windowDismissListener);
        }
    }

    /**
     * Sets the listener the UI manager calls for key events on the window.
     */
    public void setWindowKeyEventListener(IWindowKeyEventListener event) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().setWindowKeyEventListener(event);
        }
    }

    /**
     * Shows a success card with the given hint text; showGuidFailCard below shows a failure card
     * with a retry button label.
     */
    public void showGuidSucCard(String sucHintContent) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().showGuidSucCard(sucHintContent);
        }
    }

    public void showGuidFailCard(String retryButtonText) {
        if (mAssistantSDK != null && mAssistantSDK.getUiManager() != null) {
            mAssistantSDK.getUiManager().showGuidFailCard(retryButtonText);
        }
    }

    /**
     * Defaults to false when the SDK or common handler is missing.
     */
    public boolean isVideoListPageEnabled() {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            return mAssistantSDK.getCommonHandler().isVideoListPageEnabled();
        }

        return false;
    }

    /**
     * Stores the flag in the common handler, where isVideoListPageEnabled reads it back.
     */
    public void setVideoListPageEnabled(boolean enabled) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setVideoListPageEnabled(enabled);
        }
    }

    /**
     * Stores the config in the common handler; getVideoListPageConfig reads it back and returns
     * null before injection.
     */
    public void setVideoListPageConfig(IVideoListPageConfig videoListPageConfig) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setVideoListPageConfig(videoListPageConfig);
        }
    }

    public IVideoListPageConfig getVideoListPageConfig() {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            return mAssistantSDK.getCommonHandler().getVideoListPageConfig();
        }
        return null;
    }

    /**
     * Asks the common handler for a new active dialog request id and returns it, or null before
     * injection.
     */
    public String createActiveDialogRequestId() {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            return mAssistantSDK.getCommonHandler().createActiveDialogRequestId();
        }
        return null;
    }

    /**
     * Passes start and length unchanged to the common handler's setVoiceRecognitionId.
     */
    public void setVoiceRecognitionId(final int start, final int length) {
        if (mAssistantSDK != null && mAssistantSDK.getCommonHandler() != null) {
            mAssistantSDK.getCommonHandler().setVoiceRecognitionId(start, length);
        }

    }

    /**
     * The window is dismissed first, while the UI manager is still reachable. Then the init helper
     * and the SDK are released, and finally the static field is cleared so getInstance builds a
     * new facade. This object keeps its own mAssistantSDK reference afterward.
     */
    @Override
    public void release() {
        dismissWindow(false);
        // mInitSdkApi is declared as the interface type, so the cast is what reaches
        // InitSDKImpl.release.
        if (mInitSdkApi instanceof InitSDKImpl) {
            ((InitSDKImpl) mInitSdkApi).release();
        }
        if (mAssistantSDK != null) {
            mAssistantSDK.release();
        }
        // Code still holding the old instance keeps using it; only later getInstance calls see the
        // reset.
        sAssistantSdkApi = null;
    }

    /**
     * Package-private, and the only place the SDK is attached and isInitialed is raised. It must
     * run before login, events or UI calls have any effect.
     */
    void setVeraSdk(@NonNull BaseAssistantSDK sdk) {
        this.mAssistantSDK = sdk;
        isInitialed = true;
    }


    /**
     * Reports whether setVeraSdk has run on this instance, independent of the login state reported
     * by isLogin.
     */
    @Override
    public boolean isSdkInitialed() {
        return isInitialed;
    }
}
