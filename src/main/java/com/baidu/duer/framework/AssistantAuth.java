/*
 * Holds the assistant's configuration in a private clone of the caller's Intent, reading and
 * writing each setting as an extra under an "args-…" key. When an extra is absent, getters return
 * a default: an empty string, a built-in fallback value, a fixed number, or an Android constant
 * such as STREAM_MUSIC or TYPE_SYSTEM_ALERT. A few settings live in fields instead of the Intent:
 * the asrOnly flag, the video list page config, and the region override set by setJJRegionId. A
 * TVLocationHandler, kept in step with the location extras, is also held in a field. Because the
 * Intent is cloned, later edits to the caller's own Intent are not seen here.
 */
package com.baidu.duer.framework;

import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.assistant.IAssistantAuth;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.TVLocationHandler;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.tv.videolist.IVideoListPageConfig;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * 对话框服务权限认证判断
 */

public class AssistantAuth implements IAssistantAuth {

    public static final String TAG = "VeraAuth";

    public static final String DEFAULT_AUDIO_ASSET = "assets://ding.wav";

    private Intent mIntent;

    /**
     * Created once in the constructor; setLocation and getLocationHandler update its location in
     * place rather than replacing it.
     */
    private final TVLocationHandler mLocationHandler;
    /**
     * jjRegionId
     */

    private int jjRegionId = -1;

    /**
     * 设置jjRegionId
     *
     * @param regionid jjRegionId
     */

    public final void setJJRegionId(int regionid) {
        Logs.i(TAG, "JJServerService setJJRegionId regionid: " + regionid);
        // Any value other than -1 overrides the region id extra in getRegionId; passing -1
        // restores the Intent-based lookup.
        jjRegionId = regionid;
    }


    /**
     * Rejects a null Intent with InvalidParameterException, and setIntent ignores null, so mIntent
     * stays non-null for the object's life.
     */
    public AssistantAuth(Intent intent) {
        if (intent != null) {
            this.mIntent = (Intent) intent.clone();
        } else {
            throw new InvalidParameterException("VeraAuth intent null");
        }
        mLocationHandler = new TVLocationHandler();
    }

    public void setIntent(Intent intent) {
        // Replacing the Intent discards every value written through the setters below, such as the
        // app key or proxy. Field-held settings persist: asrOnly, the region override, the video
        // list page config, and the handler's last location.
        if (intent != null) {
            this.mIntent = (Intent) intent.clone();
        }
    }

    public void check(Intent intent) {

    }

    public void with(Intent intent) {


    }


    /**
     * Fallbacks returned by getClientId and getClientSecret when the Intent carries no matching
     * extra.
     */
    private static final String DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String DEFAULT_CLIENT_SECRET = "YOUR_CLIENT_SECRET";


    @Override
    public boolean isVoiceBarEnabled() {
        if (mIntent == null) {
            return false;
        }
        return mIntent.getBooleanExtra("args-voice-bar-enabled", false);
    }

    public final String getAppKey() {
        String mAppKey = mIntent.getStringExtra("args-app-key");
        if (mAppKey == null) {
            // Only a missing extra is replaced; an empty string stored under the key is returned
            // as is.
            mAppKey = "YOUR_APP_KEY";
        }
        return mAppKey;
    }

    public final int getPid() {
        // Defaults to 771 when the extra is absent; setPid and setVoiceRecognitionId both write
        // this key.
        int pid = mIntent.getIntExtra("args-pid", 771);
        return pid;
    }

    @NonNull
    public final String getProductVersion() {
        String version = mIntent.getStringExtra("args-product-version");
        if (version == null) {
            version = "";
        }
        return version;
    }

    public String getSerialNumber() {
        String serialNumber = mIntent.getStringExtra("args-serial-number");

        // Returns an empty string rather than null, which lets getCuid test it with
        // TextUtils.isEmpty.
        if (serialNumber == null) {
            return "";
        } else {
            return serialNumber;
        }


    }

    public final int getRegionId() {
        // After setJJRegionId(5) this returns 5; while the field holds -1, its initial value, the
        // extra is read instead, falling back to 131 when absent.
        if (jjRegionId != -1) {
            Logs.i(TAG, "JJServerService getRegionId jjRegionId: " + jjRegionId);
            return jjRegionId;
        }
        int regionId = mIntent.getIntExtra("args-region-id", 131);
        Logs.i(TAG, "JJServerService getRegionId regionId: " + regionId);
        return regionId;
    }

    public final boolean isMusicRecoEnabled() {
        return mIntent.getBooleanExtra("args-music-reco", false);
    }

    @NonNull
    final String getTTSAppId() {
        String ttsAppId = mIntent.getStringExtra("args-tts-app-id");
        if (ttsAppId == null) {
            ttsAppId = "YOUR_TTS_APP_ID";
        }
        return ttsAppId;
    }

