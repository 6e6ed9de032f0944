/*
 * View helpers for menu icons and banner images loaded through Glide, with an optional file cache.
 * The file is looked up by the URL's last path segment. On a miss the remote URL is shown, and
 * DownloadUtils is asked to fetch it into cacheDir so a later call finds the file. The helpers
 * also give a per-view coroutine scope cancelled on detach, edge-visibility checks for
 * LinearLayoutManager, the screen position and clip relaxing.
 */
package com.galvonex.zhtv.lan.utils.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.RequestBuilder
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.UrlPathUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Shows gain_logo while focused and logo otherwise, and clears the image when menu is null.
 * cacheDir and transform pass straight to loadMenuIcon.
 */
fun ImageView.changeMenuIcon(
    context: Context,
    hasFocus: Boolean,
    menu: IntroduceAndHomeBean.MenusBean.AppBean?,
    cacheDir: String? = null,
    transform: RequestBuilder<Drawable>? = null
) {
    if (menu == null) this.clearImage() else {
        if (hasFocus)
            loadMenuIcon(
                context, menu.gain_logo, this, cacheDir = cacheDir, transform = transform
            )
        else
            loadMenuIcon(context, menu.logo, this, cacheDir = cacheDir, transform = transform)
    }
}


/**
 * 清除ImageView资源
 */
fun ImageView.clearImage() {
    GlideApp.with(this).clear(this)
}

/**
 * 获取指定view的[CoroutineScope]，不存在时构造并缓存到view的tag中
 */
val View.autoDisposeScope: CoroutineScope
    get() {
        // The scope is cached under this tag, so repeated reads on one view return the same scope
        // instead of building new ones.
        var scope = this.getTag(R.id.view_auto_dispose_tag)
        if (scope is CoroutineScope) {
            return scope
        }

        // SupervisorJob keeps one failing child from cancelling its siblings.
        // ViewAutoDisposeInterceptor registers each coroutine's Job to be cancelled when this view
        // detaches.
        scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main +
                    ViewAutoDisposeInterceptor(this)
        )
        this.setTag(R.id.view_auto_dispose_tag, scope)
        return scope
    }

/**
 * kotlin初始化[Banner]
 */
fun Banner.initBanner(
    context: Context,
    images: List<String>?,
    delayTime: Int = 20,
    autoPlay: Boolean = true,
    bannerFocusable: Boolean = false,
    cacheDir: String? = null,
    autoCache: Boolean = false,
    bannerStyle: Int = 0,
    animationStyle: Class<out ViewPager.PageTransformer> = Transformer.Default,
    imageLoader: ImageLoader = GlideBgImageLoader(context)
) {
    this.let { banner ->
        images?.let { listData ->
            val iMediaList = arrayListOf<Any>()
            cacheDir?.let {
                listData.forEach { originalPath ->
                    if (originalPath.isNotEmpty() && originalPath.contains("/")) {
                        // The name is the text after the last slash; for example, a/b/c.png gives
                        // c.png. Empty or slashless entries are skipped and never reach the
                        // banner.
                        val pathName = originalPath.substring(originalPath.lastIndexOf("/") + 1)
                        val bg = File(cacheDir, pathName)
                        // A zero-length file counts as a miss, so an empty download is not shown.
                        if (bg.exists() && bg.length() > 0) {
                            iMediaList.add(bg)
                        } else {
                            iMediaList.add(UrlPathUtils.validateUrl(originalPath))
                            // Without autoCache, the remote URL is shown but nothing is stored for
                            // later calls.
                            if (autoCache)
                                DownloadUtils.getInstance()
                                    .downloadFile(originalPath, cacheDir)
                        }
                    }
                }
            } ?: run {
                // Without cacheDir the list is passed through as given, including entries the
                // cache branch would drop.
                iMediaList.addAll(listData)
            }

            banner.isFocusable = bannerFocusable
            banner.isFocusableInTouchMode = bannerFocusable

            // A banner that already has pages only gets its images replaced. Style, animation,
            // loader, delay and autoplay apply only on the first call.
            if (banner.pageCount > 0) {
                banner.update(iMediaList)
            } else {
                // delayTime is in seconds and is multiplied by 1000; the default of 20 becomes
                // 20000 ms.
                banner.setImages(iMediaList)
                    .setBannerStyle(bannerStyle)
                    .setBannerAnimation(animationStyle)
                    .setImageLoader(imageLoader)
                    .setDelayTime(delayTime * 1000)
                    .isAutoPlay(autoPlay)
                    .start()
            }
        }
    }
}

