/*
 * Hosts a SurfaceView that fills this FrameLayout, and switches the layout between its original
 * size and a fixed rectangle inside a ConstraintLayout parent. setDisplayRect stores the rectangle
 * and setDisplayMode picks the mode; both lead to applyDisplayMode, which rewrites this view's own
 * layout params. The first partial pass saves a copy of the original params so that fullscreen
 * mode can restore them later.
 */
package com.galvonex.zhtv.lan.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

class ResizableSurfaceView @JvmOverloads constructor(
    context: Context
    ,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val MODE_FULLSCREEN = 0
        const val MODE_PARTIAL = 1
    }

    private var displayMode = MODE_FULLSCREEN
    private val surfaceView: SurfaceView = SurfaceView(context)
    private val displayRect: Rect = Rect()
    /**
     * Holds the params copied before the first partial layout. It is set once and never cleared,
     * so every fullscreen restore returns to that first layout.
     */
    private var fullscreenParams: ConstraintLayout.LayoutParams? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun applyDisplayMode() {
        // Does nothing unless the current layout params are ConstraintLayout params, for example
        // before the view is attached.
        val params = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
        when (displayMode) {
            MODE_FULLSCREEN -> {
                // 恢复全屏参数
                fullscreenParams?.let {
                    // Sets a copy rather than the saved object, so a later partial pass that edits
                    // the current params in place leaves the saved ones unchanged. If partial mode
                    // never ran, fullscreenParams is null and nothing changes.
                    this.layoutParams = ConstraintLayout.LayoutParams(it)
                }
            }
            MODE_PARTIAL -> {
                // 应用部分显示区域
                if (displayRect.isEmpty) return
                // 保存原始全屏参数
                if (fullscreenParams == null) {
                    fullscreenParams = ConstraintLayout.LayoutParams(params)
                }
                // 应用自定义尺寸和位置
                params.width = displayRect.width()
                params.height = displayRect.height()
                // 设置绝对位置
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // Clearing the end, right and bottom constraints stops them from stretching or
                // centering the view, so the margins alone set its position.
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                params.leftMargin = displayRect.left
                params.topMargin = displayRect.top
                // Reassigning the edited params makes the view lay itself out again.
                this.layoutParams = params
            }
        }
    }

    // 获取当前显示模式
    fun getDisplayMode(): Int = displayMode

    // 获取显示区域
    fun getDisplayRect(): Rect = Rect(displayRect)

    // 设置显示模式
    fun setDisplayMode(mode: Int) {
        // An unknown mode is stored but matches no branch in applyDisplayMode, so the layout stays
        // as it is.
        displayMode = mode
        applyDisplayMode()
    }

    // 设置显示区域
    fun setDisplayRect(left: Int, top: Int, width: Int, height: Int) {
        // Width and height become the right and bottom edges. In fullscreen mode the rectangle is
        // only stored, and it takes effect on a later switch to partial mode.
        displayRect.set(left, top, left + width, top + height)
        if (displayMode == MODE_PARTIAL) {
            applyDisplayMode() // 应用新区域
        }
    }

    fun setDisplayRect(rect: Rect) {
        displayRect.set(rect)
        if (displayMode == MODE_PARTIAL) {
            applyDisplayMode() // 应用新区域
        }
    }

    // 获取SurfaceView（用于设置回调）
    fun getSurfaceView(): SurfaceView = surfaceView

    fun getHolder(): SurfaceHolder? = surfaceView.holder
}
