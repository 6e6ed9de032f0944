/*
 * Collects assistant configuration as extras on a single Intent, with one fluent setter per
 * option, and each setter returns the same builder so calls can be chained. Every setter writes
 * under a fixed string key. Several setters share keys (the audio, wakeup-source, pid, region,
 * wakeup-enable and warning keys), so when two of them are called, the later call's value is the
 * one left in the Intent. The image loader provider is the one option kept outside the Intent, in
 * its own field. Subclasses implement build(), which can read the accumulated mTVIntent and the
 * provider to produce the assistant SDK instance.
 */
package com.baidu.duer.framework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.libs.image.IImageLoaderProvider;
import com.baidu.duer.libs.tv.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * A Builder to build {@link BaseAssistantSDK}
 */
abstract public class SDKBuilder {
    private static final String TAG = "SDKBuilder";
    /**
     * Carries every configured option as an extra, and is package-private so code in this package
     * can read it when building. setIntent replaces the whole object, so a reference taken before
     * that call no longer sees later settings.
     */
    Intent mTVIntent = new Intent();

    /**
     * Kept outside the Intent and set only through setImageLoderProvider, so it stays null unless
     * that method is called, and getImageProvider returns that null as is.
     */
    private IImageLoaderProvider mImageProvider;

    /**
     * 是否支持音乐识别功能
     *
     * @param enabled 是否支持
     * @return this
     */
    public SDKBuilder enableMusicReco(boolean enabled) {
        mTVIntent.putExtra("args-music-reco", enabled);
        return this;
    }

    /**
     * 启用唤醒功能
     */
    public SDKBuilder enableWakeup(boolean enable) {
        // Shares its key with setWakeupParams, so whichever of the two runs last decides the
        // stored flag.
        mTVIntent.putExtra("args-enable-wakeup", enable);
        return this;
    }

    /**
     * 启用提示功能
     */
    public SDKBuilder enableWarnng(boolean enable) {
        // Shares its key with the showWarngCard argument of setWakeupParams, so the later call
        // wins.
        mTVIntent.putExtra("args-enable-warning", enable);
        return this;
    }

    IImageLoaderProvider getImageProvider() {
        return mImageProvider;
    }

    /**
     * 设置AppKey。
     *
     * @param appKey AppKey
     * @return this
     */
    public SDKBuilder setAppKey(@NonNull String appKey) {
        mTVIntent.putExtra("args-app-key", appKey);
        return this;
    }

    /**
     * 设置追加的User Agent。
     *
     * @param userAgent User Agent
     * @return this
     */
    public SDKBuilder setAppendedUserAgent(String userAgent) {
        mTVIntent.putExtra("args-append-useragent", userAgent);
        return this;
    }

    /**
     * 设置ASR模式。
     *
     * @param asrMode asr模式
     * @return this
     */
    public SDKBuilder setAsrMode(boolean asrMode) {
        mTVIntent.putExtra("args-asr-mode", asrMode);
        return this;
    }

    /**
     * 设置是否打开ASR离线功能。
     *
     * @param enabled 是否打开ASR离线功能
     * @return this
     */
    public SDKBuilder setAsrOfflineEnabled(boolean enabled) {
        mTVIntent.putExtra("args-asr-offline-enabled", enabled);
        return this;
    }

    /**
     * 设置离线语法。
     *
     * @param assetsSlot 离线语法
     * @return this
     */
    public SDKBuilder setAsrOfflineSlots(@NonNull String assetsSlot) {
        mTVIntent.putExtra("args-asr-offline-slots", assetsSlot);
        return this;
    }

    /**
     * 设置录音设备参数
     *
     * @param audioSampleRate   采样率
     * @param audioSource       录音设备
     * @param audioEncoding     编码格式
     * @param audioChannelCount 声道
     * @return this
     */
    protected SDKBuilder setAudio(int audioSampleRate, int audioSource, int audioEncoding, int
            audioChannelCount) {
        // Writes the same sample-rate, ASR-source, format and channel keys as setDoubleAudio.
        // setDoubleAudio also sets the wakeup source, so calling this afterwards overwrites the
        // four shared keys but leaves that wakeup source in place.
        mTVIntent.putExtra("args-audio-sample-rate", audioSampleRate)
                .putExtra("args-asr-audio-source", audioSource)
                .putExtra("args-audio-format", audioEncoding)
                .putExtra("args-audio-channel", audioChannelCount);
        return this;
    }

