/*
 * Plays a single URL from the launching intent in one of three video views (system, IJK or VLC)
 * and reloads it whenever playback completes or fails. The player type and scale mode are
 * remembered per menu ID in the "sp_group_simple_single_video" preferences; when no player type is
 * stored, the intent's VIDEO_TYPE extra decides. Each view's visibility marks which player is
 * active: playVideo shows and loads the selected view and stops and hides the other two. The menu
 * key opens SwitchDecodePopupWindow, whose switchDecode and switchScale callbacks apply the change
 * at once and save it. Pause, stop, destroy and the back key all stop whichever player is still
 * visible.
 */
package com.galvonex.zhtv.lan.activity.other

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.activity.base.BaseMenuActivity
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivitySimpleSingleVideoBinding
import com.galvonex.zhtv.lan.utils.SPUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.view.pop.SwitchDecodePopupWindow

/**
 * 简单版单视频播放，只获取url地址，不进行挂载等操作
 */
class SimpleSingleVideoActivity : BaseMenuActivity(), SwitchDecodePopupWindow.IOnSwitchDecodeListener {
    /**
     * Read from the MENU_ID extra, defaulting to 0; it prefixes both preference keys, so each menu
     * entry keeps its own player and scale choice.
     */
    private var menuId = 0
    /**
     * Passed unchanged to setAspectRatio on all three views and to the popup, and saved under
     * "<menuId>_scale_mode" with a default of 0.
     */
    private var selectScaleMode = 0
    private var playUrl = ""
    /**
     * Selects the branch in playVideo: 1 is the system player, 2 is VLC, and any other value, such
     * as 3, is IJK.
     */
    private var selectPlayType = 1

    private lateinit var binding: ActivitySimpleSingleVideoBinding

    private fun initIjkVideo() {
        binding.videoIjk.visibility = View.VISIBLE
        // Starts playback as soon as the source is prepared, but not while the activity is
        // finishing.
        binding.videoIjk.setOnPreparedListener { mp ->
            if (mp != null && !this@SimpleSingleVideoActivity.isFinishing) {
                mp.start()
            }
        }
        // Reloading the same URL on completion makes the stream repeat, and the error handler
        // below reloads it the same way as a retry.
        binding.videoIjk.setOnCompletionListener {
            playVideo()
        }
        binding.videoIjk.setOnErrorListener { _, _, _ ->
            playVideo()
            true
        }
    }

    private fun initSystemVideo() {
        binding.videoSystem.visibility = View.VISIBLE
        binding.videoSystem.setOnPreparedListener { mp ->
            if (mp != null && !this@SimpleSingleVideoActivity.isFinishing) {
                mp.start()
            }
        }
        binding.videoSystem.setOnCompletionListener {
            playVideo()
        }
        binding.videoSystem.setOnErrorListener { _, _, _ ->
            //这里需要返回true，表示已经处理了错误，android就不会自动调用OnCompletionListener了
            //如果返回的是false，用户不处理也不弹出任何错误提示，会执行OnCompletionListener
            playVideo()
            true
        }
    }

    /**
     * All three views are made visible first, because the stop helpers only act on visible views,
     * so playVideo then hides the two that are not selected; the scale is applied before the first
     * load.
     */
    private fun initVideo() {
        initSystemVideo()
        initIjkVideo()
        initVlcVideo()
        setupVideoScale()
        playVideo()
    }

    private fun initVlcVideo() {
        binding.videoVlc.visibility = View.VISIBLE
        binding.videoVlc.setOnPreparedListener {
            if (it != null && !this@SimpleSingleVideoActivity.isFinishing) {
                it.start()
            }
        }

        binding.videoVlc.setOnCompletionListener {
            playVideo()
        }

        binding.videoVlc.setOnErrorListener {
            playVideo()
        }
    }

    /**
     * Called from init, from the completion and error listeners, from onResume and from
     * switchDecode; each call reloads playUrl from the start.
     */
    private fun playVideo() {
        when (selectPlayType) {
            1 -> {
                stopIjkVideo()
                stopVlcVideo()
                binding.videoSystem.visibility = View.VISIBLE
                binding.videoSystem.setVideoPath(playUrl)
            }

            2 -> {
                stopSystemVideo()
                stopIjkVideo()
                binding.videoVlc.visibility = View.VISIBLE
                binding.videoVlc.setVideoPath(playUrl)
            }

            else -> {
                stopSystemVideo()
                stopVlcVideo()
                binding.videoIjk.visibility = View.VISIBLE
                binding.videoIjk.setVideoPath(playUrl)
            }
        }

    }

