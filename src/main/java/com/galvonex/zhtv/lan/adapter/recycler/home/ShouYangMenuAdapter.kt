/*
 * Binds menu rows with an icon from the shared MultiRecyclerMenuOperation and a name chosen by the
 * language field. The background is either the item's own image URL or one of four drawables
 * picked by position. A partial bind reads the first payload and refreshes only the icon or only
 * the name. onMenuFocusChange mirrors the item's focused flag onto the name view.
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

class ShouYangMenuAdapter(
    layoutId: Int,
    private val operation: MultiRecyclerMenuOperation,
    language: String,
    private val itemWidth: Int
) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    /**
     * This field is public and mutable, and the name is read at bind time, so a new value shows on
     * the next full bind or on a name payload.
     */
    var language: String = ""

    init {
        this.language = language
    }

    private fun getBgDrawable(position: Int): Int {
        // Cycles through four backgrounds: position 5 gives 5 % 4 = 1 and bg2, and position 7
        // gives 3 and bg4.
        return when (position % 4) {
            0 -> R.drawable.shape_shou_yang_menu_bg1
            1 -> R.drawable.shape_shou_yang_menu_bg2
            2 -> R.drawable.shape_shou_yang_menu_bg3
            else -> R.drawable.shape_shou_yang_menu_bg4
        }
    }

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int
    ) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), item)
        holder.setText(R.id.tv_menu_name, if (language == "zh") item.name.en_zh else item.name.en_us)
        val ivMenuBg = holder.getImageView(R.id.iv_menu_bg)
        GlideApp.with(ivMenuBg)
            .load(
                if (TextUtils.isEmpty(item.bgImg)) getBgDrawable(i)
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
        if (payloads.isNotEmpty()) {
            // The Int 1 redraws only the icon; any other value rewrites the name in the current
            // language.
            when (payloads[0]) {
                1 -> operation.changeMenuLogo(
                    item,
                    holder.getImageView(R.id.iv_menu_icon),
                    item.focused,
                    null
                )
                else -> holder.setText(
                    R.id.tv_menu_name,
                    if (language == "zh") item.name.en_zh else item.name.en_us
                )
            }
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
        v.findViewById<TextView>(R.id.tv_menu_name).isSelected = menu.focused
    }
}
