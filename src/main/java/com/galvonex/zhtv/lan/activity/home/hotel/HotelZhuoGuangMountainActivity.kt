/*
 * Drives a hotel home screen for a TV-style launcher: a background banner, a horizontally
 * scrolling bottom menu, clock, date, weather, a welcome line, a scrolling text ad and a language
 * picker. Layout comes from a view binding that is inflated once, and the shared base class calls
 * back into the overrides here with logo, time, weather, language and ad data. `init` runs
 * `initUi` and then `initListener`. The scroll listener wired in `initListener` keeps the left and
 * right arrows in step with what the menu row shows. `onDestroy` detaches that listener again.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.home.ZhuoGuangMenuAdapter
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelZhuoGuangBinding
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.utils.decoration.RecycleViewDivider
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isFirstItemFullyVisible
import com.galvonex.zhtv.lan.utils.extend.isLastItemFullyVisible

class HotelZhuoGuangMountainActivity : BaseHomeActivity() {
    private val tag = HotelZhuoGuangMountainActivity::class.java.javaClass

    private lateinit var binding: ActivityHotelZhuoGuangBinding
    private lateinit var bottomMenuAdapter: ZhuoGuangMenuAdapter

    /**
     * Held as a field so the same instance can be added in `initListener` and removed in
     * `onDestroy`. RecyclerView also calls `onScrolled` after a layout pass, so the arrows are
     * refreshed once items are laid out, not only on user scrolls.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateArrowVisibility()
        }
    }

    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        // The binding is inflated only on the first call, so later calls return the same root view
        // and the same child views.
        if (!this::binding.isInitialized) {
            binding = ActivityHotelZhuoGuangBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        // The base setup runs first, then the views are built, and only then are listeners
        // attached to them.
        super.init()
        initUi()
        initListener()
    }

    override fun setLogo(logoUrl: String?) {
        Glide.with(this)
            .load(resolveImageSource(logoUrl, ConstantValue.CACHE_DIR_HOME))
            .into(binding.ivLogo)
    }

    override fun hideWifiInfo() {
    }

    @SuppressLint("SetTextI18n")
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
    }


    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // The welcome text view observes the activity lifecycle, so it receives its start, stop
        // and destroy events.
        lifecycle.addObserver(binding.tvWelcome)
        // 轮播图初始化
        initBanner(binding.bannerHome, homeConfig.bgimg)

        // 底部Menu
        val multiMenuOperation = MultiRecyclerMenuOperation(this)
        binding.recyclerBottomMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerBottomMenu.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.shape_decoration_zhuo_guang_menu
            )
        )
        // 一行5个
        val menuWidth = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.px2) * 4) / 5
        bottomMenuAdapter =
            ZhuoGuangMenuAdapter(R.layout.item_zhuo_guang_menu, multiMenuOperation, language, menuWidth)
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        // The 5 here matches the five items per row used for `menuWidth`.
        multiMenuOperation.addRecyclerMenuContainer(
            5,
            bottomMenuAdapter, true
        )
        multiMenuOperation.initMenuLayout(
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
                    // Clicks that deliver a null item are ignored; otherwise the base class
                    // handles the click by its real position in the menu list.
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
                    // Focus changes go to the adapter so it can restyle the focused or unfocused
                    // item.
                    bottomMenuAdapter.onMenuFocusChange(v, menu, hasFocus, position)
                }
            })
        // Focus goes to the menu row so the remote can navigate it.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    override fun reloadLanguageViews() {
        // The label shows the current language's button text from the welcome config, or the
        // string resource when that text is absent.
        if (ConstantValue.LANGUAGE_1_NAME == language) {
            binding.tvLanguage.text = getWelcomeLanguage()?.btnLanguage1?.getSafeString()
                ?: getString(R.string.welcome_language1)
        } else {
            binding.tvLanguage.text = getWelcomeLanguage()?.btnLanguage2?.getSafeString()
                ?: getString(R.string.welcome_language2)
        }
        // Reading an unassigned `lateinit` adapter would throw, so the menu refresh is skipped
        // until `initUi` has created it. The payload on `notifyItemRangeChanged` is passed to the
        // adapter's bind call, so it can do a partial rebind.
        if (this::bottomMenuAdapter.isInitialized) {
            bottomMenuAdapter.language = language
            bottomMenuAdapter.notifyItemRangeChanged(0, bottomMenuAdapter.itemCount, 0x2)
        }
        // Only the first string produced by `WelcomeParseUtils.parseString` is shown.
        binding.tvWelcome.text = WelcomeParseUtils.parseString(this@HotelZhuoGuangMountainActivity, homeConfig, language)[0]
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // Returns early once the activity is finishing, so the views are not updated.
        if (isFinishing) {
            return
        }
        val currentTime = getCurrentTimeSeconds()
        binding.tvTime.text = formatHourMinute(currentTime).toString()
        // Language 1 gets a month-and-day date with Chinese characters, and the other language
        // gets an `MM-dd` date. Each date is followed by the text from `formatTimeText`.
        if (ConstantValue.LANGUAGE_1_NAME == language) {
            binding.tvDate.text = formatDate(currentTime, "MM月dd日") + "    " + formatTimeText(currentTime)
        } else {
            binding.tvDate.text = formatDate(currentTime, "MM-dd") + "     " + formatTimeText(currentTime)
        }
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWeatherTemp.text = temperature.getSafeString()
        binding.tvWeather.text = weather.getSafeString()
        // A missing entry or a resource id of 0 hides the matching icon. So a list with one
        // non-zero id shows the first icon and hides the second.
        val weatherIcons = getWeatherResourceId()
        if (weatherIcons.size > 0 && weatherIcons[0] != 0) {
            binding.ivWeatherIcon1.visibility = View.VISIBLE
            binding.ivWeatherIcon1.setImageDrawable(resources.getDrawable(weatherIcons[0]))
        } else {
            binding.ivWeatherIcon1.visibility = View.GONE
        }
        if (weatherIcons.size > 1 && weatherIcons[1] != 0) {
            binding.ivWeatherIcon2.visibility = View.VISIBLE
            binding.ivWeatherIcon2.setImageDrawable(resources.getDrawable(weatherIcons[1]))
        } else {
            binding.ivWeatherIcon2.visibility = View.GONE
        }
    }

    override fun chineseHomePageName(): String {
        return "酒店: 昆吾山"
    }

    override fun englishHomePageName(): String {
        return "Hotel: KunWuMountain"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in `initListener`.
        binding.recyclerBottomMenu.removeOnScrollListener(recyclerScrollListener)
    }

    private fun initListener() {
        binding.llLanguage.setOnClickListener {
            showSelectLanguagePop()
        }

        binding.recyclerBottomMenu.addOnScrollListener(recyclerScrollListener)
    }

    /**
     * Each call inflates a fresh popup. Picking the language already in use only dismisses it;
     * picking the other one also calls `switchLanguage`.
     */
    private fun showSelectLanguagePop() {
        val contentView =
            layoutInflater.inflate(R.layout.pop_zhuo_guang_language, null)
        val popWindow = PopupWindow(this)
        val tvLanguage1 = contentView.findViewById<TextView>(R.id.tv_language1)
        tvLanguage1.setOnClickListener {
            if (ConstantValue.LANGUAGE_1_NAME != language) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME)
            }
            popWindow.dismiss()
        }
        val tvLanguage2 = contentView.findViewById<TextView>(R.id.tv_language2)
        tvLanguage2.setOnClickListener {
            if (ConstantValue.LANGUAGE_2_NAME != language) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME)
            }
            popWindow.dismiss()
        }
        // When the welcome config has no language data, the button texts from the popup layout
        // stay as they are.
        getWelcomeLanguage()?.apply {
            tvLanguage1.text = this.btnLanguage1.getSafeString()
            tvLanguage2.text = this.btnLanguage2.getSafeString()
        }

        // Focus is placed on the button for the current language, so the remote starts there.
        if (ConstantValue.LANGUAGE_1_NAME == language) {
            tvLanguage1.requestFocus()
        } else {
            tvLanguage2.requestFocus()
        }

        popWindow.apply {
            this.contentView = contentView
            // Being focusable lets the popup take key events from the remote. The transparent
            // background together with outside-touch lets a tap outside dismiss it. The popup is
            // anchored below the language button.
            this.isFocusable = true
            this.isOutsideTouchable = true
            this.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
            showAsDropDown(binding.llLanguage)
        }
    }

    /**
     * 更新左右箭头的可见性
     */
    private fun updateArrowVisibility() {
        val layoutManager = binding.recyclerBottomMenu.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        
        // With no items it returns at once, leaving both arrows as they were.
        if (itemCount == 0) {
            return
        }

        // 检查第一个项目是否完全可见
        val firstItemFullyVisible = layoutManager.isFirstItemFullyVisible(binding.recyclerBottomMenu.paddingStart)
        binding.ivArrLeft.visibility = if (firstItemFullyVisible) View.GONE else View.VISIBLE

        // 检查最后一个项目是否完全可见
        val lastItemFullyVisible =
            layoutManager.isLastItemFullyVisible(binding.recyclerBottomMenu.width, binding.recyclerBottomMenu.paddingEnd)
        binding.ivArrRight.visibility = if (lastItemFullyVisible) View.GONE else View.VISIBLE
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // A null ad leaves the marquee unchanged.
        data?.apply {
            showMarqueeAd(this, binding.marqueeText)
        }
    }

    override fun onQueryAdFail() {
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        // `INVISIBLE` rather than `GONE` keeps the marquee's space in the layout.
        binding.marqueeText.visibility = View.INVISIBLE
    }
}
