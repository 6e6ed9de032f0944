/*
 * Draws a remote-controlled timeline: one group of evenly spaced time ticks with labels on a
 * translucent rounded panel, a red pointer cursor, and an optional preview bitmap above the panel.
 * setData stores the groups of beans and resets the selection, and either setData or onMeasure
 * gives every bean its x coordinate once the width is known. D-pad left and right move timeIndex,
 * crossing into neighbouring groups at the ends, then redraw and report the position to the
 * listener after the cursor rests. Center or Enter reports a selection at once, and the lazily
 * created coroutine scope is torn down on detach.
 */
package com.galvonex.zhtv.lan.view.pop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.TimeShiftingBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeShiftingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var timeCount = 10
    private var groupCount = 6
    internal var groupIndex = 0
    internal var timeIndex = 0
    private val paint = Paint()
    private val bothSidesSpace: Int = context.resources.getDimensionPixelSize(R.dimen.px100)
    private val bottomMargin: Int = context.resources.getDimensionPixelSize(R.dimen.px30)
    private val topMargin: Int = context.resources.getDimensionPixelSize(R.dimen.px30)
    private val textBottomMargin: Int = context.resources.getDimensionPixelSize(R.dimen.px20)
    private val lineHeight: Int = context.resources.getDimensionPixelSize(R.dimen.px30)
    private val lineWidth: Int = context.resources.getDimensionPixelSize(R.dimen.px4)
    private val bothTextSize: Float = context.resources.getDimensionPixelSize(R.dimen.px28).toFloat()
    private val textSize: Float = context.resources.getDimensionPixelSize(R.dimen.px22).toFloat()
    private val backgroundRectF = RectF()
    private val strRect = Rect()
    private val backgroundColor: Int = Color.parseColor("#8c000000")
    private var timeList: ArrayList<ArrayList<TimeShiftingBean>>? = null
    private var coroutineScope: CoroutineScope? = null
    private var job: Job? = null
    private var isInit = false
    private val cursorPath = Path()
    private var lastKeyTime = 0L
    private var onTimeShiftingListener: IOnTimeShiftingListener? = null

    init {
        paint.strokeWidth = lineWidth.toFloat()
        paint.isAntiAlias = true
    }

    private fun initTimeShiftingList() {
        // Setting the flag stops onMeasure from repeating the layout; setData clears it so new
        // data is laid out again.
        isInit = true
        // Integer spacing between ticks; with width 1920, bothSidesSpace 100 and 10 ticks it is
        // (1920-200)/9 = 191, so ticks sit at 100, 291, … 1819 and the truncated remainder ends up
        // on the right.
        val s = (measuredWidth - bothSidesSpace * 2) / (timeCount - 1)

        timeList?.forEach { it ->
            for (i in (timeCount - 1) downTo 0) {
                it[i].x = i * s + bothSidesSpace
            }
        }
    }

    // Notifies the move only after the cursor has rested for 500 ms
    private fun onMoveCursor() {
        if (coroutineScope == null) {
            coroutineScope = CoroutineScope(Dispatchers.Main)
        }
        // Each press cancels the pending report, so a burst of presses gives one callback carrying
        // the final indices.
        job?.cancel()
        job = coroutineScope?.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                onTimeShiftingListener?.onMoveTimeShifting(groupIndex, timeIndex)
            }
        }
    }

    /**
     * At tick 0 the cursor wraps to the last tick of the previous group; at group 0, tick 0,
     * nothing changes and neither a redraw nor a callback happens.
     */
    private fun toLeftTimeShifting() {
        if (timeIndex > 0) {
            timeIndex--
            onMoveCursor()
            invalidate()
        } else if (groupIndex > 0) {
            timeIndex = timeCount - 1
            groupIndex--
            onMoveCursor()
            invalidate()
        }
    }

    /**
     * Mirror of the left move: past the last tick it wraps to tick 0 of the next group and stops
     * at group groupCount-1.
     */
    private fun toRightTimeShifting() {
        if (timeIndex < timeCount - 1) {
            timeIndex++
            onMoveCursor()
            invalidate()
        } else if (groupIndex < groupCount - 1) {
            timeIndex = 0
            groupIndex++
            onMoveCursor()
            invalidate()
        }
    }

    /**
     * Reports the current selection without a key press; right after setData that is
     * (groupCount-1, timeCount-2).
     */
    fun defaultSelect() {
        onTimeShiftingListener?.onSelectTimeShifting(groupIndex, timeIndex)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (job?.isActive == true) {
            job?.cancel()
        }
        if (coroutineScope?.isActive == true) {
            coroutineScope!!.cancel()
        }
        // Nulling both lets onMoveCursor build a fresh scope if the view is attached again.
        job = null
        coroutineScope = null
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // Baseline of the timeline; ticks, labels and cursor are all measured upward from
            // here.
            val lineY = measuredHeight - bottomMargin
            if (timeList == null || timeList!!.isEmpty()) {
                return@let
            }

            paint.textSize = bothTextSize
            paint.getTextBounds("1", 0, 1, strRect)
            // The panel top leaves room for the tallest tick, the label margin, one line of
            // end-label text (measured from "1") and topMargin.
            backgroundRectF.top =
                lineY - lineHeight - textBottomMargin - strRect.height() - topMargin.toFloat()
            backgroundRectF.bottom = bottom.toFloat()
            backgroundRectF.left = left.toFloat()
            backgroundRectF.right = right.toFloat()
            paint.color = backgroundColor
            it.drawRoundRect(backgroundRectF, 10f, 10f, paint)

            // groupIndex must be a valid index into timeList, which setData and updateSelectIndex
            // keep within groupCount.
            val timeShiftingList = timeList!![groupIndex]
            paint.color = Color.WHITE
            it.drawLine(
                timeShiftingList[0].x.toFloat(), lineY.toFloat(),
                timeShiftingList[timeShiftingList.size - 1].x.toFloat(),
                lineY.toFloat(), paint
            )
            for (i in timeShiftingList.indices) {
                val timeShifting = timeShiftingList[i]
                // The first and last ticks are full height with the larger text; inner ticks are
                // two thirds high with the smaller text.
                if (i == 0 || i == timeShiftingList.size - 1) {
                    it.drawLine(
                        timeShifting.x.toFloat(),
                        lineY.toFloat(),
                        timeShifting.x.toFloat(),
                        lineY - lineHeight.toFloat(),
                        paint
                    )
                    paint.textSize = bothTextSize
                } else {
                    it.drawLine(
                        timeShifting.x.toFloat(),
                        lineY.toFloat(),
                        timeShifting.x.toFloat(),
                        (lineY - lineHeight * 2 / 3).toFloat(),
                        paint
                    )
                    paint.textSize = textSize
                }
                // Beans flagged isExit get a fixed suffix appended to their label.
                val timeStr =
                    if (timeShifting.isExit) timeShifting.timeStr + "(返回)" else timeShifting.timeStr
                paint.getTextBounds(
                    timeStr,
                    0,
                    timeStr.length,
                    strRect
                )
                // The label is centred on its tick by subtracting half its measured width, with
                // the baseline textBottomMargin above the tallest tick.
                it.drawText(
                    timeStr,
                    timeShifting.x.toFloat() - strRect.width() / 2,
                    lineY - lineHeight - textBottomMargin.toFloat(),
                    paint
                )
            }

            paint.color = Color.RED
            // The cursor is a stem lineWidth wide from the baseline up to lineHeight+lineWidth,
            // topped by a head that widens upward by lineHalfWidth on each side; with lineWidth 4
            // the stem spans x±2 and the head top spans x±10, 8 px higher.
            val lineHalfWidth = lineWidth * 2
            cursorPath.reset()
            // The x comes from the last group, which matches any group because
            // initTimeShiftingList gives index i the same x in each.
            val timeShifting = timeList!![timeList!!.size - 1][timeIndex]
            val x = timeShifting.x.toFloat()
            cursorPath.moveTo(x - lineWidth / 2, lineY.toFloat())
            cursorPath.lineTo(x + lineWidth / 2, lineY.toFloat())
            cursorPath.lineTo(
                x + lineWidth / 2,
                lineY - lineHeight - lineWidth.toFloat()
            )
            cursorPath.lineTo(
                x + lineWidth / 2 + lineHalfWidth,
                lineY - lineHeight - lineWidth - lineHalfWidth.toFloat()
            )
            cursorPath.lineTo(
                x - lineWidth / 2 - lineHalfWidth,
                lineY - lineHeight - lineWidth - lineHalfWidth.toFloat()
            )
            cursorPath.lineTo(
                x - lineWidth / 2,
                lineY - lineHeight - lineWidth.toFloat()
            )
            cursorPath.close()
            it.drawPath(cursorPath, paint)
            // The preview bitmap is centred on the cursor, with its bottom edge resting on the
            // panel's top.
            timeList!![groupIndex][timeIndex].preImage?.let { bitmap ->
                it.drawBitmap(
                    bitmap, timeShifting.x.toFloat() - bitmap.width / 2f,
                    backgroundRectF.top - bitmap.height, paint
                )
            }
        }
        super.onDraw(canvas)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Presses arriving within 50 ms of the last accepted one are not acted on but still go to
        // super.
        if (SystemClock.elapsedRealtime() - lastKeyTime > 50) {
            lastKeyTime = SystemClock.elapsedRealtime()
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    // After reporting, this case falls through to the final super call like the
                    // ignored keys.
                    onTimeShiftingListener?.onSelectTimeShifting(groupIndex, timeIndex)
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    toLeftTimeShifting()
                    return super.onKeyDown(keyCode, event)
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    toRightTimeShifting()
                    return super.onKeyDown(keyCode, event)
                }
                else -> {}
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Tick positions need a real width, so layout waits until the view has been measured
        // non-zero.
        if (measuredWidth == 0) return
        if (timeList != null && timeList!!.isNotEmpty() && !isInit) {
            initTimeShiftingList()
        }
    }

    /**
     * Expects list to hold groupCount groups of at least timeCount beans each; passing a new list
     * resets the selection.
     */
    fun setData(list: ArrayList<ArrayList<TimeShiftingBean>>, timeCount: Int, groupCount: Int) {
        this.timeCount = timeCount
        this.groupCount = groupCount
        this.groupIndex = groupCount - 1
        // Starts on the second-to-last tick, e.g. index 8 of 10, in the last group.
        this.timeIndex = timeCount - 2
        this.timeList = list
        isInit = false
        // If the view is already measured, the ticks are placed now; otherwise onMeasure places
        // them.
        if (measuredWidth != 0 && list.isNotEmpty()) {
            initTimeShiftingList()
        }
        invalidate()
    }

    fun setOnTimeShiftingListener(iOnTimeShiftingListener: IOnTimeShiftingListener) {
        onTimeShiftingListener = iOnTimeShiftingListener
    }

    /**
     * Redraws only when the indices match the current selection, since onDraw reads the bitmap
     * from the selected bean.
     */
    fun updatePreImage(groupIndex: Int, timeIndex: Int) {
        if (this.groupIndex == groupIndex && this.timeIndex == timeIndex) {
            invalidate()
        }
    }

    fun updateSelectIndex(currentGroupIndex: Int, currentTimeIndex: Int) {
        // Out-of-range indices are ignored, and even a valid update redraws without calling the
        // listener.
        if (currentGroupIndex in 0 until this.groupCount && currentTimeIndex in 0 until this.timeCount) {
            this.groupIndex = currentGroupIndex
            this.timeIndex = currentTimeIndex
            invalidate()
        }
    }

    /**
     * onMoveTimeShifting arrives 500 ms after the last move; onSelectTimeShifting arrives
     * immediately on Center, Enter or defaultSelect.
     */
    interface IOnTimeShiftingListener {
        fun onMoveTimeShifting(groupIndex: Int, timeIndex: Int)
        fun onSelectTimeShifting(groupIndex: Int, timeIndex: Int)
    }
}
