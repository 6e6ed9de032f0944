/*
 * Shows a QR bitmap sized to the view's smaller side and regenerates it every ten seconds while
 * attached. Attaching starts the refresh loop, and each refresh posts the next one. A tap clears
 * the pending post and refreshes at once, and detaching stops the loop.
 */
package com.baidu.duer.framework.bind

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

class AssistantBindQrCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        private const val REFRESH_INTERVAL = 10 * 1000L
    }

    private val imageView: AppCompatImageView
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Calls updateBindRCodeBitmap, which posts this runnable again, so this forms the repeating
     * loop.
     */
    private var scheduleRunnable: Runnable = Runnable {
        updateBindRCodeBitmap()
    }

    init {
        imageView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener {
                // 点击取消定时刷新，并且更新二维码
                this@AssistantBindQrCodeView.handler.removeCallbacksAndMessages(null)
                updateBindRCodeBitmap()
            }
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView)
    }

    private fun setBindRCodeBitmap() {
        // Before layout, width and height are zero, so the work is deferred through View.post
        // until sizes exist; for example, a 400x300 view gets a 300-pixel code.
        if (width > 0 && height > 0) {
            val qrCodeSize = minOf(width, height)
            imageView.setImageBitmap(AssistantBindUtils.createBindRCodeBitmap(qrCodeSize))
        } else {
            post {
                setBindRCodeBitmap()
            }
        }
    }

    private fun updateBindRCodeBitmap() {
        setBindRCodeBitmap()
        handler.postDelayed(scheduleRunnable, REFRESH_INTERVAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview skips bitmap generation and the refresh loop.
        if (isInEditMode) {
            return
        }

        updateBindRCodeBitmap()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the refresh loop so no refresh runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
    }
}
