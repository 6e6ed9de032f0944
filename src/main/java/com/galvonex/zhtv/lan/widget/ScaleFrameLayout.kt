/*
 * Animates this frame's width between a small and a large size whenever it gains or loses focus.
 * It changes its top padding in step, so the padding is largest at the small width and zero at the
 * large one. Focus events reach the listener installed in init, which first forwards them to any
 * listener a caller set and then starts the animation. When a run ends, the view checks its right
 * edge against the parent RecyclerView and scrolls the parent so the grown item is fully visible.
 */
package com.galvonex.zhtv.lan.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.galvonex.zhtv.lan.R

class ScaleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The padding formula divides by maxWidth - minWidth, so the two widths must differ.
     */
    private var minWidth = resources.getDimensionPixelSize(R.dimen.px187)
    private var minHeight = resources.getDimensionPixelSize(R.dimen.px428)
    private var maxWidth = resources.getDimensionPixelSize(R.dimen.px750)
    private var maxHeight = resources.getDimensionPixelSize(R.dimen.px628)

    private var animator: ValueAnimator? = null

    /**
     * Holds the caller's listener, while the listener installed in init stays the one the view
     * actually uses.
     */
    private var focusListener: OnFocusChangeListener? = null

    init {
        super.setOnFocusChangeListener { v, hasFocus ->
            focusListener?.onFocusChange(v, hasFocus)
            startAnimator(hasFocus)
        }
        background = null
    }

    /**
     * Assumes the direct parent is a RecyclerView, since any other parent makes the cast throw.
     * Example: with the parent 1920 wide, left at 1500 and width 750, the right edge is 2250 and
     * the parent scrolls by 330.
     */
    private fun checkPosition() {
        if (parent != null) {
            val parent = parent as RecyclerView
            val parentWidth = parent.measuredWidth
            val rightShifted = left + measuredWidth
            // 需要向右滚动解决显示不完的问题
            if (rightShifted > parentWidth) {
                val offset = rightShifted - parentWidth
                parent.smoothScrollBy(offset, 0)
            }
        }
    }

    private fun startAnimator(show: Boolean) {
        // Canceling the old run keeps it from writing widths alongside the new one, and starting
        // from the current width lets a reversed focus change continue from where the old run
        // stopped.
        animator?.cancel()
        val currentWidth = width
        animator = ValueAnimator()
        animator?.run {
            setIntValues(0, 100)
            duration = 400
            addUpdateListener { animation ->
                val percent = (animation.animatedValue as Int) * 1f / 100
                if (show) {
                    // Example: growing from 200 toward 600 gives 400 at percent 0.5.
                    val targetWidth = (currentWidth + (maxWidth - currentWidth) * percent).toInt()
                    val layoutParams = layoutParams as MarginLayoutParams
                    layoutParams.width = targetWidth

                    // 按照相同比例改变顶部内边距
                    val wPercent = (targetWidth - minWidth) * 1f / (maxWidth - minWidth)
                    val topPadding = (maxHeight - minHeight - (maxHeight - minHeight) * wPercent).toInt()
                    setPadding(0, topPadding, 0, 0)

                    setLayoutParams(layoutParams)
                } else {
                    val targetWidth = (currentWidth - (currentWidth - minWidth) * percent).toInt()
                    val layoutParams = layoutParams as MarginLayoutParams
                    layoutParams.width = targetWidth

                    // 按照相同比例改变顶部内边距
                    val wPercent = (targetWidth - minWidth) * 1f / (maxWidth - minWidth)
                    val topPadding = (maxHeight - minHeight - (maxHeight - minHeight) * wPercent).toInt()
                    setPadding(0, topPadding, 0, 0)

                    setLayoutParams(layoutParams)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    checkPosition()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Returns the target size for the given focus state, not the current animated width.
     */
    fun getImageWidth(hasFocus: Boolean): Int {
        return if (hasFocus){
            maxWidth
        }else {
            minWidth
        }

    }

    fun getImageHeight(hasFocus: Boolean): Int {
        return if (hasFocus){
            maxHeight
        }else {
            minHeight
        }
    }
    /**
     * Stores the listener instead of replacing the internal one, so focus changes still animate,
     * and passing null only stops the forwarding.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusListener = l
    }
}
