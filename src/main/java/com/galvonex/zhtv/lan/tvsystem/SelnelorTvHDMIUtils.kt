/*
 * Plays one HDMI input at a time through the vendor TV API, shown in a transparent surface that is
 * either full screen or a window inset inside a container view. init measures the container's
 * position on screen, adds the surface to rootView at full-screen size and applies the current
 * mode. switchSource and the ON_RESUME event then select a source and reapply the window rect,
 * while ON_STOP and ON_DESTROY fall back to the media source. isFullScreen is shared by the
 * scaling and key methods, so while full screen the key handlers consume keys and Back returns to
 * windowed mode.
 */
package com.galvonex.zhtv.lan.tvsystem

import android.graphics.PixelFormat
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selnelor.android.tv.TvSourceManager
import com.selnelor.android.tvapi.HitvManager
import com.selnelor.android.tvapi.vo.RectInfo
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.DeviceUtils
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.extend.screenLocation
import com.galvonex.zhtv.lan.view.ResizableSurfaceView

/**
 * 海思平台的hdmi 播放器
 * 同一时间只播放一路hdmi源
 */
class SelnelorTvHDMIUtils : LifecycleEventObserver {

    private val tag = "SelnelorTvHDMIUtils"

    /**
     * Indices passed to TvSourceManager.selectSource: the two HDMI ones by switchSource, the media
     * one by stopHdmiSource.
     */
    private val SOURCE_INDEX_HDMI1 = 9
    private val SOURCE_INDEX_HDMI2 = 10
    private val SOURCE_INDEX_MEDIA = 13

    /**
     * 需要切换的源
     */
    private var selectSource = ""

    ///是否处于全屏播放状态
    private var isFullScreen = false

    //非全屏时的显示区域信息
    private lateinit var rect: RectInfo

    ///播放hdmi的视频
    private lateinit var surfaceView: ResizableSurfaceView

    /**
     * 设置全屏或非全屏显示
     *
     * @param flag 是否全屏
     */
    private fun setTvHdmiScale(flag: Boolean, rootView: ViewGroup?) {
        // Set before anything else so onKeyDown and onKeyUp see the new mode right away.
        isFullScreen = flag

        val setRectInfo: RectInfo =
            if (flag) {
                // The full-screen rect comes from ScreenUtils, so a 1920x1080 screen gives x=0,
                // y=0, w=1920, h=1080.
                surfaceView.setDisplayMode(0)

                RectInfo().apply {
                    //显示区域的Rect区域信息
                    this.x = 0
                    this.y = 0
                    this.w = ScreenUtils.getScreenWidth()
                    this.h = ScreenUtils.getScreenHeight()
                }
            } else {
                // The windowed branch reuses the rect built in init, so init must have run before
                // any scale change.
                surfaceView.setDisplayMode(1)
                //如果不是全屏播放
                rect
            }

        surfaceView.getHolder()?.setFormat(PixelFormat.TRANSPARENT)

        // Claims the source holder before the window rect is set, writing it only when it differs,
        // so it is reclaimed after stopHdmiSource has changed it.
        if (TvSourceManager.getInstance().sourceHolder != "HiTvLauncher") {
            TvSourceManager.getInstance()
                .sourceHolder = "HiTvLauncher"
        }

        // The flag goes in as well, so the rect and the mode passed to the vendor call always
        // match.
        HitvManager.getInstance().sourceManager.setWindowRect(
            setRectInfo, 0, flag
        )
    }

    //停止播放hdmi源，切换为media源
    private fun stopHdmiSource() {
        // The holder is set to the string "null", not to a null reference, so the next
        // setTvHdmiScale call sees a different value and claims it again.
        TvSourceManager.getInstance().selectSource(SOURCE_INDEX_MEDIA, 0)
        TvSourceManager.getInstance().sourceHolder = "null"
    }

