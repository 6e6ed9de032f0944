/*
 * Runs as a long-lived background service that records when it started, listens for broadcasts and
 * schedules an hourly cache cleanup. On Android O and later it also runs as a foreground service
 * with a notification. A voice-recognition broadcast opens LivePlayActivity3 with the requested
 * channel name and the stored server time. onDestroy undoes the setup: it resets the command value
 * and Wi-Fi bridge flag in MyApp, cancels the cleanup task and unregisters the receiver. The
 * static startService is the entry point and does nothing when the service is already running.
 */
package com.galvonex.zhtv.lan.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.CleanUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RouteHeartBeatService extends Service {
    private static final String TAG = "RouteHeartBeatService";
    /**
     * Kept so onDestroy can cancel the repeating cleanup; it stays null until cleanCacheRegular
     * has run.
     */
    private ThreadUtils.SimpleTask<Object> mClearTask;

    public RouteHeartBeatService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started, never bound: a bind request gets no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so this value is
        // comparable only with other elapsedRealtime readings, not with wall-clock time.
        SPUtils.getInstance().put("login_time", SystemClock.elapsedRealtime());
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction("com.skyworth.smarthotel.action.voice.RecognizeResult.live");
        registerReceiver(mReceiver, filter);
        // Cleanup is scheduled before the foreground promotion below; see cleanCacheRegular for
        // the period.
        cleanCacheRegular();
        // A service started with startForegroundService must call startForeground soon after
        // starting, so the notification is built only on the branch where startService uses that
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String packageName = getPackageName();
            // The channel id is derived from the package name, e.g. package "a.b" gives "a.b.N1".
            final String channelId = packageName + ".N1";
            final NotificationChannel channel = new NotificationChannel(channelId, "SAMPLECO_PLAYER", NotificationManager.IMPORTANCE_HIGH);
            final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            final Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle("sampleco notification")
                    .setContentText("This is sampleco player notification.")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_app_launcher)
                    .build();
            // startForeground needs a nonzero notification id; 1 meets that.
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        MyApp.putCmdValue("");
        MyApp.sWifiBridge = false;
        // mClearTask is still null here if onCreate never reached cleanCacheRegular.
        if (mClearTask != null) {
            mClearTask.cancel();
        }
        // mReceiver is set by its field initializer, so this check always passes; unregistering
        // relies on onCreate having registered it, because unregistering an unregistered receiver
        // throws IllegalArgumentException.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    private void cleanCacheRegular() {
        // Each run deletes the external and internal cache and the app crash file; onSuccess then
        // asks a helper package, if it is installed, to clean up on its side.
        mClearTask = new ThreadUtils.SimpleTask<Object>() {

            @Nullable
            @Override
            public Object doInBackground() {
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
                MyApp.deleteAppCrashFile();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (AppUtils.isAppInstalled("com.ly.spahelper")) {
                    Log.i(TAG, "示例平板电视上，发送广播清理缓存。");
                    Intent intent = new Intent();
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the helper even when
                    // it has never been launched or was force-stopped.
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    intent.setAction("com.ly.spa.CLEAN_CACHE");
                    sendBroadcast(intent);
                }
            }
        };
        // Repeats at a fixed rate with a one-hour period on a single-thread pool until onDestroy
        // cancels it.
        ThreadUtils.executeBySingleAtFixRate(mClearTask, 1, TimeUnit.HOURS);
    }

    /**
     * Only the voice-result action is acted on; ACTION_SHUTDOWN is received but matches no branch
     * and has no effect.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.skyworth.smarthotel.action.voice.RecognizeResult.live".equals(action)) {
                // Null when the extra is missing; it is forwarded as is.
                final String channelName = intent.getStringExtra("channelName");
                final Intent intent1 = new Intent(context, LivePlayActivity3.class);
                intent1.putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                intent1.putExtra(ConstantValue.KEY_CHANNEL_NAME, channelName);
                // NEW_TASK is required to start an activity from a non-activity context;
                // SINGLE_TOP with CLEAR_TOP reuses an existing LivePlayActivity3 and delivers this
                // intent through onNewIntent instead of stacking a second copy.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        }
    };

    /**
     * Scans the running services for this class's name and returns early if it finds it, so
     * repeated calls start the service at most once while it runs.
     */
    public static void startService(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            if (RouteHeartBeatService.class.getName().equals(info.service.getClassName())) {
                Log.e(TAG, "已经运行");
                return;
            }
        }
        // On O and later startForegroundService is used, which obliges onCreate to call
        // startForeground; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "开启前台服务");
            final Intent intent1 = new Intent(context, RouteHeartBeatService.class);
            context.startForegroundService(intent1);
        } else {
            final Intent intent1 = new Intent(context, RouteHeartBeatService.class);
            Log.e(TAG, "开启普通服务");
            context.startService(intent1);
        }
    }
}
