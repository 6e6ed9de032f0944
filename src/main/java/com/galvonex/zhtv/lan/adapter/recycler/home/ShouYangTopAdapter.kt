/*
 * Binds top-row menu entries with an icon from the shared MultiRecyclerMenuOperation and a name in
 * the language fixed at construction. The background comes from the item's bgImg URL or a default
 * drawable. Any non-empty payload refreshes only the icon. onMenuFocusChange mirrors the item's
 * focused flag onto the name view.
 */
package com.galvonex.zhtv.lan.adapter.recycler.home

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.UrlPathUtils

class ShouYangTopAdapter(
    layoutId: Int,
    private val operation: MultiRecyclerMenuOperation,
    private val language: String
) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int
    ) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), item)
        // language is a constructor val, so only "zh" picks en_zh, and that choice cannot change
        // for the life of this adapter.
        holder.setText(
            R.id.tv_menu_name,
            if (language == "zh") item.name.en_zh else item.name.en_us
        )

        val ivMenuBg = holder.getImageView(R.id.iv_menu_bg)
        GlideApp.with(ivMenuBg)
            .load(
                if (TextUtils.isEmpty(item.bgImg)) R.drawable.shape_shou_yang_menu_bg
                else UrlPathUtils.validateUrl(item.bgImg)
            )
            .into(ivMenuBg)
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // The payload's value is never inspected here, so a name refresh needs a full bind.
        if (payloads.isNotEmpty()) {
            //更新Logo
            operation.changeMenuLogo(
                item, holder.getImageView(R.id.iv_menu_icon),
                item.focused, null
            )
        } else {
            super.convert(holder, item, i, payloads)
        }
    }

    fun onMenuFocusChange(
        v: View,
        menu: IntroduceAndHomeBean.MenusBean,
        hasFocus: Boolean,
        position: Int
    ) {
        // hasFocus is ignored, so menu.focused must already hold the new state.
        v.findViewById<TextView>(R.id.tv_menu_name).isSelected = menu.focused
    }
}
