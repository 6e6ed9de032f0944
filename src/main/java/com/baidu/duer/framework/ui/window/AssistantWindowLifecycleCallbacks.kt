/*
 * Keeps the assistant views attached to whichever activity of the app is in front. On resume it
 * records the activity and starts observing the shared state map from AssistantWindowManager. On
 * pause it stops observing and detaches the shown views, while keeping them in showViewMap. Each
 * map update removes views whose tags are gone, attaches every mapped view and plays each view's
 * entry animation once. When no view is left and an AssistantWindowActivity is in front, that
 * activity is finished.
 */
package com.baidu.duer.framework.ui.window

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.baidu.duer.common.app.ActivityLifecycleCallbacksAdapter
import com.baidu.duer.common.util.Logs

import java.util.HashMap

/**
 * 助理视图的生命周期管理
 * 1. 当前应用有页面走到onResume时, 把对应View加入DecorView;
 * 2. 当前应用有页面走到onPause时, 把对应View从DecorView移除;
 * 3. 若当前显示View数量为0时,且当前页面为AssistantWindow, 则finish当前AssistantWindow
 */
internal class AssistantWindowLifecycleCallbacks: ActivityLifecycleCallbacksAdapter() {
    companion object {
        private const val TAG = "AssistantLifecycle"
    }

    // 当前展示的页面Activity
    private var activity: Activity? = null

    // 当前展示的窗体View, key为tag
    private val showViewMap: HashMap<String, View> = hashMapOf()

    override fun onActivityResumed(activity: Activity) {
        Logs.d(TAG, "onActivityResumed: ActivityName=${activity.localClassName}")
        // Set before observing because observeForever delivers the current map at once if one is
        // set, and the observer adds views to this activity.
        this.activity = activity
        AssistantWindowManager.decorWindowStateMap.observeForever(stateObserver)
    }

    override fun onActivityPaused(activity: Activity) {
        Logs.d(TAG, "onActivityPaused: ActivityName=${activity.localClassName}")
        this.activity = null
        AssistantWindowManager.decorWindowStateMap.removeObserver(stateObserver)

        // 当前页面没了, 把现有显示的View全从页面移除
        for ((tag, view) in showViewMap) {
            Logs.d(TAG, "onActivityPaused: removeView tag=$tag")
            safeRemoveView(activity, view)
        }
    }

    /**
     * 监听当前已加入DecorView的状态表
     */
    private val stateObserver: Observer<HashMap<String, AssistantWindowState>> = Observer { states ->
        Logs.i(TAG, "observeState: ActivityName=${this.activity?.localClassName}")

        // 待从DecorView移除的View
        val willRemoveTagList = mutableListOf<String>()
        // 遍历当前页面显示的View, 如果需要显示的视图与当前视图不一致，就移除掉
        for (entry in showViewMap) {
            // Tags are collected first and removed afterwards, because removing from a HashMap
            // while iterating it throws ConcurrentModificationException.
            if (!states.containsKey(entry.key)) {
                willRemoveTagList.add(entry.key)
            }
        }

        for (tag in willRemoveTagList) {
            Logs.d(TAG, "observeState: removeView tag=$tag")
            showViewMap[tag]?.let {
                // A failed removal keeps the entry, so the next update tries again.
                if (safeRemoveView(activity, it)) {
                    showViewMap.remove(tag)
                }
            }
        }

        for (entry in states) {
            val tag = entry.key
            val state = entry.value
            Logs.d(TAG, "observeState: addView tag=$tag")
            // Every entry is passed on each update. A view that already has a parent is left alone
            // and still counts as added, so it is never added twice.
            if (safeAddView(activity, state.view, state.params.layoutParams)) {
                showViewMap[tag] = state.view

                // 尝试让该View获取焦点
                state.view.isFocusableInTouchMode = true
                state.view.requestFocus()

                // 播放入场动画
                startEnterAnimation(state)
            }
        }

        // For example, the map becomes empty while tag a is shown: a is removed, the size drops to
        // 0, and an AssistantWindowActivity in front finishes.
        if (showViewMap.size == 0) {
            // 如果已经没有要展示的视图了，就finishWindow
            Logs.d(TAG, "observeState: no view show, try finishWindow")
            (activity as? AssistantWindowActivity)?.finishWindow()
        } else {
            Logs.d(TAG, "observeState: show view count=${showViewMap.size}")
        }
    }

    /**
     * 安全的把视图添加到DecorView
     */
    private fun safeAddView(activity: Activity?, addView: View, layoutParams: ViewGroup.LayoutParams): Boolean {
        // A null activity or a decor view that is not a ViewGroup skips the add yet still returns
        // true; false comes only from an exception thrown by addView.
        try {
            // 如果View的父布局为null（添加到DecorView的初始状态），才需要执行添加操作
            if (addView.parent == null) {
                (activity?.window?.decorView as? ViewGroup)?.addView(addView, layoutParams)
                Logs.w(TAG, "safeAddView: add view")
            } else {
                Logs.d(TAG, "safeAddView: add view - parent is not null")
            }
            return true
        } catch (e: Exception) {
            Logs.e(TAG, e, "safeAddView: e=${e.message}")
        }
        return false
    }

    /**
     * 安全的把视图从DecorView移除
     */
    private fun safeRemoveView(activity: Activity?, removeView: View): Boolean {
        // As with adding, true only means nothing threw, and the observer drops the map entry only
        // then.
        try {
            // 如果View已经是移除状态（父布局为null）,不再执行移除操作
            if (removeView.parent != null) {
                (activity?.window?.decorView as? ViewGroup)?.removeView(removeView)
                Logs.w(TAG, "safeRemoveView: remove view")
            } else {
                Logs.d(TAG, "safeRemoveView: remove view - parent is null")
            }
            return true
        } catch (e: Exception) {
            Logs.e(TAG, e, "safeRemoveView: e=${e.message}")
        }
        return false
    }

    private fun startEnterAnimation(state: AssistantWindowState) {
        // 这个条件是为了确定当前View是第一次添加到DecorView
        if (state.firstAddToDecorView) {
            // Cleared first so later updates never replay the animation, even when the slide below
            // is skipped for a height of 0 or less.
            state.firstAddToDecorView = false
            // 从底部滑入滑出
            if (state.params.animation == AssistantWindowAnimation.SlideBottom) {
                // 视图的高度从最开始传递的params获取
                val viewHeight = state.params.height
                if (viewHeight <= 0) {
                    return
                }
                // With height 600, translationY runs from 600 to 0 over 500 ms, sliding the view
                // up into place.
                val animator = ValueAnimator.ofFloat(viewHeight.toFloat(), 0F)
                animator.addUpdateListener {
                    state.view.translationY = it.animatedValue as Float
                }
                animator.duration = 500
                animator.start()
                // 渐显渐隐
            } else if (state.params.animation == AssistantWindowAnimation.FadeInOut) {
                // Fades from fully transparent to opaque over the same 500 ms.
                val animator = ValueAnimator.ofFloat(0F, 1F)
                animator.addUpdateListener {
                    state.view.alpha = it.animatedValue as Float
                }
                animator.duration = 500
                animator.start()
            }
        }
    }
}
