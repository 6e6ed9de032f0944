/*
 * Draws one straight line from the top-right corner of the view to the bottom-left corner. The
 * line's colour and width come from the BiasView XML attributes, defaulting to black and the px2
 * dimension. The Paint is set up once in init, and onDraw only reads it.
 */
package com.galvonex.zhtv.lan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.galvonex.zhtv.lan.R

/**
 * @ClassName BiasView.kt
 */
class BiasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var color: Int = Color.BLACK
    /**
     * This default applies when the view is built in code with no attributes. With attributes,
     * init reads the same default again.
     */
    private var lineWidth: Int = resources.getDimensionPixelSize(R.dimen.px2)

    private val paint = Paint()

    init {
        attrs?.let {
            val obtainStyledAttributes = context.obtainStyledAttributes(it, R.styleable.BiasView)

            color = obtainStyledAttributes.getColor(R.styleable.BiasView_lineColor, Color.BLACK)
            lineWidth = obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.BiasView_lineWidth,
                resources.getDimensionPixelSize(R.dimen.px2)
            )

            // The TypedArray must be recycled once the values have been read out of it.
            obtainStyledAttributes.recycle()
        }

        paint.color = color
        paint.strokeWidth = lineWidth.toFloat()
        paint.isAntiAlias = true
        // Round caps reach past each end point by half the stroke width, and the view bounds clip
        // that part at the corners.
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Example: in a 100x50 view the line runs from (100,0) to (0,50).
        canvas?.drawLine(width.toFloat(), 0f, 0f, height.toFloat(), paint)
    }
}
