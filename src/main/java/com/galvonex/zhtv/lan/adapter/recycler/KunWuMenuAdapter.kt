/*
 * Binds home menu entries into a row and separates items with a px6 end margin, except after the
 * last one. Full binds load the icon through the shared MultiRecyclerMenuOperation and pick the
 * title by language; payload binds only swap the logo according to bean.focused. onMenuFocusChange
 * is called from outside. On focus it enlarges the icon to px78 and bolds the title; when focus
 * leaves, it restores px62 and normal weight.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean

class KunWuMenuAdapter(layoutId: Int, val operation: MultiRecyclerMenuOperation, val language: String) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {
    private var lastFocusPosition = -1

    override fun convert(itemView: View?, holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), bean)
        holder.setText(R.id.tv_menu_name, if (language == "zh") bean.name.en_zh else bean.name.en_us)
        (itemView?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Example: with 4 items, positions 0–2 get px6 and position 3 gets 0.
            marginEnd = if (i == itemCount - 1) 0 else mContext.resources.getDimensionPixelSize(R.dimen.px6)
        }
    }

    override fun convert(holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int, payloads: List<Any>) {
        // Any non-empty payload means a logo-only refresh, so bean.focused must already reflect
        // the new focus state.
        if (payloads.isNotEmpty())
            operation.changeMenuLogo(bean, holder.getImageView(R.id.iv_menu_icon), bean.focused, null)
        else
            super.convert(holder, bean, i, payloads)
    }

    fun onMenuFocusChange(v: View, menu: IntroduceAndHomeBean.MenusBean, hasFocus: Boolean, position: Int) {
        val ivMenuIcon: ImageView = v.findViewById(R.id.iv_menu_icon)
        val tvMenuTitle: TextView = v.findViewById(R.id.tv_menu_name)
        if (hasFocus) {
            val size: Int = mContext.resources.getDimensionPixelSize(R.dimen.px78)
            ivMenuIcon.run {
                layoutParams.width = size
                layoutParams.height = size
            }
            // defaultFromStyle returns the default font family with the given style, so any custom
            // font on the title is replaced on each focus change.
            tvMenuTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvMenuTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            val size: Int = mContext.resources.getDimensionPixelSize(R.dimen.px62)
            ivMenuIcon.run {
                layoutParams.width = size
                layoutParams.height = size
            }
        }
    }
}
