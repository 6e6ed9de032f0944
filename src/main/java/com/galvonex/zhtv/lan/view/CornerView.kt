/*
 * FrameLayout that clips its children to a rounded rectangle of cornerRadius, but only below API
 * 21; on later versions this class draws children unclipped. The radius setter and onSizeChanged
 * both rebuild the shared clip path used in dispatchDraw.
 */
package com.galvonex.zhtv.lan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * @description: 在API 21以下按圆角路径裁剪子视图的FrameLayout容器
 */
class CornerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // 设置圆角
    var cornerRadius = 0f
        set(radius) {
            // Setting the same value skips the path rebuild and redraw.
            if (field == radius) return
            field = radius
            // 半径变化后重绘Path，并触发重绘
            updateClipPath(width, height)
            invalidate()
        }
    private val clipPath = Path()
    private val clipRect = RectF()

    private fun updateClipPath(w: Int, h: Int) {
        // With no size yet or no radius, the old path is kept; onSizeChanged builds it once the
        // view has a size.
        if (w <= 0 || h <= 0 || cornerRadius <= 0f) return
        clipRect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && cornerRadius > 0f) {
            // The save and restore keep the clip limited to drawing the children.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath(w, h)
    }
}
