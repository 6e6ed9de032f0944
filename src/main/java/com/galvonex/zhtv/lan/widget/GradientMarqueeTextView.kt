/*
 * A single-line text view that, when its text is wider than itself, scrolls the text left in a
 * loop, drawing a second copy that follows after a gap of textSpace. Text that fits is centred and
 * stays still. onLayout measures the text once, onDraw paints it and calls nextDraw, and
 * nextDraw's coroutine moves the coordinates and invalidates, which runs onDraw again. The loop
 * only runs while isVisibility is true, and only ON_RESUME sets it, so the view has to be
 * observing a LifecycleOwner before it will scroll.
 */
package com.galvonex.zhtv.lan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.utils.extend.autoDisposeScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * @ClassName GradientMarqueeTextView.kt
 */
class GradientMarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * The gap in pixels between the end of one copy of the text and the start of the next.
     */
    internal var textSpace = resources.getDimensionPixelSize(R.dimen.px200)
    private var isVisibility = false

    /**
     * An extra pause before the first scroll step. initSetting sets it to 2000 ms, and nextDraw
     * clears it to 0 after the first wait.
     */
    private var scrollDelay = 0
    private var job: Job? = null

    private var isNeedScroll = false
    /**
     * -1 means the current text has not been measured yet. onLayout measures only while it holds
     * this value.
     */
    internal var textWidth = -1f
    /**
     * When true, onLayout installs the edge-fading shader; when false, it clears the shader.
     */
    private var vague = true

    internal var coordinateX = 0f
    private var coordinateY = 0f
    internal var secondCoordinateX = 0f
    internal var isNeedSecond = false

    init {

        setSingleLine()

        initSetting()
    }

    private fun initSetting() {
        // Cancels any pending step so that coordinates left over from the previous text stop
        // moving.
        job?.cancel()
        textWidth = -1f
        isNeedScroll = false
        isNeedSecond = false

        coordinateX = 0f
        secondCoordinateX = 0f

        scrollDelay = 2000
    }

    /**
     * 下一次绘制
     */
    private fun nextDraw() {
        job?.cancel()

        job = autoDisposeScope.launch {
            // The first step after a reset waits 2030 ms, and every later step waits 30 ms, which
            // gives a shift of 3 px about every 30 ms.
            if (scrollDelay <= 0) {
                delay(30)
            } else {
                delay(30 + scrollDelay.toLong())

                scrollDelay = 0
            }

            // The coordinate changes and invalidate run on the main thread, where the view is
            // drawn.
            withContext(Dispatchers.Main) {
                coordinateX -= 3

                // Example: with textWidth 800, once coordinateX passes -800 the first copy has
                // fully left the screen, so the trailing copy's x becomes the new first copy.
                if (abs(coordinateX) >= textWidth) {//第一组走到开头
                    isNeedSecond = false
                    coordinateX = secondCoordinateX
                } else {
                    // Example: with width 500, textWidth 800, textSpace 200 and coordinateX -600,
                    // 200 px of the first copy are still visible. Since 500-200=300 is greater
                    // than 200, the second copy is drawn at 800-600+200=400.
                    if (width - (textWidth - abs(coordinateX)) > textSpace) {
                        isNeedSecond = true
                        secondCoordinateX = textWidth - abs(coordinateX) + textSpace
                    } else {
                        isNeedSecond = false
                    }
                }

                // Triggers onDraw, which schedules the next step. This is what keeps the loop
                // going.
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // coordinateY is the baseline worked out in onLayout.
            it.drawText(text.toString(), coordinateX, coordinateY, paint)

            if (isNeedSecond) {
                it.drawText(text.toString(), secondCoordinateX, coordinateY, paint)
            }
        }

        // The loop stops when the text fits or the view is paused, because no further step is
        // scheduled.
        if (isNeedScroll && isVisibility) {
            nextDraw()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Requires width > 0 so that the measurement runs only after real layout, and it runs once
        // per text.
        if (width > 0 && textWidth == -1f) {
            textWidth = paint.measureText(text.toString())

            if (textWidth > width) {
                isNeedScroll = true
                coordinateX = 0f
            } else {
                isNeedScroll = false
                // Example: width 500 and textWidth 300 give x=100, which centres the text.
                coordinateX = (width - textWidth) / 2
            }

            val fontMetrics = paint.fontMetrics
            // Centres the font box vertically. Example: height 60, top -40, bottom 10 gives a box
            // 50 high, and 60-5-10 puts the baseline at 45.
            coordinateY =
                height - (height - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom

            if (vague) {
                // The shader is created only once; later measurements keep the existing one.
                if (paint.shader == null) {
                    val defaultColor = textColors.defaultColor
                    // Fades the text to transparent across the left and right 20% of the view. The
                    // gradient is fixed to the view, not to the moving text.
                    val shader = LinearGradient(
                        0f, 0f, width.toFloat(), 0f, intArrayOf(
                            Color.TRANSPARENT,
                            defaultColor,
                            defaultColor,
                            Color.TRANSPARENT
                        ), floatArrayOf(0f, 0.2f, 0.8f, 1f), Shader.TileMode.CLAMP
                    )
                    paint.shader = shader
                }
            } else {
                paint.shader = null
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isVisibility = true

                // Restarts the loop only when no step is still pending, so two loops do not run at
                // once.
                if (isNeedScroll && (job == null || job?.isActive == false)) {
                    nextDraw()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                isVisibility = false

                job?.cancel()
            }
            Lifecycle.Event.ON_DESTROY -> {
                isVisibility = false

                job?.cancel()
            }
            else -> {

            }
        }
    }

    /**
     * Only this overload resets the marquee. It then requests layout so that onLayout measures the
     * new text.
     */
    fun setText(text: String?) {
        initSetting()

        super.setText(text)

        requestLayout()
    }

}
