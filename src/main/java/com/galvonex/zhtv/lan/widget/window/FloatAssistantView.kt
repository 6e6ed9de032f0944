/*
 * Shows an assistant tip with text and an icon on top of the auto-hiding float base, and hides
 * through FloatRobotWindowManager. setAssistantData sets the display time from the text length and
 * restarts the base countdown. It then applies the optional colour and font size and sets the
 * text. Finally Glide loads the icon into the robot image, using the cached file when present or
 * the bundled drawable otherwise.
 */
package com.galvonex.zhtv.lan.widget.window

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.databinding.ViewFloatAssistantBinding
import com.galvonex.zhtv.lan.utils.PathUtils
import java.io.File

/**
 * 助手悬浮窗View
 */
class FloatAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseFloatView(context, attrs) {

    private val binding by lazy {
        ViewFloatAssistantBinding.inflate(LayoutInflater.from(this.context))
    }
    private val tag: String = "FloatAssistantView"

    init {
        addView(
            binding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * 根据文本内容计算显示时长
     */
    private fun computeShowTime(content: String) {
        // One second per four characters, with a minimum of five: 40 characters give 10 s (10000
        // ms), and 12 give 3, which is raised to 5 s.
        val defaultTime: Int = content.length / 4
        this.showTime = (if (defaultTime < 5) 5 else defaultTime) * 1000L
    }

    fun setAssistantData(content: String, color: String?, fontSize: Int?, imgUrl: String?) {
        computeShowTime(content)
        startCountDown()
        if (color != null) {
            // parseColor throws on a string it cannot read; the error is logged and the previous
            // text colour stays.
            try {
                binding.tvContent.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                Log.e(tag, "set color error: ${e.message}")
            }
        }
        if (fontSize != null) {
            // Maps the size to a dimen resource named with a px prefix, so 24 becomes px24.
            // getIdentifier returns 0 when no such resource exists, and then no size is applied.
            val fontSizeId = resources.getIdentifier("px$fontSize", "dimen", context.packageName)
            if (fontSizeId != 0) {
                val fontSize = resources.getDimensionPixelSize(fontSizeId)
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
            } else {
                Log.e(tag, "set font size  error: not found")
            }
        }
        //设置文字
        binding.tvContent.text = content
        //设置图片显示
        val iconData = resolveCachedImage(imgUrl, R.drawable.img_assistant)
        GlideApp.with(this)
            .load(iconData)
            .into(binding.ivRobot)
    }

    override fun getDir(): String {
        return PathUtils.getInternalAppFilesPath() + File.separator + "assistant"
    }

    override fun hideView() {
        FloatRobotWindowManager.hideAssistantTip(this.context)
    }
}
