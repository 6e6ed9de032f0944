/*
 * Gives static access to a process-wide Context. getContext returns the one attached through
 * attachContext; otherwise it finds the current Application by reflection on
 * android.app.ActivityThread and caches it in the same field. The reflection path needs the
 * ActivityThread instance from getActivityThread, which can only resolve it on the main thread.
 * Any failure on that path surfaces as an IllegalStateException.
 */
package com.baidu.duer.common.global;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppScope {
    private static final String TAG = "AppScope";
    /**
     * Cached currentActivityThread result; volatile so the unlocked first check in
     * getActivityThread sees a value published inside the lock.
     */
    private static volatile Object sActivityThread;
    private AppScope() {
    }

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void attachContext(Context context) {
        AppScope.context = context;
    }

    /**
     * Double-checked lookup under the class lock. Off the main thread, or when the reflective call
     * yields null, nothing is cached and the method throws.
     */
    public static Object getActivityThread() {
        if (sActivityThread != null) return sActivityThread;
        synchronized (AppScope.class) {
            if (sActivityThread != null) return sActivityThread;

            if (Looper.getMainLooper() == Looper.myLooper()) {
                sActivityThread = getActivityThreadFromUIThread();
                if (sActivityThread != null) return sActivityThread;
            }
        }

        throw new IllegalStateException("Unable to obtain ActivityThread.");
    }

    private static Object getActivityThreadFromUIThread() {
        Object thread = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentActivityThread");
            method.setAccessible(true);
            thread = method.invoke(null);
        } catch (Exception e) {
            Log.w(
                    TAG,
                    "Failed to get ActivityThread from ActivityThread#currentActivityThread. In some case, this method return null in worker thread.",
                    e);
        }
        return thread;
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        // Only reached when nothing was attached; the reflected Application is stored, so later
        // calls skip reflection. The result is never null, because reflectActivityThread throws
        // instead.
        context = reflectActivityThread();
        return context;
    }

    @NonNull
    private static Context reflectActivityThread() {
        try {
            Object application = reflectAttachApplication();
            Log.d(TAG, "reflectActivityThread: app=" + application);
            if (application == null) {
                throw new IllegalStateException(
                        "Can not get Application context, pls make sure that you didn't call this method before or inner Application#attachBaseContext(Context)");
            }
            return (Application) application;
        } catch (Throwable e) {
            throw new IllegalStateException(
                    "Can not access Application context by magic code, boom!", e);
        }
    }

    private static Object reflectAttachApplication() throws Exception {
        Object activityThread = getActivityThread();

        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method getApplicationMethod = activityThreadClass.getMethod("getApplication");
        getApplicationMethod.setAccessible(true);
        Object app = getApplicationMethod.invoke(activityThread);
        if (app == null) {
            // Fallback when getApplication yields null: read mInitialApplication from the same
            // instance; getField resolves public fields only, and any lookup exception propagates
            // to reflectActivityThread.
            Field mInitialApplication = activityThreadClass.getField("mInitialApplication");
            mInitialApplication.setAccessible(true);
            app = mInitialApplication.get(activityThread);
        }
        return app;
    }
}
