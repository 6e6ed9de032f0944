/*
 * Shows a titled screen with a horizontal menu whose items open an image viewer. init reads the
 * title pair and background URL from the launching intent, builds the views and adapter, and then
 * wires the adapter's listeners. The binding must already exist from createContentView when init
 * runs. The adapter must exist before initEvent or updateUI touch it, so initUi has to come first.
 * A clicked item's child background images are gathered and handed to ImageBannerActivity.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.activity.ImageBannerActivity
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity
import com.galvonex.zhtv.lan.adapter.recycler.HotelIntroduce5Adapter
import com.galvonex.zhtv.lan.bean.HotelIntroduce
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelIntroduce5Binding
import com.galvonex.zhtv.lan.utils.LanguageUtil
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/** 自定义页面：显示标题和一个横向菜单, 点击菜单项可浏览其图片. */
class HotelIntroduce5Activity : BaseHotelIntroduceActivity() {

    /** 子类布局id */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Inflated at most once, in createContentView; init and every later method read it.
     */
    private lateinit var binding: ActivityHotelIntroduce5Binding
    /**
     * Created in initUi; initEvent and updateUI fail with an uninitialized-property error if they
     * run before it.
     */
    private lateinit var adapter: HotelIntroduce5Adapter

    override fun init() {
        super.init()
        val intent = intent
        var title = ""
        var subTitle = ""
        var bgImage = ""
        if (intent != null) {
            // A missing or wrongly typed extra gives null, so both text labels then stay empty
            // strings.
            val bean =
                intent.getSerializableExtra(ConstantValue.MENU_NAME) as? IntroduceAndHomeBean.MenusBean.LanguageBean
            if (bean != null) {
                title = bean.en_zh
                subTitle = bean.en_us
            }
            bgImage = intent.getStringExtra(ConstantValue.BG_IMAGE_URL) ?: ""
        }
        // Must precede initEvent, because initUi is where the adapter is assigned.
        initUi(title, subTitle, bgImage)
        initEvent()
    }

    private fun initEvent() {
        // Focus changes are passed back to the adapter together with the item at that position, so
        // the adapter handles its own highlight.
        adapter.setOnItemSelectListener { v, hasFocus, position ->
            adapter.onMenuFocusChange(v, adapter.getItem(position), hasFocus, position)
        }
        adapter.setOnItemClickListener { view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                val data = item.childrens
                if (!data.isNullOrEmpty()) {
                    // Only children with a non-empty bgimg are kept. Three children with one blank
                    // image give a two-entry list.
                    val list = ArrayList<CharSequence>()
                    item.childrens?.forEach { info ->
                        if (!info?.bgimg.isNullOrEmpty()) {
                            list.add(info?.bgimg ?: "")
                        }
                    }
                    // If no child has an image, nothing is launched and the click does nothing.
                    if (list.isNotEmpty()) {
                        val intent = Intent(this, ImageBannerActivity::class.java)
                        intent.putExtra("imageList", list)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initUi(title: String?, subTitle: String?, bgImage: String) {
        binding.tvMainName.text = title
        binding.tvSecondaryName.text = subTitle
        //logo图标
        GlideApp.with(this)
            .load(UrlPathUtils.validateUrl(hotelLogUrl))
            .into(binding.ivLogo)
        //背景图
        if (bgImage.isNotEmpty()) {
            loadCachedImage(bgImage, ConstantValue.CACHE_DIR_HOME, binding.ivBg)
        }
        val recyclerView = binding.recyclerIntroduce
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The previous Glide request on the recycled view is cleared first, so an older load
        // cannot finish later and overwrite the new image.
        adapter = HotelIntroduce5Adapter { v, bgImage ->
            Glide.with(recyclerView.context).clear(v)
            loadImage(v, bgImage)
        }
        recyclerView.adapter = adapter

        val data = LanguageUtil.getHomeLanguage(language)
        // With no language data, the three key-hint labels keep whatever text the layout gives
        // them.
        if (data != null) {
            binding.tvOrientation.text = data.keyOrientation.getSafeString()
            binding.tvOk.text = data.keyOk.getSafeString()
            binding.tvKeyBack.text = data.keyBack.getSafeString()
        }
    }

    override fun createContentView(): View {
        // The guard keeps a second call from replacing the binding that initUi's views were bound
        // through.
        if (!::binding.isInitialized) {
            binding = ActivityHotelIntroduce5Binding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun updateUI(introduceList: List<HotelIntroduce.IntroduceListBean>) {
        adapter.setData(introduceList)
    }
}
