// Stand-in for the crash-upload SDK (crabsdk lite): start time and the pages (activities) shown.
package com.baidu.crabsdk.lite.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final long START = System.currentTimeMillis();
    private static final List<String> pages = new ArrayList<>();
    private static boolean registered;

    public static synchronized void register(Application application) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                synchronized (a_2.class) {
                    pages.add(activity.getClass().getName());
                    if (pages.size() > 20) pages.remove(0);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static long a() {
        return START;
    }

    public static synchronized String b() {
        return String.join("->", pages);
    }

    public static synchronized String c() {
        return pages.isEmpty() ? "N/A" : pages.get(pages.size() - 1);
    }
}
