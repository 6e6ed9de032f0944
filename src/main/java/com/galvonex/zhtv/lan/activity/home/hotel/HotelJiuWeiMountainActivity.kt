/*
 * A hotel home screen that inflates its own view binding and shows either an auto-playing video or
 * a background banner, chosen from the home config. It also lays out one horizontal bottom menu
 * row. initUi hands the menu adapter to a MultiRecyclerMenuOperation, which sends clicks back to
 * onMenuClickAt and focus changes to the adapter. initUi reads the lateinit binding, so
 * createContentView must have inflated it first. The Wi-Fi, time and weather hooks are empty
 * overrides.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.home.JiuWeiMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityJiuWeiMountainBinding
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.decoration.RecycleViewDivider
import com.galvonex.zhtv.lan.view.AutoPlayVideoView

class HotelJiuWeiMountainActivity : BaseHomeActivity() {

    override fun getLayoutResId(): Int {
        return 0
    }

    private val tag = HotelJiuWeiMountainActivity::class.java.javaClass

    private lateinit var binding: ActivityJiuWeiMountainBinding
    private lateinit var bottomMenuAdapter: JiuWeiMenuAdapter

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        binding.tvOperateHit.text = getString(R.string.home_jiu_wei_key_orientation)
        //根据不同的方式设置显示
        //1.视频优先，显示视频
        homeConfig?.let { config ->
            if(!config.vd.isNullOrEmpty()) {
                binding.bannerHome.visibility = View.GONE
                AutoPlayVideoView().apply {
                    lifecycle.addObserver(this)
                    this.initVideo(this@HotelJiuWeiMountainActivity, binding.flContent, MyApp.getHomePlayerType(), config.vd)
                }
            } else if(!config.bgimg.isNullOrEmpty()) {
                initBgBanner(binding.bannerHome)
            }
        }
        val menuOperation = MultiRecyclerMenuOperation(this)

        binding.recyclerBottomMenu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each menu item is given one fifth of the screen width, so a 1920 px wide screen gives
        // 384 px items.
        bottomMenuAdapter = JiuWeiMenuAdapter(R.layout.item_jiu_wei_menu,
            menuOperation,
            language,
            ScreenUtils.getScreenWidth() / 5)
        binding.recyclerBottomMenu.addItemDecoration(RecycleViewDivider(
            this,
            LinearLayoutManager.HORIZONTAL,
            R.drawable.shape_decoration_zhuo_guang_menu))
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        menuOperation.addRecyclerMenuContainer(5, bottomMenuAdapter, true)
        // Unlike the null-safe let above, these non-null assertions throw if homeConfig is null.
        menuOperation.initMenuLayout(
            homeConfig!!.menus, homeConfig!!.placeholder, language, true, 0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    item: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int) {
                    // Null items are ignored. Only realPosition is forwarded; the item and line
                    // positions are dropped.
                    if(item != null) {
                        onMenuClickAt(realPosition)
                    }
                }

                override fun onMenuFocusChange(
                    v: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int) {
                    // The adapter handles focus styling for the item that gained or lost focus.
                    bottomMenuAdapter.onMenuFocusChange(v, menu, hasFocus, position)
                }

            }
        )
        // Asks for focus on the menu row after a delay, so remote-control focus starts there.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    override fun createContentView(): View {
        // The guard makes repeated calls return the same binding instead of inflating a new
        // layout.
        if(!this::binding.isInitialized) {
            binding = ActivityJiuWeiMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun hideWifiInfo() {}

    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {}

    override fun setLogo(logo: String?) {
        // Keeps the logo's original width and loads it at the px70 dimension as its height.
        Glide.with(this).load(resolveImageSource(logo, ConstantValue.CACHE_DIR_HOME))
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, resources.getDimensionPixelSize(R.dimen.px70)))
            .into(binding.ivHomeLogo)
    }

    override fun updateTime() {}

    private fun initListener() {}

    override fun init() {
        // Base setup runs before the UI is built.
        super.init()
        initUi()
        initListener()
    }

    override fun isNeedUpdateWeather(): Boolean {
        return false
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        data?.let {
            showMarqueeAd(it, binding.marqueeText)
        }
    }

    override fun onQueryAdFail() {
        // When the ad query fails, the marquee is stopped and dismissed. INVISIBLE rather than
        // GONE keeps its space in the layout.
        binding.marqueeText.let {
            it.stopMarquee()
            it.dismiss()
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * These fixed names are returned for the Chinese and English page-name hooks.
     */
    override fun chineseHomePageName(): String {
        return "酒店: 示例度假村"
    }

    override fun englishHomePageName(): String {
        return "Hotel: SampleResort"
    }
}
