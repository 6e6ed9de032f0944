/*
 * Relays every activity lifecycle callback of the application to the wrapper runtime as named
 * events. The constructor takes the Application from the context and registers one
 * ActivityLifecycleCallbacks. Each of its seven callbacks calls sendEvent with its own type
 * string. onDestroy unregisters the callbacks before running the base teardown, and after that no
 * more events are sent.
 */
package com.baidu.duer.swan.wrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.atomlibrary.wrapper.Wrapper;

public class ActivityLifecycleWrapper extends Wrapper {

    private static final String LIFECYCLE_EVENT_KEY_NAME = "name";
    private static final String LIFECYCLE_TYPE_CREATED = "activityCreated";
    private static final String LIFECYCLE_TYPE_DESTROYED = "activityDestroyed";
    private static final String LIFECYCLE_TYPE_PAUSED = "activityPaused";
    private static final String LIFECYCLE_TYPE_RESUMED = "activityResumed";
    private static final String LIFECYCLE_TYPE_SAVE_INSTANCE_STATE = "activitySaveInstanceState";
    private static final String LIFECYCLE_TYPE_STARTED = "activityStarted";
    private static final String LIFECYCLE_TYPE_STOPPED = "activityStopped";
    private Application mApplication = null;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks = null;

    public ActivityLifecycleWrapper (Context context) {
        super();
        // getApplicationContext must return an Application instance, or this cast throws
        // ClassCastException.
        mApplication = (Application) context.getApplicationContext();
        registerCallbacks();
    }

    private void registerCallbacks() {
        // The null check stops a second listener from being registered. unregisterCallbacks resets
        // the field, so a later call would register a fresh listener.
        if (mLifecycleCallbacks == null) {
            // Application-level callbacks fire for every activity in the process, not only the one
            // that hosts this wrapper.
            mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    sendEvent(LIFECYCLE_TYPE_CREATED, activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    sendEvent(LIFECYCLE_TYPE_DESTROYED, activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    sendEvent(LIFECYCLE_TYPE_PAUSED, activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    sendEvent(LIFECYCLE_TYPE_RESUMED, activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    sendEvent(LIFECYCLE_TYPE_SAVE_INSTANCE_STATE, activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    sendEvent(LIFECYCLE_TYPE_STARTED, activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    sendEvent(LIFECYCLE_TYPE_STOPPED, activity);
                }
            };

            mApplication.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
    }

    /**
     * Each event carries a single key, "name", holding the activity's fully qualified class name.
     * For example, resuming a.b.MainActivity triggers "activityResumed" with name
     * "a.b.MainActivity".
     */
    private void sendEvent(String type, Activity activity) {
        triggerEvent(type, LIFECYCLE_EVENT_KEY_NAME, activity.getClass().getName());
    }

    private void unregisterCallbacks() {
        if (mLifecycleCallbacks != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            mLifecycleCallbacks = null;
        }
    }

    /**
     * Unregistering here means the Application no longer calls into this wrapper once it is
     * destroyed. This step runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        unregisterCallbacks();
        super.onDestroy();
    }
}
