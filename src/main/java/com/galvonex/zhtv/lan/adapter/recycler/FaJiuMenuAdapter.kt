/*
 * Binds home menu entries into item views of a fixed width. Each full bind loads the icon through
 * the shared MultiRecyclerMenuOperation, picks the title by language and sets the item width to
 * itemWidth. Binds that carry a payload only swap the logo through changeMenuLogo, based on
 * bean.focused. onMenuFocusChange is called from outside; it recolors the item background and
 * resizes the icon as focus moves.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean

class FaJiuMenuAdapter(layoutId: Int, val operation: MultiRecyclerMenuOperation, val language: String, val itemWidth: Int) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    private var lastFocusPosition = -1

    override fun convert(itemView: View?, holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), bean)
        // Only the exact string "zh" selects en_zh; any other language value falls back to en_us.
        holder.setText(R.id.tv_menu_name, if (language == "zh") bean.name.en_zh else bean.name.en_us)
        itemView?.run {
            // The width is written into the existing layoutParams in place, not reassigned; a null
            // itemView skips this and keeps the inflated width.
            layoutParams.width = itemWidth
        }
    }

    override fun convert(holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int, payloads: List<Any>) {
        // Any non-empty payload, whatever it holds, triggers the logo-only refresh, so
        // bean.focused must already hold the new state before the caller notifies; an empty list
        // defers to the base class's convert.
        if (payloads.isNotEmpty())
            operation.changeMenuLogo(bean, holder.getImageView(R.id.iv_menu_icon), bean.focused, null)
        else
            super.convert(holder, bean, i, payloads)
    }

    fun onMenuFocusChange(v: View, menu: IntroduceAndHomeBean.MenusBean, hasFocus: Boolean, position: Int) {
        val ivMenuIcon: ImageView = v.findViewById(R.id.iv_menu_icon)
        val tvMenuTitle: TextView = v.findViewById(R.id.tv_menu_name)
        if (hasFocus) {
            // Focused items get a fixed background color and the larger px66 icon; unfocused items
            // clear the background and go back to px56, written into the icon's params in place.
            v.setBackgroundColor(Color.parseColor("#7B5F38"))
            val size: Int = mContext.resources.getDimensionPixelSize(R.dimen.px66)
            ivMenuIcon.run {
                layoutParams.width = size
                layoutParams.height = size
            }
        } else {
            v.setBackgroundColor(Color.TRANSPARENT)
            val size: Int = mContext.resources.getDimensionPixelSize(R.dimen.px56)
            ivMenuIcon.run {
                layoutParams.width = size
                layoutParams.height = size
            }
        }
    }

}
