/*
 * Builds a hotel home screen from the inherited homeConfig, with up to eight menu tiles, a welcome
 * line, a looping home video, a clock, weather icons and a marquee text ad. init fills the views
 * through initUI, wires clicks through initEvent, then moves focus after a short delay. Every view
 * is reached through the binding that createContentView inflates, so that call must come before
 * any other method touches binding. The video view follows the activity's pause, resume and
 * destroy callbacks.
 */
package com.galvonex.zhtv.lan.activity.home

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelZhangWeiMountainBinding
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.view.ZhVideoDataSource
import com.galvonex.zhtv.lan.view.menu.ZhangWeiMenuView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelZhangWeiMountainActivity : BaseHomeActivity(), View.OnClickListener {

    /**
     * Slot position shows menu entry position or is hidden. INVISIBLE keeps the slot's space in
     * the layout. With three menus, slots 0 to 2 show and slots 3 to 7 are blank.
     */
    private fun initMenu(menuDataList: List<IntroduceAndHomeBean.MenusBean>, menu: ZhangWeiMenuView, position: Int) {
        if (menuDataList.size > position) {
            menu.visibility = View.VISIBLE
            menu.setData(menuDataList[position])
        } else {
            menu.visibility = View.INVISIBLE
        }
    }

    /**
     * Set once in createContentView and read by every view update below.
     */
    lateinit var binding: ActivityHotelZhangWeiMountainBinding

    private fun initUI() {
        initBgBanner(binding.bannerBackground)
        homeConfig.menus?.let {
            initMenu(it, binding.viewMenu1, 0)
            initMenu(it, binding.viewMenu2, 1)
            initMenu(it, binding.viewMenu3, 2)
            initMenu(it, binding.viewMenu4, 3)
            initMenu(it, binding.viewMenu5, 4)
            initMenu(it, binding.viewMenu6, 5)
            initMenu(it, binding.viewMenu7, 6)
            initMenu(it, binding.viewMenu8, 7)
        }
        // Runs only when welcome content exists. Only the first element of the parsed result is
        // shown. The text view is registered as a lifecycle observer.
        homeConfig.welcome?.content?.let {
            val welcomeText = WelcomeParseUtils.parseString(this@HotelZhangWeiMountainActivity, homeConfig, language)
            binding.tvWelcomeContent.text = welcomeText[0]
            lifecycle.addObserver(binding.tvWelcomeContent)
        }

        // A null or empty video list hides the player, and init then never gives it focus.
        if (homeConfig.vd?.isNotEmpty() == true) {
            initVideo()
        } else {
            binding.viewHomeVideo.visibility = View.INVISIBLE
        }
    }

    /**
     * The LinkedHashMap keys each URL by its list index in order, so playback starts at index 0
     * and follows the list. Moving on to the next item after both completion and error keeps the
     * loop running past a failed item.
     */
    private fun initVideo() {
        val videoList = LinkedHashMap<Int, String>()
        for (i in homeConfig.vd.indices) {
            videoList[i] = homeConfig.vd[i]
        }
        val dataSource = ZhVideoDataSource(videoList)
        dataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME)

        binding.viewHomeVideo.setUp(dataSource, 0, MyApp.getHomePlayerType())
        binding.viewHomeVideo.setOnCompleteListener {
            binding.viewHomeVideo.playNext()
        }
        binding.viewHomeVideo.setOnErrorListener { _, _ ->
            binding.viewHomeVideo.playNext()
        }
        binding.viewHomeVideo.startVideo()
    }


    /**
     * initUI runs before initEvent, so the menus hold their data before any click can reach
     * onMenuClickAt.
     */
    override fun init() {
        super.init()
        initUI()
        initEvent()
        // Focus the first menu, or the video when there are no menus
        lifecycleScope.launch {
            delay(100)
            withContext(Dispatchers.Main) {
                if (homeConfig.menus?.isNotEmpty() == true) {
                    binding.viewMenu1.requestFocus()
                } else if (homeConfig.vd?.isNotEmpty() == true) {
                    binding.viewHomeVideo.requestFocus()
                }
            }
        }
    }

    /**
     * All nine views share this activity as their listener, and onClick tells them apart by id.
     */
    fun initEvent() {
        binding.viewMenu1.setOnClickListener(this)
        binding.viewMenu2.setOnClickListener(this)
        binding.viewMenu3.setOnClickListener(this)
        binding.viewMenu4.setOnClickListener(this)
        binding.viewMenu5.setOnClickListener(this)
        binding.viewMenu6.setOnClickListener(this)
        binding.viewMenu7.setOnClickListener(this)
        binding.viewMenu8.setOnClickListener(this)
        binding.viewHomeVideo.setOnClickListener(this)
    }

    /**
     * Menu ids map to indices 0 to 7, the same positions initMenu used, so each tile opens the
     * entry it displays.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_menu1 -> {
                onMenuClickAt(0)
            }

            R.id.view_menu2 -> {
                onMenuClickAt(1)
            }

            R.id.view_menu3 -> {
                onMenuClickAt(2)
            }

            R.id.view_menu4 -> {
                onMenuClickAt(3)
            }

            R.id.view_menu5 -> {
                onMenuClickAt(4)
            }

            R.id.view_menu6 -> {
                onMenuClickAt(5)
            }

            R.id.view_menu7 -> {
                onMenuClickAt(6)
            }

            R.id.view_menu8 -> {
                onMenuClickAt(7)
            }

            R.id.view_home_video -> {
                // A livelock of 0 adds no channel extra. The server time is always passed to the
                // live player.
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock)
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime)
                startActivity(LivePlayActivity3::class.java)
            }
        }
    }

    override fun chineseHomePageName(): String {
        return "章尾山"
    }

    override fun englishHomePageName(): String {
        return "ZhangWeiMountain"
    }

    override fun setLogo(logo: String?) {
        logo?.let {
            loadImage(it, binding.ivLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base destroy to release the player.
        binding.viewHomeVideo.reset()
    }

    override fun onPause() {
        super.onPause()
        binding.viewHomeVideo.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The video resumes only when isActivityVisibility reports true. Otherwise it stays paused
        // from onPause.
        if (isActivityVisibility()) {
            binding.viewHomeVideo.onResume()
        }
    }

    override fun createContentView(): View {
        // The guard makes repeat calls reuse the first inflation, so views already set up keep
        // their state.
        if (!::binding.isInitialized) {
            binding = ActivityHotelZhangWeiMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // Skips updates once the activity is finishing. The date line is the time text, a space,
        // then the date in the home_lu_tai_date_format pattern.
        if (!isFinishing) {
            val seconds = getCurrentTimeSeconds()
            binding.tvTime.text = formatHourMinute(seconds)
            binding.tvDate.text =
                "${formatTimeText(seconds)} ${formatDate(seconds, getString(R.string.home_lu_tai_date_format))}"
        }
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWelcomeTemperature.text = temperature
        // Up to two icons come from the returned array. A missing entry or a 0 hides that icon.
        // For example, [id, 0] shows the first icon and hides the second.
        val weatherResourceOrZero = getWeaResourceIdByLanguage(language)
        if (weatherResourceOrZero.isNotEmpty() && weatherResourceOrZero[0] != 0) {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(weatherResourceOrZero[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather1.visibility = View.GONE
        }
        if (weatherResourceOrZero.size > 1 && weatherResourceOrZero[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(weatherResourceOrZero[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }
    }

    override fun onQueryAdFail() {
        // The marquee is stopped, dismissed and hidden, so no old ad stays on screen.
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // A null result leaves the marquee unchanged.
        data?.let { showMarqueeAd(it, binding.marqueeText) }
    }

    override fun getLayoutResId(): Int {
        // This class gets its content view from createContentView.
        return 0
    }

    /**
     * This screen does not display Wi-Fi details, so both Wi-Fi callbacks do nothing.
     */
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
    }

    override fun hideWifiInfo() {
    }
}