    /**
     * 设置Channel。
     *
     * @param channel Channel
     * @return this
     */
    public SDKBuilder setChannel(@NonNull String channel) {
        mTVIntent.putExtra("args-channel", channel);
        return this;
    }

    /**
     * 设置客户ID和客户密钥。
     *
     * @param clientId 客户ID(clientId)
     * @param clientSecret 客户密钥(clientSecret)
     * @return this
     */
    public SDKBuilder setClient(@NonNull String clientId, @NonNull String clientSecret) {
        mTVIntent.putExtra("args-client-id", clientId)
                .putExtra("args-client-secret", clientSecret);
        return this;
    }

    /**
     * 设置CUID。
     *
     * @param cuid CUID
     * @return this
     */
    public SDKBuilder setCuid(@NonNull String cuid) {
        mTVIntent.putExtra("args-cuid", cuid);
        return this;
    }

    /**
     * 设置自定义的Directive列表。
     *
     * @param directives 自定义的Directive列表
     * @return this
     */
    public SDKBuilder setCustomDirectives(@NonNull ArrayList<String> directives) {
        // Stored as a string-array-list extra, so it has to be read back with
        // getStringArrayListExtra rather than as a plain String array.
        mTVIntent.putStringArrayListExtra("args-custom-directives", directives);
        return this;
    }

    /**
     * 设置双麦参数
     *
     * @param audioSampleRate      采样率
     * @param audioSource          Asr录音设备
     * @param wakeupRecordingSouce Wakeup录音设备
     * @param audioEncoding        编码格式
     * @param audioChannelCount    声道
     * @return this
     */
    public SDKBuilder setDoubleAudio(int audioSampleRate, int audioSource, int
            wakeupRecordingSouce, int audioEncoding, int audioChannelCount) {
        // The wakeup recording source goes under the key that setWakeupAudio,
        // setWakeupAudioSource, setWakeupAudioAssets and setWakeupParams also write, so the last
        // of these calls decides its value.
        mTVIntent.putExtra("args-audio-sample-rate", audioSampleRate)
                .putExtra("args-asr-audio-source", audioSource)
                .putExtra("args-wakeup-audio-source", wakeupRecordingSouce)
                .putExtra("args-audio-format", audioEncoding)
                .putExtra("args-audio-channel", audioChannelCount);
        return this;
    }

    /**
     * 设置是否打开静音检测。
     *
     * @param enabled 是否打开静音检测。
     * @return this
     */
    public SDKBuilder setEnableVad(boolean enabled) {
        mTVIntent.putExtra("args-vad-enabled", enabled);
        return this;
    }

    /**
     * 设置Http代理
     *
     * @param proxy Http代理
     * @return this
     */
    public SDKBuilder setHttpProxy(@NonNull String proxy) {
        mTVIntent.putExtra("args-http-proxy", proxy);
        return this;
    }

    public SDKBuilder setIOTAccessToken(@NonNull Context context, String iotAccessToken) {
        mTVIntent.putExtra("args_custom_access_token", iotAccessToken);
        return this;
    }

    public SDKBuilder setImageLoderProvider(IImageLoaderProvider iProvider) {
        // Only replaces the reference; passing null clears a previously set provider.
        mImageProvider = iProvider;
        return this;
    }

    /**
     * 传入自己定义的intent，后续的参数方法设置将会覆盖该intent
     */
    public SDKBuilder setIntent(Intent cloneIntent) {
        // Clones the given Intent so later setters never change the caller's object. Because the
        // field is replaced as a whole, extras set earlier on this builder are dropped, so call
        // this first and apply individual setters afterwards. A null argument throws
        // NullPointerException at clone().
        SDKBuilder.this.mTVIntent = (Intent) cloneIntent.clone();
        return this;
    }

    public SDKBuilder setIntranetDomainName(String[] intranetDomainNames) {
        // A null or zero-length array is ignored rather than stored, leaving any earlier value
        // under this key untouched.
        if (intranetDomainNames != null && intranetDomainNames.length > 0) {
            mTVIntent.putExtra("args-intranet_domain_name", intranetDomainNames);
        }
        return this;
    }

    public SDKBuilder setLocalTTSEnable(boolean enable) {
        mTVIntent.putExtra("args-local-tts-enabled", enable);
        return this;
    }

