/*
 * Android service that hosts the Linphone VoIP context and a floating video overlay for calls.
 * onCreate registers an activity monitor, makes a LinphoneContext if none exists yet and notes
 * whether it owns it. onStartCommand publishes the static instance and either starts the owned
 * context or hands this service to an existing one. createOverlay and destroyOverlay add and
 * remove a video view in the WindowManager for the current call. onDestroy undoes the monitor,
 * overlay, context and static instance, and onTaskRemoved may end calls and stop the service.
 */
package com.galvonex.zhtv.lan.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.voip.LinphoneContext;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.LinphonePreferences;
import com.galvonex.zhtv.lan.voip.call.views.LinphoneGL2JNIViewOverlay;
import com.galvonex.zhtv.lan.voip.call.views.LinphoneOverlay;
import com.galvonex.zhtv.lan.voip.call.views.LinphoneTextureViewOverlay;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.PayloadType;
import org.linphone.core.tools.OpenH264DownloadHelper;
import org.linphone.core.tools.OpenH264DownloadHelperListener;

public final class LinphoneService extends Service {
    private static final String TAG = "LinphoneService";
    /**
     * Set in onStartCommand, not onCreate, and cleared in onDestroy. isReady and instance read it.
     */
    private static LinphoneService sInstance;
    private Application.ActivityLifecycleCallbacks mActivityCallbacks;
    private WindowManager mWindowManager;
    private LinphoneOverlay mOverlay;
    /**
     * True only when onCreate built the LinphoneContext. onStartCommand uses it to choose between
     * start and updateContext.
     */
    private boolean misLinphoneContextOwned;

    /**
     * Downloads the OpenH264 codec through the Linphone factory and logs errors and progress.
     */
    private void downloadOpenH264() {
        OpenH264DownloadHelper openh264DownloadHelper = Factory.instance().createOpenH264DownloadHelper(this.getApplicationContext());
        openh264DownloadHelper.setOpenH264HelperListener(new OpenH264DownloadHelperListener() {
            public void OnError(String error) {
                Log.e(TAG, "downloadOpenH264 OnError: " + error);
            }

            public void OnProgress(int current, int max) {
                Log.d(TAG, "downloadOpenH264 OnProgress: current=" + current + ", max=" + max);
                // Progress with current equal to max counts as done. The media plugins are
                // reloaded so the codec is seen, and then H264 is enabled.
                if (current >= max) {
                    Core core = LinphoneManager.getCore();
                    if (core != null) {
                        core.reloadMsPlugins(null);
                        LinphoneService.this.enabledH264(true);
                    }
                }

            }
        });
        openh264DownloadHelper.downloadCodec();
    }

    /**
     * Turns on or off the first video payload type whose MIME type matches "H264" in any letter
     * case. It does nothing when there is no core or no match.
     */
    private void enabledH264(boolean enable) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        PayloadType[] payloadTypes = core.getVideoPayloadTypes();

