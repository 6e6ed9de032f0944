/*
 * Builds a hotel home screen on top of BaseHomeActivity, which calls these overrides to fill in
 * the logo, welcome banner, background images, marquee, WiFi, clock and weather views. All views
 * come from one view binding that createContentView inflates. Because the binding is lateinit, any
 * override that touches a view before createContentView has run would throw. The horizontal menu
 * is a FaJiuMenuAdapter wrapped by a MultiRecyclerMenuOperation. Its callback sends clicks to
 * onMenuClickAt, and sends focus changes to the adapter and the two arrow images.
 */
package com.galvonex.zhtv.lan.activity.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.adapter.recycler.FaJiuMenuAdapter
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelFaJiuMountainBinding
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * @Description:                        酒店：发鸠山
 */
class HotelFaJiuMountainActivity : BaseHomeActivity() {
    
    private val tag = HotelFaJiuMountainActivity::class.java.javaClass
    
    /**
     * Inflated once in createContentView and reused by every other override.
     */
    private lateinit var binding: ActivityHotelFaJiuMountainBinding
    
    
    /**
     * Runs from init() right after super.init() and reads homeConfig and language to build the
     * banner, backgrounds and menu.
     */
    private fun initUi() {
        val welcome = homeConfig.welcome
        initWelcomeBanner(binding.welcomeBanner, welcome?.bg)
    
        // Index 0 feeds the full-screen background and index 1 the welcome background. A null
        // source skips the load, so the view keeps whatever the layout gives it.
        getBgImageSource(0)?.let {
            GlideApp.with(this)
                .load(it)
                .into(binding.ivBg)
        }
    
        getBgImageSource(1)?.let {
            GlideApp.with(this)
                .load(it)
                .into(binding.ivWelcomeBg)
        }
    
        val operation = MultiRecyclerMenuOperation(this)
        val screenWidth = ScreenUtils.getScreenWidth()
        val menuItemRightMargin = resources.getDimensionPixelSize(R.dimen.px276)
        // The px276 margin is taken from the screen width and the rest is split four ways, e.g. a
        // 1920 px screen with a 276 px margin gives (1920 - 276) / 4 = 411 px per item.
        val menuItemWidth = (1.0f * (screenWidth - menuItemRightMargin) / 4).toInt()
        binding.rvMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = FaJiuMenuAdapter(R.layout.itme_fa_jiu_home_menu, operation, language, menuItemWidth)
        binding.rvMenu.adapter = adapter
        // The adapter is registered with the operation before initMenuLayout is called with the
        // menu data.
        operation.addRecyclerMenuContainer(4, adapter, true)
        operation.initMenuLayout(
            homeConfig.menus,
            homeConfig.placeholder,
            language,
            true,
            0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    item: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int
                ) {
                    // Null items are ignored, and realPosition rather than itemPosition is what
                    // reaches onMenuClickAt.
                    if (item != null) {
                        onMenuClickAt(realPosition)
                    }
                }
    
                override fun onMenuFocusChange(
                    v: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int
                ) {
                    adapter.onMenuFocusChange(v, menu, hasFocus, position)
                    // Arrows are refreshed only when an item gains focus, so losing focus leaves
                    // them as they are until the next item takes focus.
                    if (hasFocus) {
                        updateArrStatus(position)
                    }
                }
    
                /**
                 * 切换箭头状态
                 */
                private fun updateArrStatus(position: Int) {
                    // The left arrow turns gray on the first item and the right arrow turns gray
                    // on the last. For example, with 5 items, position 0 grays the left arrow and
                    // position 4 grays the right one. With a single item, both are gray.
                    GlideApp.with(this@HotelFaJiuMountainActivity)
                        .load(if (position == 0) R.drawable.ic_arr_gray_right else R.drawable.ic_arr_black_right)
                        .into(binding.ivArrLeft)
                    GlideApp.with(this@HotelFaJiuMountainActivity)
                        .load(if (position == adapter.itemCount - 1) R.drawable.ic_arr_gray_right else R.drawable.ic_arr_black_right)
                        .into(binding.ivArrRight)
                }
            })
        requestFocusDelayed(binding.rvMenu)
    }
    
    override fun hideWifiInfo() {
        binding.ivWifi.visibility = View.GONE
        binding.ivWifiPwd.visibility = View.GONE
        binding.tvWifi.visibility = View.GONE
        binding.tvWifiPwd.visibility = View.GONE
    }
    
    override fun init() {
        super.init()
        initUi()
    }
    
    override fun setLogo(logo: String?) {
        // A null logo returns early and leaves ivLogo unchanged.
        val logoUrl = logo ?: return
        loadImage(logoUrl, binding.ivLogo)
    }
    
    override fun reloadLanguageViews() {
        val welcome = homeConfig.welcome
        // The marquee is set only when welcome content exists. Only the first parsed entry is
        // shown, and it is always parsed with LANGUAGE_1_NAME whatever the current language.
        if (welcome != null && welcome.content != null) {
            // 显示跑马灯
            val spannableStringBuilders = WelcomeParseUtils.parseString(
                this,
                homeConfig,
                ConstantValue.LANGUAGE_1_NAME
            )
            binding.viewMarquee.text = spannableStringBuilders[0]
        }
        val language1Bean = homeLanguage
        if (language1Bean != null) {
            binding.tvOrientation.text = language1Bean.keyOrientation.getSafeString()
            binding.tvKeyBack.text = language1Bean.keyBack.getSafeString()
            binding.tvOk.text = language1Bean.keyOk.getSafeString()
        }
        // Weather is queried again on every language reload so its texts and icons follow the
        // language.
        queryWeatherInfo(language)
    }
    
    override fun chineseHomePageName(): String {
        return "酒店: 发鸠山"
    }
    
    override fun englishHomePageName(): String {
        return "Hotel: FaJiuMountain"
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // A null ad is ignored, which leaves the marquee in its current state.
        data ?: return
        showMarqueeAd(data, binding.marqueeText)
    }
    
    override fun onQueryAdFail() {
        binding.marqueeText.apply {
            stopMarquee()
            dismiss()
            // INVISIBLE rather than GONE keeps the marquee's space in the layout.
            visibility = View.INVISIBLE
        }
    }
    
    override fun createContentView(): View {
        // The guard makes repeated calls return the same view tree instead of inflating a new one.
        if (!this::binding.isInitialized) {
            binding = ActivityHotelFaJiuMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }
    
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        binding.apply {
            // A null name or password leaves the TextView empty, but the views are still made
            // visible.
            tvWifi.text = wifiName?.getSafeString()
            tvWifiPwd.text = wifiPwd?.getSafeString()
            ivWifi.visibility = View.VISIBLE
            ivWifiPwd.visibility = View.VISIBLE
            tvWifi.visibility = View.VISIBLE
            tvWifiPwd.visibility = View.VISIBLE
        }
    }
    
    override fun updateTime() {
        val currentTimeSeconds = getCurrentTimeSeconds()
        binding.apply {
            tvTime.text = formatHourMinute(currentTimeSeconds)
            // For example, March 5 is shown as "03/05".
            tvDate.text = formatDate(currentTimeSeconds, "MM/dd")
            tvWeek.text = formatTimeText(currentTimeSeconds)
        }
    }
    
    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.apply {
            tvWelcomeTemperature.text = temperature
            // Icons are chosen by language, not by the weather argument. A zero resource id means
            // no icon. For example, ids [a, 0] show the first icon and hide the second.
            val weaResourceIdByWeatherKey = getWeaResourceIdByLanguage(language)
            if (weaResourceIdByWeatherKey.isNotEmpty() && weaResourceIdByWeatherKey[0] != 0) {
                ivWelcomeWeather1.setImageDrawable(resources.getDrawable(weaResourceIdByWeatherKey[0]))
                ivWelcomeWeather1.visibility = View.VISIBLE
            } else {
                ivWelcomeWeather1.visibility = View.GONE
            }
            if (weaResourceIdByWeatherKey.size > 1 && weaResourceIdByWeatherKey[1] != 0) {
                ivWelcomeWeather2.setImageDrawable(resources.getDrawable(weaResourceIdByWeatherKey[1]))
                ivWelcomeWeather2.visibility = View.VISIBLE
            } else {
                ivWelcomeWeather2.visibility = View.GONE
            }
            // The weather text goes to tvTemperatureStr, while the temperature goes to
            // tvWelcomeTemperature above.
            tvTemperatureStr.text = weather.getSafeString()
        }
    }
    
    // The content view comes from view binding, so no layout resource is given
    override fun getLayoutResId(): Int {
        return 0
    }
}
