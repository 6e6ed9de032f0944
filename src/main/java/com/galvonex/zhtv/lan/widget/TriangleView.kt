/*
 * Draws a filled, anti-aliased triangle that points left, right, up or down across the view's full
 * measured size. Color and orientation come from XML attributes read once in init, defaulting to
 * white and left. Each onDraw clears the shared path and builds the three corners for the current
 * orientation.
 */
package com.galvonex.zhtv.lan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.galvonex.zhtv.lan.R

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * These values, together with 0 for left, are the integers expected from triangleOrientation,
     * and any other value draws a left triangle.
     */
    private val ORIENTATION_RIGHT = 1
    private val ORIENTATION_TOP = 2
    private val ORIENTATION_BOTTOM = 3
    private var currentOrientation = ORIENTATION_LEFT

    private var color = Color.WHITE
    private val paint = Paint()
    private val path = Path()

    init {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView)
            color = typedArray.getColor(R.styleable.TriangleView_triangleColor, Color.WHITE)
            currentOrientation = typedArray.getInt(R.styleable.TriangleView_triangleOrientation, ORIENTATION_LEFT)
            typedArray.recycle()
        }

        paint.color = color
        paint.isAntiAlias = true
    }

    /**
     * Apex at bottom center: for a 20x10 view the corners are (0,0), (20,0) and (10,10).
     */
    private fun drawBottomTriangle(canvas: Canvas) {
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(), 0f)
        path.lineTo(measuredWidth.toFloat() / 2, measuredHeight.toFloat())
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * Base on the right edge, apex at the middle of the left edge.
     */
    private fun drawLeftTriangle(canvas: Canvas) {
        path.moveTo(measuredWidth.toFloat(), 0f)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        path.lineTo(0f, measuredHeight.toFloat() / 2)
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * Base on the left edge, apex at the middle of the right edge.
     */
    private fun drawRightTriangle(canvas: Canvas) {
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat() / 2)
        path.lineTo(0f, measuredHeight.toFloat())
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * Apex at top center, base along the bottom edge.
     */
    private fun drawTopTriangle(canvas: Canvas) {
        path.moveTo(measuredWidth.toFloat() / 2, 0f)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        path.lineTo(0f, measuredHeight.toFloat())
        path.close()

        canvas.drawPath(path, paint)
    }

    companion object {
        private val ORIENTATION_LEFT = 0
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.run {
            // The path is reused, so without this reset each draw would add another triangle to
            // it.
            path.reset()
            when (currentOrientation) {
                ORIENTATION_RIGHT -> drawRightTriangle(canvas)
                ORIENTATION_TOP -> drawTopTriangle(canvas)
                ORIENTATION_BOTTOM -> drawBottomTriangle(canvas)
                else -> drawLeftTriangle(canvas)
            }
        }
    }
}