    /**初始化全部参数
     * @rootView    全屏播放时，需要把视频显示区添加到的父视图窗口
     * @containerView  非全屏播放时，视频显示区域的大小
     */
    fun init(rootView: ConstraintLayout, containerView: ViewGroup) {
        // A second init is ignored, so rect keeps the first container measurements even if the
        // layout changes.
        if (this::surfaceView.isInitialized) {
            Log.e(tag, "already init")
            return
        }
        ////获取播放hdmi视频的显示位置=========================================
        rect = RectInfo()

        val positionPair = containerView.screenLocation()
        //上下左右都预留出margin
        val margin = containerView.context.resources.getDimensionPixelSize(R.dimen.px20)
        rect.x = positionPair.first + margin
        rect.y = positionPair.second + margin

        rect.w = containerView.measuredWidth - margin * 2
        rect.h = containerView.measuredHeight - margin * 2

        //把之前的添加进去的view删除
        containerView.removeAllViews()

        //设置播放hdmi源======================================================
        surfaceView = ResizableSurfaceView(containerView.context).apply {
            setBackgroundResource(android.R.color.transparent)
        }

        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        //视图大小为全屏
        val params = ConstraintLayout.LayoutParams(width, height)
        //非全屏时的播放区域位置和大小
        surfaceView.setDisplayRect(rect.x, rect.y, rect.w, rect.h)
        rootView.addView(surfaceView, params)

        //按当前的全屏状态设置显示
        setTvHdmiScale(isFullScreen, null)
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While full screen every key press is consumed. Back also returns to windowed mode, so
        // the key-up event that follows is no longer consumed.
        if (isFullScreen) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //需要还原屏幕状态
                setTvHdmiScale(false, null)
            }
            return true
        }

        return false
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return isFullScreen
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // selectSource starts out empty, so a resume before any switchSource call selects
            // nothing.
            Lifecycle.Event.ON_RESUME -> {
                // 当 LifecycleOwner 处于前台时，会调用此方法。
                switchSource(selectSource)
            }

            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                //释放hdmi源
                stopHdmiSource()
            }

            else -> {}
        }
    }

    fun showFullScreen(rootView: ViewGroup) {
        // Does nothing before init, because setTvHdmiScale needs the surface.
        if (!this::surfaceView.isInitialized) {
            return
        }

        //全屏显示
        setTvHdmiScale(true, rootView)

        TvSourceManager.getInstance().setFullWindow(true)
    }

    /**
     * 切换源
     * @param source    输入源名，不是序号
     */
    fun switchSource(source: String?) {
        // The match ignores case. Any other value, null included, is ignored and leaves the
        // remembered source as it was.
        if ("hdmi1" == source?.lowercase()) {
            selectSource = "hdmi1"
            TvSourceManager.getInstance().selectSource(SOURCE_INDEX_HDMI1, 0)
            setTvHdmiScale(isFullScreen, null)
        } else if ("hdmi2" == source?.lowercase()) {
            selectSource = "hdmi2"
            TvSourceManager.getInstance().selectSource(SOURCE_INDEX_HDMI2, 0)
            setTvHdmiScale(isFullScreen, null)
        }
    }

    companion object {
        fun isSelnelorDevice(): Boolean {
            // A null manufacturer counts as not Selnelor.
            return DeviceUtils.getManufacturer()?.equals("Selnelor", ignoreCase = true) ?: false
        }

        /**
         * 海思设备上移除首页的hdmi菜单（viewId为121），
         * 配置中没有hdmi源时，使用菜单中支持的hdmi源
         */
        @JvmStatic
        fun processHomeMenus(introduceAndHomeBean: IntroduceAndHomeBean?): Boolean {
            // Removes every menu whose viewId is 121, and returns true only if at least one was
            // removed.
            var isProcess = false

            if (isSelnelorDevice()) {
                if (introduceAndHomeBean == null)
                    return false

                introduceAndHomeBean.menus ?: return false

                // Goes through the iterator so that items can be removed while the loop is still
                // running.
                val menusItr = introduceAndHomeBean.menus!!.iterator()
                while (menusItr.hasNext()) {
                    val homeBean = menusItr.next()
                    if (homeBean.viewId == 121) {

                        //配置中没有hdmi源时，使用菜单中的源
                        if (introduceAndHomeBean.hdmiSource == null) {
                            if (supportHdmi(homeBean.url)) {
                                introduceAndHomeBean.hdmiSource = homeBean.url
                            }
                        }

                        menusItr.remove()
                        isProcess = true
                    }
                }
            }

            return isProcess
        }

        /**只支持hdmi1或2*/
        fun supportHdmi(hdmi: String?): Boolean {
            // Case-insensitive, so "HDMI1" passes and null fails.
            return "hdmi1" == hdmi?.lowercase() || "hdmi2" == hdmi?.lowercase()
        }


    }
}
