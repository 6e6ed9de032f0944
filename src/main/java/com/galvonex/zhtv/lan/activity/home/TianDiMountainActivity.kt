/*
 * Builds a home screen whose menus sit in one horizontal LinearLayout, llMenuContainer. init fills
 * it through addMenus and then focuses its first child after a short delay. The menu overrides
 * inflate an item view with its name, give it normal size and margins, and grow or restore it on
 * focus. Custom menus are found by their position after the configured menus. The clock uses a
 * 12-hour format with a morning or afternoon tag chosen by the home language.
 */
package com.galvonex.zhtv.lan.activity.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.databinding.ActivityTianDiMountainBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 横线菜单首页
 */
class TianDiMountainActivity : BaseLineMenuHomeActivity() {

    /**
     * Created in createContentView and reused afterwards, so that method must run before any
     * method that touches the views.
     */
    private lateinit var binding: ActivityTianDiMountainBinding

    /**
     * Only the name is applied; type and icon are ignored. The view is inflated with attachToRoot
     * false, so it is not yet added to the container.
     */
    override fun createMenuView(name: String?, type: Int, icon: Drawable?): View {
        val inflate =
            layoutInflater.inflate(R.layout.item_tian_di_mountain_menu, binding.llMenuContainer, false)
        val tvMenuName = inflate.findViewById<TextView>(R.id.tv_menu_name)
        tvMenuName.text = name.getSafeString()
        return inflate
    }

    /**
     * These normal-state values must match the unfocused branch of onMenuFocusChanged, or an item
     * will change size after its first loss of focus.
     */
    override fun createItemLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.px300),
            resources.getDimensionPixelSize(R.dimen.px149)
        )
        layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.px10)
        layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.px10)
        return layoutParams
    }

    /**
     * A focused item grows from px300 by px149 with px10 margins on each side to px337 by px186
     * with no margins. Dropping the margins offsets part of the extra width, which limits how far
     * neighbouring items shift. Reassigning layoutParams is what triggers the relayout.
     */
    override fun onMenuFocusChanged(view: View, hasFocus: Boolean, position: Int) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        if (hasFocus) {
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.px337)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.px186)
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            view.layoutParams = layoutParams
        } else {
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.px300)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.px149)
            layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.px10)
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.px10)
            view.layoutParams = layoutParams
        }
    }

    override fun updateCustomMenu(name: String?, drawableFocus: Drawable?, position: Int) {
        // Custom menus follow the configured ones, so with 3 configured menus, position 0 maps to
        // child 3. The bounds check skips the update when that child has not been added.
        val i = homeConfig.menus.size + position
        if (i < binding.llMenuContainer.childCount) {
            binding.llMenuContainer.getChildAt(homeConfig.menus.size + position)?.run {
                val tvMenuName = findViewById<TextView>(R.id.tv_menu_name)
                tvMenuName.text = name.getSafeString()
            }
        }
    }

    override fun init() {
        super.init()
        initBgBanner(binding.bannerBg)

        // The scene label is shown only for a non-empty value and is hidden otherwise, including
        // when homeConfig or user_info is null.
        if (homeConfig?.user_info?.scene?.isNotEmpty() == true) {
            binding.tvHomeName.visibility = View.VISIBLE
            binding.tvHomeName.text = homeConfig.user_info.scene
        } else {
            binding.tvHomeName.visibility = View.GONE
        }
        // 欢迎语
        homeConfig?.welcome?.content?.en_zh?.apply {
            if (isNotEmpty()) {
                val parseString = WelcomeParseUtils.parseString(this@TianDiMountainActivity, homeConfig, language)
                binding.tvWelcome.text = parseString[0]
            }
        }

        // 创建自定义菜单
        addMenus(
            homeConfig,
            binding.llMenuContainer,
            5,
            language,
            R.id.iv_menu_icon
        )

        // 第一个菜单获取焦点
        binding.llMenuContainer.postDelayed({
            binding.llMenuContainer.getChildAt(0)?.requestFocus()
        }, 200)
    }

    /**
     * Defaults to Chinese when homeLanguage is null. Otherwise it is Chinese only if languageCode
     * contains "zh", so a null code counts as not Chinese.
     */
    private fun checkLanguageCode(): Boolean {
        // 检查语言
        var isChinese = true
        homeLanguage?.apply {
            isChinese = languageCode?.contains("zh") == true
        }
        return isChinese
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // hh gives a 12-hour value while the tag is decided from the 24-hour HH value. For
        // example, 14:05 shows as "PM 02:05", or "下午 02:05" in Chinese.
        val formatTime = DateUtil.getFormatDate(serverTime, "hh:mm")
        var timeTag = try {
            val hour = DateUtil.getFormatDate(serverTime, "HH")
            val hour2 = Integer.parseInt(hour)
            // 检查语言
            val isChinese = checkLanguageCode()
            if (hour2 < 12) {
                // 上午
                if (isChinese) "上午" else "AM"
            } else {
                // 下午
                if (isChinese) "下午" else "PM"
            }
        } catch (e: Exception) {
            // If parsing fails, the tag is empty and the text starts with a space, such as "
            // 02:05".
            e.printStackTrace()
            ""
        }
        binding.tvTime.text = "$timeTag $formatTime"
    }

    override fun onQueryAdFail() {
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        data?.apply { showMarqueeAd(this, binding.marqueeText) }
    }

    override fun createContentView(): View {
        if (!this::binding.isInitialized) {
            binding = ActivityTianDiMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    /**
     * The clicked position is passed straight to onMenuClickAt.
     */
    override fun onMenuClick(position: Int) {
        onMenuClickAt(position)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun hideWifiInfo() {

    }

    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {

    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        // Only the temperature is shown, and city and weather are ignored.
        binding.tvTemp.text = temperature.getSafeString()
    }

    override fun chineseHomePageName(): String {
        return "天帝山"
    }

    override fun englishHomePageName(): String {
        return "TianDiMountain"
    }
}
