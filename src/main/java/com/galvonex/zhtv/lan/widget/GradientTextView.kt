/*
 * A text view whose text is painted with a horizontal gradient from startColor on the left to
 * endColor on the right. Both colours are read from the GradientTextView XML attributes and
 * default to black. The shader spans the view's width and is rebuilt in onLayout whenever the
 * bounds change.
 */
package com.galvonex.zhtv.lan.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galvonex.zhtv.lan.R

/**
 * @ClassName GradientTextView.kt
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var startColor = Color.BLACK
    private var endColor = Color.BLACK

    init {
        attrs?.let {
            val obtainStyledAttributes = context.obtainStyledAttributes(it, R.styleable.GradientTextView)

            startColor = obtainStyledAttributes.getColor(R.styleable.GradientTextView_startColor, Color.BLACK)
            endColor = obtainStyledAttributes.getColor(R.styleable.GradientTextView_endColor, Color.BLACK)

            obtainStyledAttributes.recycle()
        }
    }

    /**
     * With positions set to null the two colours spread evenly, and CLAMP holds the end colours
     * beyond the range. Example: at width 300, x=0 is startColor, x=150 is an even mix and x=300
     * is endColor.
     */
    private fun createShader(): LinearGradient {
        return LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f, intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Rebuilding only when the bounds changed keeps the gradient matched to the current width
        // without creating a new shader on every layout pass.
        if (changed) {
            paint.shader = createShader()
        }
    }

}
