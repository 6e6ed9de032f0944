/*
 * Shows a horizontal bottom bar of sub-menu apps and switches the main area between an image
 * banner, an introduction fragment and a full background image, depending on which item has focus.
 * init reads the home config and the menu bean from the intent, then builds the UI and then the
 * listeners. Focus gains pick a view by the item's viewId, and each show method hides the other
 * two. Clicks go to FragmentHomeMenuDelegation, except for the introduce type. Introduction data
 * stored through notifyIntroduceData is cached by menu id and put into the fragment's bundle.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.adapter.recycler.home.WeiLongSubMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.CommonLanguageBean
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.IntroduceDetail2.IntroductionBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWeiLongSubMenuBinding
import com.galvonex.zhtv.lan.utils.FragmentHomeMenuDelegation
import com.galvonex.zhtv.lan.utils.LanguageUtil
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.isNull
import com.galvonex.zhtv.lan.utils.extend.initBanner
import java.util.HashMap

/**
 * @des:酒店子菜单页面
 */
class HotelWeiLongSubMenuActivity : BaseActivity() {

    private val tag = HotelWeiLongSubMenuActivity::class.java.javaClass
    private lateinit var binding: ActivityWeiLongSubMenuBinding

    /**
     * The one introduce fragment is added under this tag, so it can be found again, hidden and
     * reused instead of being added twice.
     */
    private val menuFragmentTag = "menu_fragment"
    /**
     * Holds the apps of the sub-menu from the intent, and is also handed to the delegation along
     * with the clicked position. It is null when the intent has no menu bean.
     */
    private var menusList: List<IntroduceAndHomeBean.MenusBean.AppBean>? = null
    private var config: IntroduceAndHomeBean? = null

    private lateinit var bottomMenuAdapter: WeiLongSubMenuAdapter
    /**
     * Cache keyed by menu id. It stays null until the first notifyIntroduceData call.
     */
    private var introduceDataMap: HashMap<Int, IntroductionBean>? = null

    /**
     * This and commonLanguage are loaded lazily on the first click, not in init.
     */
    private var mMenuLanguage: HomeMenuLanguage? = null
    private var commonLanguage: CommonLanguageBean? = null
    /**
     * Read once when the activity is built, while onResume reads the language again each time it
     * runs.
     */
    private val language = MyApp.getLanguage()


    override fun init() {
        // The safe cast gives null if the extra is missing or of another type, and initUi then
        // skips every config image.
        config = intent?.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG) as? IntroduceAndHomeBean

        val extra = intent?.getSerializableExtra("DATA") as? IntroduceAndHomeBean.MenusBean