    /**
     * 设置缩放模式
     */
    private fun setupVideoScale() {
        binding.videoSystem.setAspectRatio(selectScaleMode)
        binding.videoVlc.setAspectRatio(selectScaleMode)
        binding.videoIjk.setAspectRatio(selectScaleMode)
    }

    private fun showSwitchDecodePop() {
        val decodePop =
            SwitchDecodePopupWindow(this, selectPlayType, selectScaleMode, lifecycleScope)
        // Results come back through switchDecode and switchScale on this activity.
        decodePop.setSwitchDecodeListener(this)
        decodePop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun stopIjkVideo() {
        // Only a visible view is stopped, so calling this again, or for a player that is already
        // hidden, does nothing.
        if (binding.videoIjk.visibility == View.VISIBLE) {
            binding.videoIjk.stopPlayback()
            binding.videoIjk.visibility = View.GONE
        }
    }

    private fun stopSystemVideo() {
        if (binding.videoSystem.visibility == View.VISIBLE) {
            binding.videoSystem.stopPlayback()
            binding.videoSystem.visibility = View.GONE
        }
    }

    private fun stopVlcVideo() {
        if (binding.videoVlc.visibility == View.VISIBLE) {
            binding.videoVlc.stopPlayback()
            binding.videoVlc.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun init() {
        super.init()

        menuId = intent.getIntExtra(ConstantValue.MENU_ID, 0)

        val videoUrl = intent.getStringExtra(ConstantValue.KEY_VIDEO_URL)

        playUrl = UrlPathUtils.validateUrl(videoUrl)

        //获取自定义传入播放器类型
        val lastPlayType = intent.getStringExtra(ConstantValue.VIDEO_TYPE)

        //获取播放器类型
        val spUtils = SPUtils.getInstance("sp_group_simple_single_video")
        // A stored choice (-1 when absent) overrides the intent. For example, with nothing stored
        // and VIDEO_TYPE "3", the result is 3, which plays in IJK; a null or any other string
        // gives 1.
        selectPlayType = spUtils.getInt("${menuId}_play_type", -1)

        if (selectPlayType == -1) {
            if (lastPlayType == "3") {
                selectPlayType = 3
            } else if (lastPlayType == "2") {
                selectPlayType = 2
            } else {
                selectPlayType = 1
            }
        }

        //获取缩放模式
        selectScaleMode = spUtils.getInt("${menuId}_scale_mode", 0)

        initVideo()
    }

    override fun createContentView(): View {
        // The binding is inflated only once, so repeated calls return the same root view.
        if (!this::binding.isInitialized) {
            binding = ActivitySimpleSingleVideoBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    /**
     * Switches the player immediately, then saves the choice under "<menuId>_play_type" so the
     * next launch from the same menu entry uses it.
     */
    override fun switchDecode(type: Int) {
        //切换解码方式
        selectPlayType = type

        playVideo()
        //保存播放方式
        val spUtils = SPUtils.getInstance("sp_group_simple_single_video")
        spUtils.put("${menuId}_play_type", selectPlayType)
    }

    override fun switchScale(model: Int) {
        //切换缩放模式
        selectScaleMode = model
        // The mode is set on all three views, hidden ones included, so a later player switch keeps
        // it.
        setupVideoScale()
        //保存缩放模式
        val spUtils = SPUtils.getInstance("sp_group_simple_single_video")
        spUtils.put("${menuId}_scale_mode", selectScaleMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSystemVideo()
        stopIjkVideo()
        stopVlcVideo()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // The menu key only reacts to ACTION_DOWN events.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    //菜单键
                    showSwitchDecodePop()
                }
            }
        }

        // Back stops every player before the base class handles the key; every key is still passed
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopSystemVideo()
            stopIjkVideo()
            stopVlcVideo()
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Players are stopped only when isActivityVisibility reports false; otherwise playback
        // continues while paused.
        if (!this.isActivityVisibility()) {
            stopSystemVideo()
            stopIjkVideo()
            stopVlcVideo()
        }
    }

    override fun onResume() {
        super.onResume()

        if (isActivityVisibility()) {
            // Returns early only when none of the three views is GONE; otherwise, as after onStop
            // has hidden them all, playVideo reloads the selected player.
            if (binding.videoSystem.visibility != View.GONE
                && binding.videoIjk.visibility != View.GONE
                && binding.videoVlc.visibility != View.GONE
            ) {
                return
            }

            playVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaves all three views GONE, so the next onResume restarts playback.
        stopSystemVideo()
        stopIjkVideo()
        stopVlcVideo()
    }

}
