/*
 * A square tile shows a menu bean's localized name and an icon: logo when unfocused, gain_logo
 * when focused. setData stores the bean and loads the icon for the current focus, and the focus
 * listener reloads it on every focus change. Each image is looked up in a cache directory by the
 * file name after the last slash of its path. A non-empty cached file is loaded from disk;
 * otherwise the validated URL is loaded. Glide does both loads and uses the current drawable as
 * the placeholder, so the previous icon stays visible until the new one arrives.
 */
package com.galvonex.zhtv.lan.view.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ViewZhangWeiMenuBinding
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import java.io.File
import java.util.Locale

/**
 * 自定义方块菜单
 *
 */
class ZhangWeiMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewZhangWeiMenuBinding

    private var data: IntroduceAndHomeBean.MenusBean? = null

    /**
     * Used as both width and height in onAttachedToWindow, which keeps the tile square.
     */
    private val viewSize = context.resources.getDimensionPixelSize(R.dimen.px240)
    private val cacheDir = ConstantValue.CACHE_DIR_HOME

    init {
        binding = ViewZhangWeiMenuBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.selector_zhang_wei_menu)
        val padding = resources.getDimensionPixelSize(R.dimen.px6)
        setPadding(padding, padding, padding, padding)

        initEvent()
    }

    private fun initEvent() {
        // Until setData is called, data is null and focus changes load nothing.
        setOnFocusChangeListener { _, hasFocus ->
            data?.also {
                setupMenuLogo(it, hasFocus, null)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Overwrites whatever width and height the parent assigned, so the tile is always viewSize
        // on each side.
        layoutParams.apply {
            width = viewSize
            height = viewSize
        }
    }

    fun setData(bean: IntroduceAndHomeBean.MenusBean) {
        data = bean
        bean.name?.let { name ->
            binding.tvMenuName.text = if (Locale.CHINESE.language == MyApp.getLanguage()) name.en_zh else name.en_us
        }

        data?.also { data -> setupMenuLogo(data, hasFocus(), null) }
    }

    /**
     * When tryAgain is non-null, it is used instead of a new Glide.with(context) request. Every
     * call shown here passes null.
     */
    private fun setupMenuLogo(it: IntroduceAndHomeBean.MenusBean, hasFocus: Boolean, tryAgain: RequestBuilder<Drawable>?) {
        if (hasFocus) {
            if (!android.text.TextUtils.isEmpty(it.gain_logo)) {
                val path = it.gain_logo
                // An empty path, or one with no slash, loads nothing, and the current icon
                // remains.
                if (path.contains("/")) {
                    val fileName = path.substring(path.lastIndexOf("/"))
                    val f = File(cacheDir, fileName)
                    // A zero-length file counts as missing, so an empty cache entry falls back to
                    // the network.
                    if (!f.exists() || f.length() <= 0) {
                        // 先显示已有默认的icon,然后下载获取到的网络图片
                        setNetIcon(UrlPathUtils.validateUrl(it.gain_logo),tryAgain)
                    } else {
                        setCacheIcon(f,tryAgain)
                    }
                }
            }
        } else {
            if (!android.text.TextUtils.isEmpty(it.logo)) {
                val path = it.logo
                if (path.contains("/")) {
                    val fileName = path.substring(path.lastIndexOf("/"))
                    val f = File(cacheDir, fileName)
                    // Same cache check as the focused branch, applied to logo instead of
                    // gain_logo.
                    if (!f.exists() || f.length() <= 0){
                        // 先显示已有默认的icon,然后下载获取到的网络图片
                        setNetIcon(UrlPathUtils.validateUrl(it.logo),tryAgain)
                    } else {
                        setCacheIcon(f,tryAgain)
                    }
                }
            }
        }
    }

    // 设置缓存图片
    private fun setCacheIcon(path: File, tryAgain:RequestBuilder<Drawable>?) {
        (binding.ivMenuIcon).also { imageView ->
            (tryAgain?.load(path)
                ?.placeholder(imageView.drawable)
                ?.into(imageView)) ?: Glide.with(context)
                .load(path)
                .placeholder(imageView.drawable)
                .into(imageView)
        }
    }

    // 网络地址图片
    private fun setNetIcon(path: String,tryAgain:RequestBuilder<Drawable>?) {
        (binding.ivMenuIcon).also { imageView ->
            (tryAgain?.load(path)
                ?.placeholder(imageView.drawable)
                ?.into(imageView)) ?: Glide.with(context)
                .load(path)
                .placeholder(imageView.drawable)
                .into(imageView)
        }
    }

}