    /**
     * 设置坐标。
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return this
     */
    public SDKBuilder setLocation(@NonNull String longitude, @NonNull String latitude) {
        // Both coordinates are kept as strings and written as two separate extras.
        mTVIntent.putExtra("args-loc-longitude", longitude)
                .putExtra("args-loc-latitude", latitude);
        return this;
    }

    public SDKBuilder setMacAddress(@NonNull String macAddress) {
        mTVIntent.putExtra("args-mac-address", macAddress);
        return this;
    }

    public SDKBuilder setPid(int pid) {
        // Same key as the pid written by setVoiceRecognitionId, so the later of the two calls
        // wins.
        mTVIntent.putExtra("args-pid", pid);
        return this;
    }

    /**
     * 设置产品版本号。
     *
     * @param productVersion 产品版本号
     * @return this
     */
    public SDKBuilder setProductVersion(@NonNull String productVersion) {
        mTVIntent.putExtra("args-product-version", productVersion);
        return this;
    }

    /**
     * 设置RegionId。
     *
     * @param regionId RegionId
     * @return this
     */
    public SDKBuilder setRegionId(int regionId) {
        mTVIntent.putExtra("args-region-id", regionId);
        return this;
    }

    public SDKBuilder setRelyOnConn(boolean needGetProInfo) {
        mTVIntent.putExtra("args-rely-on-conn", needGetProInfo);
        return this;
    }

    public SDKBuilder setRetryLoginWhenNetConn(boolean needReconn) {
        mTVIntent.putExtra("args-retry-login-when-net-conn", needReconn);
        return this;
    }

    /**
     * @param screenShotPath 保存截屏图片的路径，传空的话使用sd卡目录下的screenshot.jpg。
     * @return this
     */
    public SDKBuilder setScreenshotPath(String screenShotPath) {
        // Null or empty input falls back to a default file under the SD path. For example, an SD
        // path of /sdcard yields /sdcard/screenshot.jpg, which is passed back through this method
        // and stored by the else branch.
        if (TextUtils.isEmpty(screenShotPath)) {
            String sdPath = Util.getSDPath();
            if (!TextUtils.isEmpty(sdPath)) {
                screenShotPath = sdPath + File.separator + "screenshot.jpg";
                // The recursion ends after one step because the built path is never empty.
                return setScreenshotPath(screenShotPath);
            }
        } else {
            mTVIntent.putExtra("args-screenshot-path", screenShotPath);
            return this;
        }
        // Reached only when the input was empty and no SD path was available; nothing is stored
        // and the builder is returned unchanged.
        Logs.e(TAG, "could not get sd card path");
        return this;
    }

    /**
     * 设置图片直接发送模式
     *
     * @param doDirectly 设置直接发送模式
     */
    protected SDKBuilder setSendImgDataDirectlyFlag(boolean doDirectly) {
        mTVIntent.putExtra("args-send-img-data-directly", doDirectly);
        return this;
    }

    public SDKBuilder setSerialNumber(@NonNull String serialNumber) {
        mTVIntent.putExtra("args-serial-number", serialNumber);
        return this;
    }

    public SDKBuilder setSwanVersion(@NonNull String swanVersion) {
        mTVIntent.putExtra("args-swan-version", swanVersion);
        return this;
    }

    public SDKBuilder setSynchronizeStateSn(String synchronizeStateSn) {
        mTVIntent.putExtra("args-synchronize-state-sn", synchronizeStateSn);
        return this;
    }

    protected SDKBuilder setTrustCertificate(boolean trustCert) {
        mTVIntent.putExtra("args-trust-cert", trustCert);
        return this;
    }

    /**
     * 设置TTS AppId。
     *
     * @param appId AppId
     * @return this
     */
    public SDKBuilder setTtsAppId(@NonNull String appId) {
        mTVIntent.putExtra("args-tts-app-id", appId);
        return this;
    }

    /**
     * 设置离线TTS授权文件的位置。
     *
     * @param assetsLicense 授权文件位置
     * @return this
     */
    protected SDKBuilder setTtsOfflineLicenseFile(@NonNull String assetsLicense) {
        mTVIntent.putExtra("args-tts-offline-licence-path", assetsLicense);
        return this;
    }

    public SDKBuilder setTtsStreamType(@NonNull int ttsStream) {
        mTVIntent.putExtra("args-tts-stream-type", ttsStream);
        return this;
    }

