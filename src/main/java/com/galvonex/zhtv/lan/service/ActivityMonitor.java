package com.galvonex.zhtv.lan.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * 跟踪应用内已启动的 Activity 数量，记录应用进入前台与退到后台。
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityMonitor";
    private int mStartedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStartedCount++ == 0) {
            Log.i(TAG, "app in foreground: " + activity.getClass().getSimpleName());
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
        if (mStartedCount > 0 && --mStartedCount == 0) {
            Log.i(TAG, "app in background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
