/*
 * instance() always returns the same object. The switch methods depend only on the context, while
 * the video methods depend only on a started core; with no core, the video getters report false
 * and the setters return without changing anything.
 */
package com.galvonex.zhtv.lan.voip;

import android.content.Context;
import android.content.SharedPreferences;

import org.linphone.core.Core;
import org.linphone.core.VideoActivationPolicy;

/**
 * VoIP settings. The app's own switches live in the "linphone" preferences file; the video
 * settings go straight to the running core. Without a context (before setContext or after
 * destroy) the switches read as their defaults and writes are dropped.
 */
public class LinphonePreferences {
    private static final String PREFS_NAME = "linphone";
    private static final String KEY_PUSH = "push_notification";
    private static final String KEY_JAVA_LOGGER = "java_logger";
    private static final String KEY_SERVICE_NOTIFICATION = "service_notification";
    private static final String KEY_DEVICE_RINGTONE = "device_ringtone";
    private static final String DYNAMIC_CONFIG_FILE = "assistant_create.rc";
    /**
     * Created lazily on the first instance() call and then kept; destroy clears only the context,
     * not this object.
     */
    private static LinphonePreferences sInstance;
    private Context mContext;

    private LinphonePreferences() {
    }

    public static synchronized LinphonePreferences instance() {
        if (sInstance == null) {
            sInstance = new LinphonePreferences();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void destroy() {
        mContext = null;
    }

    private SharedPreferences prefs() {
        // The file is looked up on every access, so a context set or cleared later takes effect on
        // the next read.
        return mContext == null ? null : mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply updates the in-memory values at once and writes the file in the background, so
            // a failed disk write isn't reported here.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public boolean isPushNotificationEnabled() {
        // Defaults, when unset or when there is no context: push off, Java logger on, service
        // notification off, device ringtone on.
        return getBoolean(KEY_PUSH, false);
    }

    public void setPushNotificationEnabled(boolean enable) {
        putBoolean(KEY_PUSH, enable);
    }

    public boolean useJavaLogger() {
        return getBoolean(KEY_JAVA_LOGGER, true);
    }

    public boolean getServiceNotificationVisibility() {
        return getBoolean(KEY_SERVICE_NOTIFICATION, false);
    }

    public boolean isDeviceRingtoneEnabled() {
        return getBoolean(KEY_DEVICE_RINGTONE, true);
    }

    public void enableDeviceRingtone(boolean enable) {
        putBoolean(KEY_DEVICE_RINGTONE, enable);
    }

    /** The account creator's defaults, an XML config in the app's files folder. */
    public String getDefaultDynamicConfigFile() {
        return mContext == null ? null : mContext.getFilesDir().getAbsolutePath() + "/" + DYNAMIC_CONFIG_FILE;
    }

    public void enableVideo(boolean enable) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        // Capture and display are switched together; isVideoEnabled reports true only when both
        // are on.
        core.enableVideoCapture(enable);
        core.enableVideoDisplay(enable);
    }

    public boolean isVideoEnabled() {
        Core core = LinphoneManager.getCore();
        return core != null && core.videoCaptureEnabled() && core.videoDisplayEnabled();
    }

    public void setInitiateVideoCall(boolean initiate) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        // The policy is read, one flag is changed, and the object is handed back through
        // setVideoActivationPolicy. CallManager reads the initiate flag when placing calls and the
        // accept flag when answering.
        VideoActivationPolicy policy = core.getVideoActivationPolicy();
        policy.setAutomaticallyInitiate(initiate);
        core.setVideoActivationPolicy(policy);
    }

    public boolean shouldInitiateVideoCall() {
        Core core = LinphoneManager.getCore();
        return core != null && core.getVideoActivationPolicy().getAutomaticallyInitiate();
    }

    public void setAutomaticallyAcceptVideoRequests(boolean accept) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        VideoActivationPolicy policy = core.getVideoActivationPolicy();
        policy.setAutomaticallyAccept(accept);
        core.setVideoActivationPolicy(policy);
    }
}
