/*
 * Counts started activities to tell when the whole app comes to the foreground or goes to the
 * background, and hides or shows the LinphoneService call overlay at those two moments. The count
 * rises in onActivityStarted and falls in onActivityStopped, so this one instance must be
 * registered once on the Application for the count to stay balanced.
 */
package com.galvonex.zhtv.lan.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.galvonex.zhtv.lan.voip.LinphoneManager;

/**
 * 跟踪应用内已启动的 Activity 数量，记录应用进入前台与退到后台。
 * 退到后台时通话中的视频转到悬浮窗（LinphoneService.createOverlay），回到前台时收起。
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityMonitor";
    private int mStartedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the change from 0 to 1 counts as entering the foreground.
        if (mStartedCount++ == 0) {
            Log.i(TAG, "app in foreground: " + activity.getClass().getSimpleName());
            if (LinphoneService.isReady()) {
                LinphoneService.instance().destroyOverlay();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero on a stop without a matching start; the
        // overlay is created only when a Core exists.
        if (mStartedCount > 0 && --mStartedCount == 0) {
            Log.i(TAG, "app in background");
            if (LinphoneService.isReady() && LinphoneManager.getCore() != null) {
                LinphoneService.instance().createOverlay();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