    @NonNull
    public final String getHttpProxy() {
        String httpProxy = mIntent.getStringExtra("args-http-proxy");
        if (httpProxy == null) {
            httpProxy = "";
        }
        return httpProxy;
    }

    @Nullable
    public final HttpProxy getHttpProxyConfig() {
        final String httpProxy = getHttpProxy();
        boolean trustCert = mIntent.getBooleanExtra("args-trust-cert", false);
        if (!TextUtils.isEmpty(httpProxy)) {

            String[] sp = httpProxy.split(":");

            if (sp.length == 2) {
                String host = sp[0];
                try {
                    int port = Integer.parseInt(sp[1]);
                    return new HttpProxy(host, port, trustCert);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    @NonNull
    public final String getAsrOfflineSlots() {
        String slots = mIntent.getStringExtra("args-asr-offline-slots");
        if (slots == null) {
            slots = "";
        }
        return slots;
    }

    @NonNull
    public final String getClientId() {
        String appSecret = mIntent.getStringExtra("args-client-id");
        if (appSecret == null) {
            appSecret = DEFAULT_CLIENT_ID;
        }
        return appSecret;
    }

    @NonNull
    public final String getClientSecret() {
        String NoDialogOnStart = mIntent.getStringExtra("args-client-secret");
        if (NoDialogOnStart == null) {
            NoDialogOnStart = DEFAULT_CLIENT_SECRET;
        }
        return NoDialogOnStart;
    }

    @NonNull
    public String getCuid() {
        // With a serial number present, the cuid is the channel followed by the serial: channel
        // "tv" and serial "A1" give "tvA1", and an empty channel gives just "A1". Without a
        // serial, the args-cuid extra is returned, which is null when absent.
        String serialNumber = getSerialNumber();
        if (!TextUtils.isEmpty(serialNumber)) {
            return getChannel() + serialNumber;
        }
        return mIntent.getStringExtra("args-cuid");
    }

    public String getMacAddress() {
        // Returns null when the extra was never set.
        return mIntent.getStringExtra("args-mac-address");
    }

    public final boolean getSendImgDataDirectlyFlag() {
        return mIntent.getBooleanExtra("args-send-img-data-directly", false);
    }

    public String[] getIntranetDomainName() {
        return mIntent.getStringArrayExtra("args-intranet_domain_name");
    }

    public boolean isCheckIntranet() {
        String[] intranetNames = getIntranetDomainName();
        // True only when the domain array extra exists and holds at least one entry.
        if (intranetNames != null && intranetNames.length > 0) {
            return true;
        }
        return false;
    }


    public void setAppKey(String appKey) {
        // A null or empty key is logged and ignored, so getAppKey keeps returning the earlier
        // value or its fallback.
        if (TextUtils.isEmpty(appKey)) {
            Logs.e(TAG, "appKey is empty.");
        } else {
            mIntent.putExtra("args-app-key", appKey);
        }

    }

    public void setPid(int pid) {
        mIntent.putExtra("args-pid", pid);
    }

    public void enableWarning(boolean enabled) {
        mIntent.putExtra("args-enable-warning", enabled);
    }

    public void enableWakeup(boolean enabled) {
        mIntent.putExtra("args-enable-wakeup", enabled);
    }


    @Override
    public void startHttpServer(boolean start) {
        // Only records the flag in the Intent; isStartHttpServer reads it back, defaulting to
        // false.
        mIntent.putExtra("args-start-http-server", start);
    }

    public boolean isStartHttpServer() {
        return mIntent.getBooleanExtra("args-start-http-server", false);
    }


    /**
     * 设置属性的方法
     */
    @Override
    public void setCustomDirectives(ArrayList<String> directives) {
        // getCustomDirectives returns null until a list has been stored here.
        mIntent.putStringArrayListExtra("args-custom-directives", directives);
    }

    @Nullable
    public final ArrayList<String> getCustomDirectives() {
        return mIntent.getStringArrayListExtra("args-custom-directives");
    }

    @Override
    public void setHttpProxy(String host) {
        // The string is stored as given; getHttpProxyConfig builds a proxy from it only when it
        // has the form host:port.
        mIntent.putExtra("args-http-proxy", host);
    }


    public String getChannel() {
        String channel = mIntent.getStringExtra("args-channel");
        if (channel == null) {
            channel = "";
        }
        return channel;
    }

    @Override
    public void setTtsStreamType(int streamType) {
        mIntent.putExtra("args-tts-stream-type", streamType);
    }

    @Override
    public void setTtsAppId(@NonNull String appId) {
        mIntent.putExtra("args-tts-app-id", appId);
    }

    @Override
    public void setVoiceRecognitionId(int pid, int regionId) {
        // Writes the same keys that getPid and getRegionId read, but a region override from
        // setJJRegionId still takes precedence over args-region-id.
        mIntent.putExtra("args-pid", pid);
        mIntent.putExtra("args-region-id", regionId);
    }

    @Override
    public void setAsrOnly(boolean isEnabled) {
        // Kept in a field rather than the Intent, so the value survives setIntent.
        asrOnly = isEnabled;
    }

    private boolean asrOnly = false;

    @Override
    public boolean isAsrOnly() {
        return asrOnly;
    }

    @Override
    public void setVoiceBarEnabled(boolean isEnabled) {
        mIntent.putExtra("args-voice-bar-enabled", isEnabled);
    }

    public boolean isUIEnabled() {
        // Defaults to true, unlike most boolean settings here, which default to false.
        return mIntent.getBooleanExtra("args-ui-enabled", true);
    }

    @Override
    public void setUiEnabled(boolean enabled) {
        mIntent.putExtra("args-ui-enabled", enabled);
    }

    public final int getAsrMode() {
        // The boolean extra selects the returned mode: true maps to 2, while false or absent maps
        // to 1.
        boolean asrOffline = mIntent.getBooleanExtra("args-asr-mode", false);
        return asrOffline ? 2 : 1;
    }

    public final boolean enabledAsrOffline() {
        return mIntent.getBooleanExtra("args-asr-offline-enabled", false);
    }

    public final boolean isVadEnabled() {
        return mIntent.getBooleanExtra("args-vad-enabled", false);
    }

    @NonNull
    final String getTTSOfflineLicencePath() {
        String path = mIntent.getStringExtra("args-tts-offline-licence-path");
        if (path == null) {
            path = "";
        }
        return path;
    }

    public final String getScreenshotPath() {
        return mIntent.getStringExtra("args-screenshot-path");
    }

    /**
     * 获取离线模式音频源
     */
    @NonNull
    public final int getAsrAudioSource() {
        // Returns -1 when no audio source was supplied.
        return mIntent.getIntExtra("args-asr-audio-source", -1);
    }

    public final boolean isRetryLoginWhenNetConn() {
        boolean retryLoginWhenNetConn = true;
        // Defaults to true when the extra is absent.
        return mIntent.getBooleanExtra("args-retry-login-when-net-conn", retryLoginWhenNetConn);
    }

    public final int getTtsStreamType() {
        return mIntent.getIntExtra("args-tts-stream-type", AudioManager.STREAM_MUSIC);
    }

    public final boolean isLocalTTSEnabled() {
        return mIntent.getBooleanExtra("args-local-tts-enabled", true);
    }

    public final int getLayoutType() {
        return mIntent.getIntExtra("args-window-layout-type", WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    public boolean isWindowFocusable() {
        return mIntent.getBooleanExtra("args-window-focusable", false);
    }

    @Override
    public void setWindowFocusable(boolean isFocusable) {
        mIntent.putExtra("args-window-focusable", isFocusable);
    }

    public String getAppendedUserAgent() {
        return mIntent.getStringExtra("args-append-useragent");
    }

    public final String getSwanVersion() {
        String swanVersion = mIntent.getStringExtra("args-swan-version");

        if (TextUtils.isEmpty(swanVersion)) {
            // Replaces null and empty values alike, whereas most string getters here replace only
            // null.
            swanVersion = "Swan/1.37.7 JsCore/1.37.1";
        }

        return swanVersion;
    }

    public final boolean isVideoListPageEnabled() {
        return mIntent.getBooleanExtra("args-video-list-page-enabled", false);
    }

    public void setVideoListConfigEnabled(boolean enabled) {
        mIntent.putExtra("args-video-list-page-enabled", enabled);
    }

    private boolean isVideoListConfigEnabled;


    public final boolean isRelyOnConn() {
        return mIntent.getBooleanExtra("args-rely-on-conn", true);
    }

    private IVideoListPageConfig mVideoListPageConfig;

    public void setVideoListPageConfig(IVideoListPageConfig config) {
        mVideoListPageConfig = config;
    }

    public IVideoListPageConfig getVideoListPageConfig() {
        return mVideoListPageConfig;
    }

    TVLocationHandler getLocationHandler() {
        // Pushes the stored coordinates into the handler only when both are non-empty. Otherwise
        // the handler keeps the location it last had, possibly one set before setIntent.
        String longitude = mIntent.getStringExtra("args-loc-longitude");
        String latitude = mIntent.getStringExtra("args-loc-latitude");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mLocationHandler.setLocation(longitude, latitude);
        }
        return mLocationHandler;
    }

    @Override
    public void setLocation(String longitude, String latitude) {
        // Both extras are written even when null or empty, but the handler is updated only when
        // both values are non-empty.
        mIntent.putExtra("args-loc-longitude", longitude).putExtra("args-loc-latitude", latitude);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mLocationHandler.setLocation(longitude, latitude);
        }
    }


}
