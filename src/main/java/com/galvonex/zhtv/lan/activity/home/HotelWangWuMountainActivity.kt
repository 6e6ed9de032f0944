/*
 * Builds a hotel home screen whose layout binding is inflated once in createContentView and then
 * used by every other method. init calls the base init first and then initUi. initUi starts the
 * background banner, sets up a horizontal menu list through a MultiRecyclerMenuOperation and asks
 * for focus on that list after a delay. The remaining overrides fill in the clock, the date, the
 * weather icons, the logo and a scrolling text ad. The Wi-Fi hooks do nothing here.
 */
package com.galvonex.zhtv.lan.activity.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.adapter.recycler.WangWuMenuAdapter
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.databinding.ActivityHotelWangWuMountainBinding
import com.galvonex.zhtv.lan.utils.extend.getSafeString

class HotelWangWuMountainActivity : BaseHomeActivity() {
    /**
     * Assigned only in createContentView, so any method below that runs before it would throw an
     * uninitialized lateinit error.
     */
    private lateinit var binding: ActivityHotelWangWuMountainBinding

    private fun initUi() {
        initBgBanner(binding.homeBanner)

        // The adapter is registered with the operation before initMenuLayout receives the menu
        // list, so both share the same adapter instance.
        val operation = MultiRecyclerMenuOperation(this)
        binding.rvMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = WangWuMenuAdapter(R.layout.itme_wang_wu_home_menu, operation, language)
        binding.rvMenu.adapter = adapter
        operation.addRecyclerMenuContainer(4, adapter, true)
        operation.initMenuLayout(
            homeConfig.menus,
            homeConfig.placeholder,
            language,
            true,
            0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMenuFocusChange(
                    v: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int,
                ) {
                    // Focus events go to the adapter, and linePosition is dropped because this
                    // screen has a single horizontal list.
                    adapter.onMenuFocusChange(v, menu, hasFocus, position)
                }

                override fun onMainMenuClick(
                    menu: IntroduceAndHomeBean.MenusBean?,
                    mainPosition: Int,
                    position: Int,
                    linePosition: Int,
                ) {
                    // A null menu is ignored, and a click is dispatched by mainPosition alone. The
                    // position and linePosition arguments are not used.
                    menu?.apply { onMenuClickAt(mainPosition) }
                }
            })

        requestFocusDelayed(binding.rvMenu)
    }

    override fun setLogo(logo: String?) {
        logo?.let { loadImage(it, binding.ivLogo) }
    }

    /**
     * super.init() must run before initUi, which reads homeConfig and language.
     */
    override fun init() {
        super.init()
        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On failure the marquee is stopped, dismissed and set to INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    override fun onQueryAdFail() {
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        data?.apply { showMarqueeAd(this, binding.marqueeText) }
    }

    override fun createContentView(): View {
        // The guard makes repeated calls return the same root view instead of inflating a new
        // binding.
        if (!this::binding.isInitialized) binding = ActivityHotelWangWuMountainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun hideWifiInfo() {

    }

    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {

    }

    override fun updateTime() {
        // One seconds value feeds both the time and the date, so the two cannot disagree across a
        // minute or day boundary.
        val currentTimeSeconds = getCurrentTimeSeconds()
        binding.tvTime.text = formatHourMinute(currentTimeSeconds)
        binding.tvDate.text = formatDate(currentTimeSeconds, "yyyy/MM/dd")
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWelcomeTemperature.text = temperature
        // 天气
        val resId = getWeaResourceIdByLanguage(language)
        // Each icon slot is filled only when its array entry exists and is nonzero. For example,
        // [id, 0] shows the first icon and hides the second, and an empty array hides both.
        if (resId.isNotEmpty() && resId[0] != 0) {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(resId[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather1.visibility = View.GONE
        }
        if (resId.size > 1 && resId[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(resId[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }

        // getSafeString keeps a null weather string from reaching the text view.
        binding.tvTemperatureStr.text = weather.getSafeString()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun chineseHomePageName(): String {
        return "酒店: 王屋山"
    }

    override fun englishHomePageName(): String {
        return "Hotel: WangWuMountain"
    }
}
