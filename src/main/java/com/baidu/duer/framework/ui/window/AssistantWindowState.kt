/*
 * Pairs a view with placement settings and turns those settings into layout parameters for one of
 * two hosts: FrameLayout.LayoutParams for placing the view inside an existing layout, or
 * WindowManager.LayoutParams for a floating window. Params is a data class whose equality covers
 * only width and height, while gravity, offsets, flags, format and animation are mutable fields.
 * Both getters build a new object on every read from the current field values, so changes after
 * construction show up on the next read.
 */
package com.baidu.duer.framework.ui.window

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.baidu.duer.common.permission.FloatWindow

data class AssistantWindowState(
    val view: View,
    val params: Params,
    val allowInBackground: Boolean = true
) {

    var firstAddToDecorView: Boolean = true

    data class Params(
        val width: Int = WindowManager.LayoutParams.MATCH_PARENT,
        val height: Int = WindowManager.LayoutParams.MATCH_PARENT
    ) {

        var gravity: Int = 0
        var x: Int = 0
        var y: Int = 0
        var flag: Int = 0
        var format: Int = PixelFormat.OPAQUE
        var animation: AssistantWindowAnimation? = null

        val layoutParams: FrameLayout.LayoutParams
            get() {
                return FrameLayout.LayoutParams(width, height).apply {
                    gravity = this@Params.gravity
                    // Inside apply, gravity is the FrameLayout value just assigned. The x offset
                    // becomes leftMargin for LEFT or START and rightMargin for RIGHT or END.
                    // Centred or zero gravity gets no margins. For example, CENTER (0x11) masked
                    // with LEFT (0x03) gives 0x01 and masked with RIGHT (0x05) gives 0x01, so
                    // neither test matches.
                    if (gravity and Gravity.LEFT == Gravity.LEFT || gravity and Gravity.START == Gravity.START) {
                        leftMargin = x
                    } else if (gravity and Gravity.RIGHT == Gravity.RIGHT || gravity and Gravity.END == Gravity.END) {
                        rightMargin = x
                    }
                    if (gravity and Gravity.TOP == Gravity.TOP) {
                        topMargin = y
                    } else if (gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
                        bottomMargin = y
                    }
                }
            }

        /**
         * x and y are passed unchanged as window offsets. The window type comes from FloatWindow,
         * and windowAnimations is set only when an animation is present.
         */
        val windowParams: WindowManager.LayoutParams
            get() {
                return WindowManager.LayoutParams().apply {
                    width = this@Params.width
                    height = this@Params.height
                    gravity = this@Params.gravity
                    x = this@Params.x
                    y = this@Params.y
                    flags = this@Params.flag
                    format = this@Params.format
                    type = FloatWindow.getWindowType()
                    animation?.let {
                        windowAnimations = it.style
                    }
                }
            }
    }
}
