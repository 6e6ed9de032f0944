/*
 * A custom View that draws timed lyric lines: the current line in the highlight paint at the
 * vertical center, earlier lines stacked above and later lines below until the padding edges.
 * Callers pass data through setLyrics and the playback position through setCurrentTime.
 * setCurrentTime picks the current line by time and, when that index changes, animates offsetY,
 * which onDraw applies as a vertical canvas translation. Line widths are cached on each Lyric
 * during layout, or in setLyrics once the view is measured, and onDraw uses them to center lines
 * horizontally. onSizeChanged sets centerY and gives the normal paint a vertical fade gradient.
 */
package com.galvonex.zhtv.lan.activity.push

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.Lyric

import kotlin.jvm.JvmOverloads

/**
 * The JvmOverloads constructor lets the view be inflated from XML, and init reads the attrs from
 * the LyricsView styleable.
 */
class LyricsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 歌词数据
    private var lyrics: List<Lyric> = emptyList()

    // 当前播放位置
    private var currentTime = 0

    // 当前高亮歌词的索引
    private var currentLyricIndex = 0

    // 视图的中心，登记为"焦点"
    private var centerY = height / 2f

    // 绘制歌词所用的画笔
    private val normalPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A plain Paint that only measures and draws the center line; it never gets a shader, unlike
     * normalPaint.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 滚动动画
    private var animator: ValueAnimator? = null

    // Y轴偏移
    private var offsetY = 0f

    // 设置歌词的字体大小（像素）
    private var normalTextSize = 40f
    /**
     * These defaults stay in effect when the matching styled attribute is absent.
     */
    private var normalTextColor = Color.WHITE
    private var highlightTextSize: Float = 48f
    private var highlightTextColor = Color.GREEN

    // 设置歌词的行间距（像素）
    private var lineSpacing = 30f

    /**
     * Only the first setLyrics call clears this flag, so only that call skips the reset animation.
     */
    private var isFirstLayout = true

    /**
     * 设置歌词数据
     */
    fun setLyrics(lyrics: List<Lyric>) {
        this.lyrics = lyrics
        // Before the first measure the widths would be useless, so onLayout measures them instead.
        if (measuredWidth > 0) initLyricWidth()
        currentLyricIndex = 0
        offsetY = 0f
        if (isFirstLayout) {
            isFirstLayout = false
        } else {
            // 动画回到初始位置
            animateToCurrentPosition(0f)
        }
    }

    init {
        normalPaint.style = Paint.Style.FILL
        highlightPaint.style = Paint.Style.FILL
        // 读取自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.LyricsView).apply {
            // 普通歌词尺寸
            normalTextSize = getDimensionPixelSize(
                R.styleable.LyricsView_normalTextSize,
                normalTextSize.toInt()
            ).toFloat()
            // 普通歌词颜色
            normalTextColor = getColor(R.styleable.LyricsView_normalTextColor, normalTextColor)
            // 高亮歌词尺寸
            highlightTextSize = getDimensionPixelSize(
                R.styleable.LyricsView_highlightTextSize,
                highlightTextSize.toInt()
            ).toFloat()
            // 高亮歌词颜色
            highlightTextColor =
                getColor(R.styleable.LyricsView_highlightTextColor, highlightTextColor)
            // 行间距
            lineSpacing = getDimension(R.styleable.LyricsView_lineSpacing, lineSpacing)
            // Every attribute is read before recycle, because the TypedArray must not be used
            // afterwards.
            recycle()
        }

        // 为歌词画笔设置各有关参数 - 基于自定义属性
        normalPaint.textSize = normalTextSize
        normalPaint.color = normalTextColor

        highlightPaint.textSize = highlightTextSize
        highlightPaint.color = highlightTextColor
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the update listener from calling invalidate on a detached view.
        animator?.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Widths are measured again on every layout pass, which covers lyrics that were set before
        // the view was measured.
        initLyricWidth()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerY = height / 2f

        // 创建渐变效果
        if (normalPaint.shader == null) {
            // The gradient is built only once, from the first size. The text is transparent at the
            // top and bottom edges and opaque between 20% and 80%. For example, at height 1000 the
            // fades run over 0–200 px and 800–1000 px.
            val gradient = LinearGradient(
                width / 2f, 0f,
                width / 2f, height.toFloat(),
                intArrayOf(
                    Color.TRANSPARENT,
                    normalPaint.color,
                    normalPaint.color,
                    Color.TRANSPARENT
                ),
                floatArrayOf(0f, 0.2f, 0.8f, 1f),
                Shader.TileMode.CLAMP
            )
            normalPaint.shader = gradient
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This return also keeps lyrics[currentLyricIndex] below from indexing an empty list.
        if (lyrics.isEmpty()) return

        val save = canvas.save()
        canvas.translate(0f, offsetY)

        try {
            // 绘制中心歌词（高亮）作为焦点
            val centerLyric = lyrics[currentLyricIndex]
            val centerTextHeight =
                highlightPaint.fontMetrics.bottom - highlightPaint.fontMetrics.top
            // For a width of 1080 and a textCenterWidth of 400, the left edge is 340, which
            // centers the line.
            val centerLyricWidthCorrect = (canvas.width - centerLyric.textCenterWidth)
            // The baseline is shifted by half of ascent plus descent, so the glyphs sit centered
            // on centerY.
            canvas.drawText(
                centerLyric.text,
                centerLyricWidthCorrect / 2f,
                centerY - (highlightPaint.fontMetrics.ascent + highlightPaint.fontMetrics.descent) / 2,
                highlightPaint
            )

            // 绘制上方
            val normalTextHeight = normalPaint.fontMetrics.bottom - normalPaint.fontMetrics.top

            // y is the vertical center of the line above. For centerY 500, highlight height 60,
            // spacing 30 and top -40, y is 500-30-30-40 = 400.
            var y = centerY - centerTextHeight / 2f - lineSpacing + normalPaint.fontMetrics.top
            var i = currentLyricIndex - 1
            // Drawing stops at the first lyric or once y passes paddingTop. The offsetY
            // translation is not counted in this check.
            while (i > -1 && y >= paddingTop) {
                val lyric = lyrics[i]
                val lyricWidth = (canvas.width - lyric.textWidth)
                drawLyric(canvas, lyric.text, lyricWidth / 2f, y, false)
                y -= (normalTextHeight + lineSpacing)
                i--
            }

            // 绘制下方
            y = centerY + centerTextHeight / 2f + lineSpacing - normalPaint.fontMetrics.top
            i = currentLyricIndex + 1
            // This mirrors the upward loop and stops at the last lyric or below canvas height
            // minus paddingBottom.
            while (i < lyrics.size && y <= canvas.height - paddingBottom) {
                val lyric = lyrics[i]
                val lyricWidth = (canvas.width - lyric.textWidth)
                drawLyric(canvas, lyric.text, lyricWidth / 2f, y, false)
                y += (normalTextHeight + lineSpacing)
                i++
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * 根据播放进度更新歌词位置
     */
    fun setCurrentTime(time: Int) {
        if (lyrics.isEmpty()) return

        // 仅在歌词行变化且当前没有动画时滚动
        val newIndex = findLyricIndex(time)
        // The comparison must happen before currentLyricIndex is overwritten.
        val shouldAnimate = newIndex != currentLyricIndex

        currentTime = time
        currentLyricIndex = newIndex

        // The offset is computed on every call but is used only when a new animation starts; while
        // one is running, index changes are not animated.
        val targetOffset = calculateTargetOffset()

        if (shouldAnimate && !isAnimating()) {
            animateToCurrentPosition(targetOffset)
        }
    }

    /**
     * Returns the index before the first lyric whose time exceeds time. For times 0, 5000 and
     * 9000, time 6000 returns 1. If the first lyric is already later than time, it returns 0.
     */
    private fun findLyricIndex(time: Int): Int {
        var closest = 0
        lyrics.forEachIndexed { index, lyric ->
            if (lyric.time > time) return if (index > 0) index - 1 else closest
            closest = index
        }
        // If no lyric is later than time, the last index is returned.
        return lyrics.size - 1
    }

    private fun initLyricWidth() {
        // The widths are written into the Lyric objects themselves, so the caller's items are
        // changed.
        if (lyrics.isNotEmpty()) for (lyric in lyrics) {
            lyric.textWidth = normalPaint.measureText(lyric.text)
            lyric.textCenterWidth = highlightPaint.measureText(lyric.text)
        }
    }

    // Drawing helper
    private fun drawLyric(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        isCenter: Boolean
    ) {
        // x is the left edge that centers the text; y is the vertical center of the line
        canvas.drawText(
            text,
            x,
            y - (normalPaint.fontMetrics.ascent + normalPaint.fontMetrics.descent) / 2,
            normalPaint
        )
    }

    private fun calculateTargetOffset(): Float {
        if (currentLyricIndex < lyrics.lastIndex) {
            val currentLyric = lyrics[currentLyricIndex]
            val nextLyric = lyrics[currentLyricIndex + 1]
            val progress = (currentLyric.time - currentTime).coerceAtLeast(0)
            val duration = nextLyric.time - currentLyric.time
            // This is the gap fraction scaled to lineSpacing. A progress of 1000 over a duration
            // of 4000 with spacing 30 gives 7.5. The last line always yields 0.
            return progress.toFloat() / duration * lineSpacing
        }
        return 0f
    }

    /**
     * Returns true only while an animator exists and is running.
     */
    private fun isAnimating(): Boolean = animator?.isRunning == true

    private fun animateToCurrentPosition(targetOffset: Float) {
        animator?.cancel()
        // The animation starts from the current offsetY, so a cancelled animation continues from
        // where it stopped; each frame stores offsetY and redraws.
        animator = ValueAnimator.ofFloat(offsetY, targetOffset).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                offsetY = anim.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

}
