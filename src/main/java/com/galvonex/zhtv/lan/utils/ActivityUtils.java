/*
 * Keeps a static list of activities in registration order, and the last entry counts as the
 * current one. Callers add and remove activities themselves. The finish helpers loop over a copy
 * of the list. getRunningActivityName prefers the system's top task and falls back to this list.
 */
package com.galvonex.zhtv.lan.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开 Activity 的登记表。
 */
public final class ActivityUtils {
    public static final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void addActivity(Activity activity) {
        // Rejecting an activity that is already present keeps one entry per activity, so a single
        // removeActivity call clears it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getCurrentActivity() {
        // Returns null when nothing is registered; otherwise it returns the most recently added
        // activity that is still registered.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAll() {
        // Iterating a copy keeps the loop valid even if an activity's finish path calls
        // removeActivity on the shared list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void finishAllButThis(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                activities.remove(activity);
            }
        }
    }

    /**
     * 栈顶 Activity 的类名
     */
    public static String getRunningActivityName() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // getRunningTasks can be restricted by the system. An exception, an empty result or a
            // null top activity all fall through to the registered list, and "" is returned if
            // that is empty too.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                if (top != null) {
                    return top.getClassName();
                }
            }
        } catch (Exception ignored) {
        }
        Activity current = getCurrentActivity();
        return current == null ? "" : current.getClass().getName();
    }
}
