/*
 * Shows and hides three overlay views drawn above other apps: an assistant tip, a robot status
 * panel and a remote-control key lock. All state lives in the companion object, so the views and
 * the cached WindowManager are shared across the whole process. Each show call checks the overlay
 * permission, then creates and adds its view only if none is held, and then pushes the new data
 * into that view. Repeated show calls therefore just update the view that is already on screen.
 * Each hide call removes the held view and clears the reference, so the next show builds a fresh
 * one. The tip and the status panel share one LayoutParams object, while the key lock gets new
 * parameters each time.
 */
package com.galvonex.zhtv.lan.widget.window

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.galvonex.zhtv.lan.bean.MqVoiceControlBean
import com.galvonex.zhtv.lan.utils.Utils

class FloatRobotWindowManager {

    companion object {
        /**
         * Filled by the first getWindowManger call and reused afterwards, so the context passed to
         * later calls is not used for the lookup.
         */
        private var windowManger: WindowManager? = null
        /**
         * Built once by whichever of showAssistantTip or showRobotStatus adds a view first, then
         * reused by the other, so both windows start with the same type, flags and position.
         */
        private var layoutParams: WindowManager.LayoutParams? = null
        private var floatBallView: FloatRobotWindowView? = null
        private var floatAssistantView: FloatAssistantView? = null
        private var floatControlKeyView: FloatControlKeyView? = null

        /**
         * On Android M and later, this logs and returns false unless the user has granted
         * draw-over-other-apps; below M it always returns true.
         */
        private fun checkHasPermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    Log.e(FloatRobotWindowManager::class.java.simpleName, "not alter permission")
                    return false
                }
            }
            return true
        }

        /**
         * Unlike getWindowLayoutParams, this omits FLAG_NOT_FOCUSABLE, so the lock window can take
         * focus and receive key events; it is also centred and opaque, because RGBX_8888 has no
         * alpha channel.
         */
        private fun getLockWindowLayoutParams(windowManager: WindowManager): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams()
            // From O onward, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_PHONE.
            params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            params.gravity = Gravity.CENTER
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.format = PixelFormat.RGBX_8888
            return params
        }

        private fun getWindowLayoutParams(windowManager: WindowManager): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams()
            // Below O the type is TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            // Not focusable, so keys and the input method stay with the app below. Touches outside
            // the window pass through and are also reported to it as ACTION_OUTSIDE. The window
            // may lay out over the full screen and appears on the lock screen.
            params.flags = (params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or//允许window之外的触屏事件
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            params.gravity = Gravity.START or Gravity.TOP
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // 背景透明
            params.format = PixelFormat.TRANSLUCENT
            // With START|TOP gravity, these offsets ask for the window's top-left corner at the
            // display's full width and height, for example 1920 and 1080, which requests the far
            // bottom-right corner.
            params.x = windowManager.defaultDisplay.width
            params.y = windowManager.defaultDisplay.height
            return params
        }

        private fun getWindowManger(context: Context): WindowManager {
            if (windowManger == null) {
                val systemService = context.getSystemService(Context.WINDOW_SERVICE)
                windowManger = systemService as WindowManager
            }
            return windowManger!!
        }

        /**
         * Does nothing if Utils.getApp() gives no context or the overlay permission is missing;
         * JvmOverloads lets Java callers leave out color, fontSize and imgUrl.
         */
        @JvmOverloads
        fun showAssistantTip(content: String, color: String? = null, fontSize: Int? = null, imgUrl: String? = null) {
            Utils.getApp()?.let { context ->
                if (checkHasPermission(context)) {
                    if (floatAssistantView == null) {
                        val windowManger = getWindowManger(context)
                        floatAssistantView = FloatAssistantView(context)
                        if (layoutParams == null) {
                            layoutParams = getWindowLayoutParams(windowManger)
                        }
                        // A failed addView is only logged, and it does not stop the data update
                        // below.
                        try {
                            windowManger.addView(floatAssistantView, layoutParams)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    floatAssistantView?.setAssistantData(content, color, fontSize, imgUrl)
                }
            }
        }

        /**
         * Does nothing when no tip is held; a removeView error is logged, and the reference is
         * still cleared.
         */
        fun hideAssistantTip(context: Context) {
            if (floatAssistantView != null) {
                try {
                    getWindowManger(context).removeView(floatAssistantView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                floatAssistantView = null
            }
        }

        /**
         * Carries no data, so a second call while the lock is held does nothing.
         */
        fun showRemoteControlKeyLock() {
            Utils.getApp()?.let { context ->
                if (checkHasPermission(context)) {
                    if (floatControlKeyView == null) {
                        val windowManger = getWindowManger(context)
                        floatControlKeyView = FloatControlKeyView(context)
                        try {
                            windowManger.addView(floatControlKeyView, getLockWindowLayoutParams(windowManger))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Mirrors hideAssistantTip: it removes the lock view, logs any error and always clears the
         * reference.
         */
        fun hideRemoteControlKeyLock(context: Context) {
            if (floatControlKeyView != null) {
                try {
                    getWindowManger(context).removeView(floatControlKeyView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                floatControlKeyView = null
            }
        }

        /**
         * Each call also restarts the view's five-second auto-hide timer, through
         * setupRobotStatus.
         */
        fun showRobotStatus(data: MqVoiceControlBean.DataBean) {
            Utils.getApp()?.let { context ->
                if (checkHasPermission(context)) {
                    if (floatBallView == null) {
                        val windowManger = getWindowManger(context)
                        floatBallView = FloatRobotWindowView(context)
                        if (layoutParams == null) {
                            layoutParams = getWindowLayoutParams(windowManger)
                        }
                        try {
                            windowManger.addView(floatBallView, layoutParams)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    floatBallView?.setupRobotStatus(data)
                }
            }
        }

        /**
         * Also called by FloatRobotWindowView itself when its auto-hide timer runs out.
         */
        fun hideRobotStatus(context: Context) {
            if (floatBallView != null) {
                try {
                    getWindowManger(context).removeView(floatBallView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                floatBallView = null
            }
        }
    }
}
