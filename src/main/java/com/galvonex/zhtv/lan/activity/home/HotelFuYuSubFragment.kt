/*
 * Shows one sub menu's background image and a horizontal row of its apps, built from a MenusBean.
 * The bean arrives first through the DATA argument and later through updateData from the activity.
 * Both paths store the bean, pass it to setMenusBean and rebuild the screen through initUi.
 */
package com.galvonex.zhtv.lan.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.adapter.recycler.FuYuSubMenuAdapter
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.databinding.FragmentSubFuYuBinding
import com.galvonex.zhtv.lan.utils.UrlPathUtils

class HotelFuYuSubFragment : BaseHomeFragment() {
    private lateinit var binding: FragmentSubFuYuBinding
    private var menusBean: IntroduceAndHomeBean.MenusBean? = null
    private var appList: List<IntroduceAndHomeBean.MenusBean.AppBean>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once, so a recreated view reuses the same binding and its
        // views.
        if (!::binding.isInitialized) {
            binding = FragmentSubFuYuBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deliver = getArguments()
        if (deliver != null) {
            // A missing or wrongly typed DATA value leaves menusBean null, so initUi loads nothing
            // and only resets the focus position.
            menusBean = deliver.getSerializable("DATA") as? IntroduceAndHomeBean.MenusBean

            this.setMenusBean(menusBean)
            initUi(menusBean)
        }
    }


    private fun initUi(menusBean: IntroduceAndHomeBean.MenusBean?) {

        menusBean?.let {
            GlideApp.with(this@HotelFuYuSubFragment)
                .load(UrlPathUtils.validateUrl(it.bgImg))
                .into(binding.ivFuYuBg)
            appList = it.apps
            // A new adapter is built on every call, so updateData replaces the whole app row
            // rather than diffing it.
            initMenu()
        }

        binding.rvSubFuYu.setLastFocusPosition(0)
    }

    private fun initMenu() {
        binding.rvSubFuYu.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = FuYuSubMenuAdapter(language)
        binding.rvSubFuYu.adapter = adapter
        adapter.submitList(appList)
        // Clicks pass the adapter's current items and the clicked position to onSubMenuClick from
        // the base fragment.
        adapter.setOnItemClickListener { _, _, position -> onSubMenuClick(adapter.items, position) }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Clears Glide's memory and disk caches when the fragment is destroyed; any exception
            // is printed and ignored.
            Glide.get(requireContext()).clearMemory()
            Glide.get(requireContext()).clearDiskCache()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun updateData(menu: IntroduceAndHomeBean.MenusBean) {
        menusBean = menu
        setMenusBean(menusBean)
        initUi(menusBean)
    }
}
