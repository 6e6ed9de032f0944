/*
 * Keeps the latest tag-to-state table in states and, after each change, publishes a fresh HashMap
 * copy of it through decorWindowStateMap, so observers never hold the live table. showWindow and
 * hideWindow are synchronized on this object, and both publish through update. initialize must run
 * first: without its callbacks, resumedCount stays 0 and every allowInBackground showWindow starts
 * AssistantWindowActivity.
 */
package com.baidu.duer.framework.ui.window

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.baidu.duer.common.app.ActivityLifecycleCallbacksAdapter
import com.baidu.duer.common.global.AppScope
import com.baidu.duer.common.util.Logs

import java.util.HashMap

/**
 * 助理窗体管理: 按tag记录要显示的视图, 由AssistantWindowLifecycleCallbacks把它们加到当前页面的DecorView.
 * 当前应用没有页面在前台时, allowInBackground的视图由透明的AssistantWindowActivity承载.
 */
object AssistantWindowManager {
    private const val TAG = "AssistantWindowManager"

    /**
     * 当前要显示在DecorView上的视图, key为tag
     */
    val decorWindowStateMap: MutableLiveData<HashMap<String, AssistantWindowState>> =
        MutableLiveData(hashMapOf())

    // 最新的状态表; decorWindowStateMap经postValue更新前, 连续的show/hide都以它为准
    private val states: HashMap<String, AssistantWindowState> = hashMapOf()

    /**
     * Makes initialize a no-op after the first call, so each callback is registered once.
     */
    private var initialized = false

    // 当前在前台(resumed)的页面数
    private var resumedCount = 0

    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
        val application = AppScope.getContext().applicationContext as Application
        application.registerActivityLifecycleCallbacks(AssistantWindowLifecycleCallbacks())
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                // Counts resumes minus pauses, so it reads 0 while no activity of the app is
                // resumed.
                resumedCount++
            }

            override fun onActivityPaused(activity: Activity) {
                resumedCount--
            }
        })
    }

    @Synchronized
    fun showWindow(tag: String, state: AssistantWindowState) {
        Logs.d(TAG, "showWindow: tag=$tag")
        // A second show with the same tag replaces the earlier state.
        states[tag] = state
        update(false)
        // 没有页面在前台时, 启动承载窗体的透明页面
        if (resumedCount <= 0 && state.allowInBackground) {
            val context = AppScope.getContext()
            // NEW_TASK lets the start work from a context that is not an Activity.
            context.startActivity(Intent(context, AssistantWindowActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * @param immediately true: 在主线程上立即移除, 否则在主线程的下一轮移除
     */
    @Synchronized
    fun hideWindow(tag: String, immediately: Boolean) {
        Logs.d(TAG, "hideWindow: tag=$tag")
        // A tag that is not held publishes nothing.
        if (states.remove(tag) != null) {
            update(immediately)
        }
    }

    private fun update(immediately: Boolean) {
        // LiveData.setValue is only allowed on the main thread, so off it, immediately is ignored
        // and the change is posted instead.
        if (immediately && Looper.myLooper() == Looper.getMainLooper()) {
            val snapshot = HashMap(states)
            decorWindowStateMap.value = snapshot
            // 替换可能尚未执行的postValue数据, 避免旧状态覆盖
            decorWindowStateMap.postValue(snapshot)
        } else {
            // Several postValue calls made before the main thread runs deliver only the last one,
            // which loses nothing because each carries the full table.
            decorWindowStateMap.postValue(HashMap(states))
        }
    }
}