/**
 * 判断第一个子view是否全部可见包括[rvPaddingStart]
 */
fun LinearLayoutManager.isFirstItemFullyVisible(rvPaddingStart: Int): Boolean {
    //length > 0 && firstVisibleItem == 0
    if (findFirstVisibleItemPosition() == 0) {//这个可以过滤length = 0 的情况
        // Position 0 can be reported as first visible while findViewByPosition still returns null;
        // that case gives false.
        val view = findViewByPosition(0) ?: return false
        // For example, with rvPaddingStart 16, a left edge of 16 is fully visible and a left edge
        // of 10 is not.
        return view.left >= rvPaddingStart
    }
    return false
}

/**
 * 判断最后一个子view是否全部可见包括[rvPaddingEnd]，rvWidth是总宽度
 */
fun LinearLayoutManager.isLastItemFullyVisible(rvWidth: Int, rvPaddingEnd: Int): Boolean {
    val lastVisibleItem = findLastVisibleItemPosition()

    // The itemCount check comes first, so itemCount - 1 is never -1 below.
    if (itemCount == 0 || lastVisibleItem != itemCount - 1) return false
    val view = findViewByPosition(itemCount - 1) ?: return false
    // For example, with rvWidth 1920 and rvPaddingEnd 40, the last item's right edge must be at
    // most 1880.
    return view.right <= rvWidth - rvPaddingEnd
}

/**
 * [ImageView]加载菜单图标，有缓存时优先使用缓存文件
 */
fun loadMenuIcon(
    context: Context,
    url: String?,
    imageView: ImageView,
    cacheDir: String? = null,
    transform: RequestBuilder<Drawable>? = null
) {
    // A null, empty or slashless URL clears the image instead of starting a load.
    if (url.isNullOrEmpty() || !url.contains("/")) {
        imageView.clearImage()

        return
    }

    var iMedia: Any = UrlPathUtils.validateUrl(url)

    cacheDir?.let {
        //截取最后一段文件名称
        val pathName = url.substring(url.lastIndexOf("/"))
        // Unlike initBanner, the name keeps its leading slash, for example /c.png. File(parent,
        // child) still resolves it inside cacheDir.
        val bg = File(cacheDir, pathName)
        if (bg.exists() && bg.length() > 0) {
            iMedia = bg
        } else {
            // On a miss, the remote URL set above is loaded now, and the download lets a later
            // call use the cached file.
            DownloadUtils.getInstance().downloadFile(url, it)
        }
    }

    //使用自定义的RequestBuilder加载
    transform?.let {
        // The current drawable serves as the placeholder, so the old icon stays visible until the
        // new one loads.
        it.load(iMedia).placeholder(imageView.drawable).into(imageView)
    } ?: run {
        GlideApp.with(context).load(iMedia)
            .placeholder(imageView.drawable)
            .into(imageView)
    }
}

/**
 * Gives the (x, y) screen coordinates of the view's top-left corner.
 */
fun View.screenLocation(): Pair<Int, Int> = IntArray(2).let {
    getLocationOnScreen(it)
    Pair(it[0], it[1])
}

/**
 * 关闭自身及父布局的裁切，允许子view绘制到范围之外
 * 属性clipToPadding表示允许到padding区域绘制
 * 属性clipChildren表示允许子view绘制到parent的范围
 */
fun ViewGroup.setItemClip() {
    // Only this group and its direct parent are changed; views further up keep clipping.
    this.clipChildren = false
    this.clipToPadding = false
    (this.parent as? ViewGroup?)?.clipChildren = false
    (this.parent as? ViewGroup?)?.clipToPadding = false
}
