/*
 * Welcome screen that shows the home logo, the hotel logo, the background and the localized
 * welcome text. If the config has a non-blank welcome video, it adds a full-screen player and
 * turns auto music off. Otherwise it asks for background music through isAutoPlayMusic. Text is
 * set in onLanguageApplied from WelcomeParseUtils. Enter or D-pad center calls goToHome and still
 * passes the event on.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeWeiLongBinding
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.view.ZhHomeVideoView
import com.galvonex.zhtv.lan.view.ZhVideoDataSource

class WelcomeWeiLongMountainActivity : BaseWelcomeActivity() {
    override fun getLayoutResId(): Int {
        return 0
    }

    private lateinit var binding: ActivityWelcomeWeiLongBinding

    /**
     * Stays null until initWelcomeVideo runs, so the player listeners reach it through safe calls.
     */
    private var welcomeVideo: ZhHomeVideoView? = null

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        homeConfig?.let { home ->
            home.logo.apply {
                loadCachedImage(this, ConstantValue.HOME_DATA_JSON, binding.ivHomeLogo)
            }
            home.welcome?.let { welcome ->
                loadImage(welcome.hotelLogo, binding.ivWelcomeLogo)
                // A non-blank URL plays the video, turns music off and hides the banner. A blank
                // or null URL turns music on. If welcome is null, the flag keeps its default of
                // false.
                welcome.welcome_video?.also {
                    if (it.isNotBlank()) {
                        isNeedPlayMusic = false
                        initWelcomeVideo(it)
                        binding.bannerBackground.visibility = View.GONE
                    } else {
                        isNeedPlayMusic = true
                    }
                } ?: let {
                    isNeedPlayMusic = true
                }
            }
        }
        // Runs even when the banner has been hidden for the video.
        loadBackground(binding.bannerBackground)
    }

    private fun initWelcomeVideo(url: String) {
        val newPlayer = ZhHomeVideoView(this)
        val videos = mutableMapOf<Int, String>()
        // A playlist with one entry at key 0, so playNext has only this clip.
        videos[0] = url
        val dataSources = ZhVideoDataSource(videos)
        dataSources.setDownLoadDir(ConstantValue.CACHE_DIR_HOME)
        newPlayer.setUp(dataSources, 0)
        newPlayer.setOnCompleteListener {
            welcomeVideo?.playNext()
        }
        newPlayer.setOnErrorListener { what, extra ->
            welcomeVideo?.playNext()
        }
        // Inserted as the second child of rootView and fills it. addView throws if rootView has no
        // child at index 0.
        binding.rootView.addView(
            newPlayer, 1,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        newPlayer.startVideo()
        // The player follows the activity lifecycle, and welcomeVideo is assigned only after setup
        // is complete.
        lifecycle.addObserver(newPlayer)
        this.welcomeVideo = newPlayer
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            if (it.action == KeyEvent.ACTION_DOWN) {
                if (it.keyCode == KeyEvent.KEYCODE_ENTER ||
                    it.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                ) {
                    // The event is not consumed here and still reaches the superclass.
                    goToHome()
                }
            }
        }
        @Suppress("DEPRECATION")
        return super.dispatchKeyEvent(event)
    }

    /**
     * Read by isAutoPlayMusic and set by initUI.
     */
    private var isNeedPlayMusic: Boolean = false

    override fun isAutoPlayMusic(): Boolean {
        return isNeedPlayMusic
    }

    override fun onLanguageApplied() {
        val strings = WelcomeParseUtils.parseString(this, homeConfig, language)
        // strings[0] is the body text and strings[1], when present, is the title. An empty result
        // throws at strings[0].
        if (strings.size > 1) {
            binding.tvTitle.text = strings[1]
        }
        binding.tvWelcomeContent.text = strings[0]
    }

    override fun onResume() {
        super.onResume()
        // Sets the app-wide location label in Chinese for "zh" and in English otherwise, on every
        // resume.
        MyApp.LOCATION = when (language) {
            "zh" -> "维龙山欢迎页"
            else -> "Welcome WeiLongMountain"
        }
    }

    override fun init() {
        super.init()
        // The content text view observes the activity lifecycle before the UI is filled.
        lifecycle.addObserver(binding.tvWelcomeContent)
        initUI()
        initEvent()
    }

    private fun initEvent() {

    }


    override fun createContentView(): View {
        // Inflates only once, so every call returns the same root view.
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeWeiLongBinding.inflate(layoutInflater)
        }
        return binding.root
    }

}