        menusList = extra?.apps
        // initUi must come first because it creates bottomMenuAdapter, which initListener uses.
        initUi()
        initListener()
    }

    /**
     * 介绍fragment的参数
     */
    private fun getIntroduceData(menu: IntroduceAndHomeBean.MenusBean.AppBean?): Bundle {
        // For a null menu the bundle stays empty, and DATA is null when no introduction has been
        // cached for that id yet.
        val bundle = Bundle()
        menu?.let {
            bundle.putString("type", it.url)
            bundle.putInt(ConstantValue.MENU_ID, it.id)
            bundle.putSerializable(
                "DATA", introduceDataMap?.get(it.id)
            )
        }
        return bundle
    }

    /**
     * 隐藏fragment
     */
    private fun hideFragment() {
        val find = supportFragmentManager.findFragmentByTag(menuFragmentTag)
        if (find != null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The fragment is hidden rather than removed, so showIntroduceFragment can find it by
            // tag and only refresh its data.
            transaction.hide(find)
            // Unlike commit, this does not throw when called after the activity's state has been
            // saved.
            transaction.commitAllowingStateLoss()
        }
        binding.flContent.visibility = View.GONE
    }

    /**
     * 隐藏图片轮播
     */
    private fun hideImageBanner() {
        binding.flBannerContainer.visibility = View.GONE

    }

    /**
     * 隐藏底部菜单背景
     */
    private fun hideMenuImage() {
        binding.ivMenuBackground.visibility = View.GONE
    }

    private fun initListener() {
        bottomMenuAdapter.setOnItemClickListener { view, position ->
            val item = bottomMenuAdapter.getItem(position)
            item?.let {
                if (mMenuLanguage == null) {
                    mMenuLanguage = LanguageUtil.getHomeMenuLanguage(language)
                }
                if (commonLanguage == null) {
                    commonLanguage = LanguageUtil.getCommonLanguage(language)
                }

                // 207 的介绍页在获得焦点时直接显示，点击不跳转
                if (config != null && menusList != null && menusList!!.size > position && it.viewId != ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_12) {
                    // 跳转到新的页面
                    FragmentHomeMenuDelegation.getInstance().onSubMenuClick(
                        this, config, menusList, position, language, commonLanguage, mMenuLanguage
                    )
                }
            }
        }
        bottomMenuAdapter.setOnItemSelectListener { view, hasFocus, position ->
            val item = bottomMenuAdapter.getItem(position)
            // The adapter updates its item styling on both focus gain and focus loss, but the
            // content area changes only on a gain.
            bottomMenuAdapter.onMenuFocusChange(view, item, hasFocus, position)
            if (hasFocus) {
                when (item.viewId) {
                    ConstantValue.MENU_VIEW_ID_IMAGE -> {
                        showImageBanner(item)
                    }

                    ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_12 -> {
                        showIntroduceFragment(item)
                    }

                    else -> {
                        showMenuBackground(item)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        config?.let {
            val welcome = it.welcome
            welcome?.let {
                val hotelLogo = it.hotelLogo
                loadImage(hotelLogo, binding.ivWelcomeLogo)
            }

            val logo = it.logo
            logo?.let {
                // 加载Logo的位置
                loadCachedImage(logo, ConstantValue.CACHE_DIR_HOME, binding.ivHomeLogo)
            }

            val bgimg = it.bgimg
            if (bgimg != null && bgimg.isNotEmpty()) {
                loadCachedImage(
                    it.bgimg!![0], ConstantValue.CACHE_DIR_HOME, binding.ivBackground
                )
            }
        }

        binding.recyclerBottomMenu.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        // 计算宽度是  屏幕宽度-左右边距40
        val itemWidth = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.px40) * 2) / 6
        bottomMenuAdapter = WeiLongSubMenuAdapter(R.layout.item_wei_long_menu, language, itemWidth)
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        menusList?.let {
            bottomMenuAdapter.setData(it)
        }
    }

    /**
     * 显示图片
     */
    private fun showImageBanner(menu: IntroduceAndHomeBean.MenusBean.AppBean?) {
        hideFragment()
        hideMenuImage()
        binding.flBannerContainer.visibility = View.VISIBLE
        // A null menu or null images gives an empty list for the banner.
        binding.bannerImage.initBanner(
            this,
            menu?.images ?: arrayListOf(),
            cacheDir = ConstantValue.CACHE_DIR_INTRODUCE
        )
    }

    /**
     * 显示介绍fragment
     */
    private fun showIntroduceFragment(menu: IntroduceAndHomeBean.MenusBean.AppBean?) {
        hideImageBanner()
        hideMenuImage()
        binding.flContent.visibility = View.VISIBLE
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        var introduceFragment =
            supportFragmentManager.findFragmentByTag(menuFragmentTag)
        // Arguments can only be set when the fragment is created. Later focus changes push the new
        // bundle through setupData instead.
        if (isNull(introduceFragment)) {
            introduceFragment = WeiLongIntroduceFragment()
            introduceFragment.arguments = getIntroduceData(menu)
            transaction.add(R.id.fl_content, introduceFragment, menuFragmentTag)
        } else {
            // 更新介绍界面的数据
            (introduceFragment as WeiLongIntroduceFragment).setupData(getIntroduceData(menu))
        }
        transaction.show(introduceFragment)
        // This uses plain commit, unlike hideFragment, so it can throw if it runs after the state
        // has been saved.
        transaction.commit()
    }

    /**
     * 显示底部菜单的背景图片
     */
    private fun showMenuBackground(menu: IntroduceAndHomeBean.MenusBean.AppBean?) {
        hideImageBanner()
        hideFragment()
        menu?.let {
            val bgImg = menu.bgImg
            // A null bgImg leaves ivMenuBackground as it was, while an empty one hides it.
            if (bgImg != null) {
                if (bgImg.isNotEmpty()) {
                    binding.ivMenuBackground.visibility = View.VISIBLE
                    val builder = Glide.with(this).load(
                        UrlPathUtils.validateUrl(menu.bgImg)
                    ).transform(CenterCrop())
                    builder.into(binding.ivMenuBackground)

                } else {
                    hideMenuImage()
                }
            }
        }
    }

    /**
     * 缓存请求过的请求结果
     */
    fun notifyIntroduceData(menuId: Int, bean: IntroductionBean) {
        // A repeated menuId replaces the earlier bean.
        if (introduceDataMap == null) {
            introduceDataMap = hashMapOf()
        }
        introduceDataMap!!.put(menuId, bean)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The layout comes from the binding inflated in createContentView rather than from a resource
     * id.
     */
    override fun getLayoutResId(): Int = 0


    override fun onResume() {
        super.onResume()
        // The current language is compared each time the activity resumes, so MyApp.LOCATION
        // follows a language change.
        MyApp.LOCATION = if (ConstantValue.LANGUAGE_1_NAME == MyApp.getLanguage()) {
            chineseHomePageName()
        } else {
            englishHomePageName()
        }
    }

    override fun createContentView(): View {
        // This guard makes repeated calls return the same root and keeps the binding the other
        // methods use.
        if (!::binding.isInitialized) {
            binding = ActivityWeiLongSubMenuBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    private fun chineseHomePageName(): String {
        return "酒店: 枫林菜单页"
    }

    private fun englishHomePageName(): String {
        return "Hotel: MapleGroveMenu"
    }

}