        for (PayloadType payloadType : payloadTypes) {
            if (payloadType.getMimeType().equalsIgnoreCase("H264")) {
                payloadType.enable(enable);
                break;
            }
        }

    }

    /**
     * Throws instead of returning null, so callers that cannot be sure the service has started
     * should call isReady first.
     */
    public static LinphoneService instance() {
        if (!isReady()) {
            throw new RuntimeException("LinphoneService not instantiated yet");
        } else {
            return sInstance;
        }
    }

    public static boolean isReady() {
        return sInstance != null;
    }

    /**
     * The null check keeps a second call from registering another set of callbacks.
     */
    private void setupActivityMonitor() {
        if (this.mActivityCallbacks == null) {
            this.mActivityCallbacks = new ActivityMonitor();
            this.getApplication().registerActivityLifecycleCallbacks(this.mActivityCallbacks);
        }
    }

    /**
     * Any existing overlay is destroyed first, so there is at most one. A new one is made only for
     * a current call with video enabled.
     */
    public void createOverlay() {
        Log.i(TAG, "[Service] Creating video overlay");
        if (this.mOverlay != null) {
            this.destroyOverlay();
        }

        Core core = LinphoneManager.getCore();
        Call call = core.getCurrentCall();
        if (call != null && call.getCurrentParams().videoEnabled()) {
            // The display filter decides the view type: the OpenGL display gets a GL2JNI overlay,
            // and any other filter gets a TextureView overlay.
            if ("MSAndroidOpenGLDisplay".equals(core.getVideoDisplayFilter())) {
                this.mOverlay = new LinphoneGL2JNIViewOverlay(this);
            } else {
                this.mOverlay = new LinphoneTextureViewOverlay(this);
            }

            WindowManager.LayoutParams wlp = this.mOverlay.getWindowManagerLayoutParams();
            // Places the overlay at the 0,0 origin of its layout parameters.
            wlp.x = 0;
            wlp.y = 0;
            this.mOverlay.addToWindowManager(this.mWindowManager, wlp);
        }
    }

    public void destroyOverlay() {
        Log.i(TAG, "[Service] Destroying video overlay");
        if (this.mOverlay != null) {
            this.mOverlay.removeFromWindowManager(this.mWindowManager);
            this.mOverlay.destroy();
        }

        // Cleared even when it was already null, so a second call just logs and returns.
        this.mOverlay = null;
    }

    public void onCreate() {
        super.onCreate();
        Log.d(TAG,"===== Linphone Service onCreate ===========");
        this.setupActivityMonitor();
        // Reset before the check, so ownership reflects only this creation.
        this.misLinphoneContextOwned = false;
        if (!LinphoneContext.isReady()) {
            new LinphoneContext(this.getApplicationContext());
            this.misLinphoneContextOwned = true;
        }

        this.mWindowManager = (WindowManager)this.getSystemService(WINDOW_SERVICE);
    }

    /**
     * Tears down in reverse: activity callbacks, overlay, then the LinphoneContext, and finally
     * the static instance, so isReady turns false.
     */
    public synchronized void onDestroy() {
        Log.i(TAG, "[Service] Destroying");
        if (this.mActivityCallbacks != null) {
            this.getApplication().unregisterActivityLifecycleCallbacks(this.mActivityCallbacks);
            this.mActivityCallbacks = null;
        }

        this.destroyOverlay();
        // Destroys the context through its static instance, whether or not this service created
        // it.
        LinphoneContext.instance().destroy();

        sInstance = null;
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // With a visible service notification, removing the task leaves the service running.
        if (LinphonePreferences.instance().getServiceNotificationVisibility()) {
            Log.i(TAG, "[Service] Service is running in foreground, don't stop it");
        } else if (this.getResources().getBoolean(R.bool.kill_service_with_task_manager)) {
            Log.i(TAG, "[Service] Task removed, stop service");
            Core lc = LinphoneManager.getCore();
            if (lc != null) {
                lc.terminateAllCalls();
            }

            // With push notifications on, the core is also marked as having no network before
            // stopping.
            if (LinphonePreferences.instance().isPushNotificationEnabled() && lc != null) {
                lc.setNetworkReachable(false);
            }

            this.stopSelf();
        }

        super.onTaskRemoved(rootIntent);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        boolean isPush = false;
        // A true "PushNotification" extra marks a start caused by a push, and that flag is passed
        // to the context's start.
        if (intent != null && intent.getBooleanExtra("PushNotification", false)) {
            Log.i(TAG, "[Service] [Push Notification] LinphoneService started because of a push");
            isPush = true;
        }

        // A second start while an instance exists is only logged. Either way START_STICKY is
        // returned.
        if (sInstance != null) {
            Log.w(TAG, "[Service] Attempt to start the LinphoneService but it is already running !");
            return Service.START_STICKY;
        } else {
            sInstance = this;
            // An owned context is started here. A context made elsewhere only receives this
            // service through updateContext.
            if (this.misLinphoneContextOwned) {
                LinphoneContext context = LinphoneContext.instance();
                if (context != null)
                context.start(isPush);
            } else {
                LinphoneContext context = LinphoneContext.instance();
                if (context != null)
                    context.updateContext(this);
            }

            Log.i(TAG, "[Service] Started");
            return Service.START_STICKY;
        }
    }
}
