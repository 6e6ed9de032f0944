/*
 * Tracks whether the app has any started activity by counting start and stop callbacks. The first
 * start sets the foreground flags and calls onEnterForeground, and the last stop clears the
 * foreground flag and calls onEnterBackground.
 */
package com.baidu.duer.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.CallSuper

open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    var isForeground = false
        private set
    private var count: Int = 0
    var coldStartFinish = false
        private set

    /**
     * Overrides must call super, otherwise the count stops matching the started activities.
     */
    @CallSuper
    override fun onActivityStarted(activity: Activity) {

        // Only the first start changes state, and nothing here sets coldStartFinish back to false.
        if (count == 0) {
            coldStartFinish = true
            isForeground = true
            onEnterForeground()
        }
        count++
    }

    @CallSuper
    override fun onActivityStopped(activity: Activity) {
        // For example, two started activities give a count of 2, and only the second stop reaches
        // 0 and goes to background.
        count--
        if (count == 0) {
            isForeground = false
            onEnterBackground()
        }
    }

    fun onEnterForeground() {}

    fun onEnterBackground() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
