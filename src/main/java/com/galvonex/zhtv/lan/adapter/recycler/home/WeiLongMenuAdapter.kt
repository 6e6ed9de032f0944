/*
 * Binds fixed-width menu rows with an icon from the shared MultiRecyclerMenuOperation and a name
 * chosen by the language field. A full bind sets the row width and the name's selected state from
 * the item's focused flag. A partial bind reads the first payload and refreshes only the icon or
 * only the name. onMenuFocusChange updates both the name's selected state and a selection marker
 * view.
 */
package com.galvonex.zhtv.lan.adapter.recycler.home

import android.view.View
import android.widget.TextView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean

class WeiLongMenuAdapter(
        layoutId: Int,
        val operation: MultiRecyclerMenuOperation,
        language: String,
        val itemWidth: Int
) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    private var lastFocusPosition = -1

    var language: String = ""

    init {
        this.language = language
    }

    override fun convert(
            view: View?,
            holder: BaseRecyclerViewHolder,
            item: IntroduceAndHomeBean.MenusBean,
            i: Int
    ) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), item)
        holder.setText(
                R.id.tv_menu_name,
                if (language == "zh") item.name.en_zh else item.name.en_us
        )
        // The width is applied on each full bind, overriding the width declared by the inflated
        // layout.
        holder.itemView.layoutParams.width = itemWidth
        holder.setSelect(R.id.tv_menu_name, item.focused)
    }

    override fun convert(
            holder: BaseRecyclerViewHolder,
            item: IntroduceAndHomeBean.MenusBean,
            i: Int,
            payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                // The Int 1 redraws only the icon; any other value rewrites the name.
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
        // GONE removes the marker from the layout rather than hiding it in place. Only this method
        // sets the marker's visibility; convert leaves it untouched.
        v.findViewById<View>(R.id.view_select_flag).visibility = if (menu.focused) View.VISIBLE else View.GONE
    }
}