    /**
     * 设置是否开启UI界面。
     *
     * @param enabled 是否开启
     * @return this
     */
    public SDKBuilder setUiEnabled(boolean enabled) {
        mTVIntent.putExtra("args-ui-enabled", enabled);
        return this;
    }

    public SDKBuilder setUiVisibleWhenUiEnabled(Context context, boolean uiVisible) {
        // Writes a fixed window-flag value alongside the visibility flag, so every call also sets
        // the assistant window flag key, whatever uiVisible is.
        mTVIntent.putExtra("args-assistant-window-flag", 17);
        mTVIntent.putExtra("args-ui-visible", uiVisible);
        return this;
    }

    /**
     * 设置语音条显示开关
     */
    public SDKBuilder setVoiceBarEnabled(boolean isVoiceBarEnabled) {
        mTVIntent.putExtra("args-voice-bar-enabled", isVoiceBarEnabled);
        return this;
    }

    /**
     * 设置语音识别所需PID和regionId
     *
     * @param context  context
     * @param pid      PID
     * @param regionId 识别区域ID
     */
    public SDKBuilder setVoiceRecognitionId(Context context, int pid, int regionId) {
        // Writes the same pid and region keys as setPid and setRegionId, so it overrides them or
        // is overridden by them depending on call order.
        mTVIntent.putExtra("args-pid", pid);
        mTVIntent.putExtra("args-region-id", regionId);
        return this;
    }

    protected SDKBuilder setWakeupAudio(int audioSampleRate, int audioSource, int audioEncoding, int audioChannelCount) {
        // Sample rate, format and channel use wakeup-specific keys. The source, however, goes
        // under the wakeup source key that setDoubleAudio, setWakeupAudioSource,
        // setWakeupAudioAssets and setWakeupParams also write.
        mTVIntent.putExtra("args-wakeup-audio-sample-rate", audioSampleRate)
                .putExtra("args-wakeup-audio-source", audioSource)
                .putExtra("args-wakeup-audio-format", audioEncoding)
                .putExtra("args-wakeup-audio-channel", audioChannelCount);
        return this;
    }

    public SDKBuilder setWakeupAudioAssets(int assetsAudio) {
        mTVIntent.putExtra("args-wakeup-audio-source", assetsAudio);
        return this;
    }

    public SDKBuilder setWakeupAudioSource(int audioSource) {
        mTVIntent.putExtra("args-wakeup-audio-source", audioSource);
        return this;
    }

    /**
     * 设置离线唤醒配置项
     *
     * @param enableWakeup          是否使用离线唤醒功能
     * @param showWarngCard         是否启用提示
     * @param assetsDataPath        唤醒引擎文件的路径
     * @param assetsAudio           唤醒音频文件
     * @param wakeupRecordingSource 唤醒的音频源
     * @param wakeupTextInfo        唤醒词
     */
    public SDKBuilder setWakeupParams(boolean enableWakeup, boolean showWarngCard, String
            assetsDataPath, String assetsAudio, int wakeupRecordingSource, String
                                              wakeupTextInfo) {
        // Sets six wakeup extras at once. The enable and warning flags share keys with
        // enableWakeup and enableWarnng, and the recording source shares the wakeup source key, so
        // separate calls made after this one override those parts. Null strings are stored as null
        // extras.
        mTVIntent.putExtra("args-enable-wakeup", enableWakeup);
        mTVIntent.putExtra("args-enable-warning", showWarngCard);
        mTVIntent.putExtra("args-wakeup_license-path", assetsDataPath);
        mTVIntent.putExtra("args-wakeup-audio-assets", assetsAudio);
        mTVIntent.putExtra("args-wakeup-audio-source", wakeupRecordingSource);
        mTVIntent.putExtra("args-wakeup-words", wakeupTextInfo);
        return this;
    }

    public SDKBuilder setWindowFocusable(boolean focusable) {
        mTVIntent.putExtra("args-window-focusable", focusable);
        return this;
    }

    /**
     * 设置window类型
     */
    public SDKBuilder setWindowLayoutType(int layoutType) {
        mTVIntent.putExtra("args-window-layout-type", layoutType);
        return this;
    }

    /**
     * 通过 SDKBuilder 设置后，通过 build 方法构造
     */
    abstract public BaseAssistantSDK build();

}
