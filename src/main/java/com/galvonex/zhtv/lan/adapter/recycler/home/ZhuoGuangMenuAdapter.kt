/*
 * Binds top-level home menus into fixed-width cells and hands icon drawing to the supplied
 * MultiRecyclerMenuOperation. A full bind sets the icon, the localized name, the width and the
 * text selection from the item's focused flag. Partial binds either redraw the logo for the
 * current focus or refresh only the name. Because language is mutable, a name refresh picks up its
 * latest value.
 */
package com.galvonex.zhtv.lan.adapter.recycler.home

import android.view.View
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean

class ZhuoGuangMenuAdapter(
    layoutId: Int,
    val operation: MultiRecyclerMenuOperation,
    var language: String,
    val itemWidth: Int
) :
    BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    private var lastFocusPosition = -1

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int
    ) {
        item.apply {
            //设置图标
            operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), this)
            holder.setText(
                R.id.tv_menu_name,
                if (language == "zh") name.en_zh else name.en_us
            )
            holder.itemView.layoutParams.width = itemWidth
            holder.setSelect(R.id.tv_menu_name, focused)
        }
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. A value of 1 redraws the logo with the item's
            // focus flag, and any other value rewrites just the name in the current language.
            if (payloads[0] == 1) {
                operation.changeMenuLogo(
                    item,
                    holder.getImageView(R.id.iv_menu_icon),
                    item.focused,
                    null
                )
            } else
                holder.setText(
                    R.id.tv_menu_name,
                    if (language == "zh") item.name.en_zh else item.name.en_us
                )
        } else {
            // An empty payload list falls back to the base adapter's full bind.
            super.convert(holder, item, i, payloads)
        }
    }

    fun onMenuFocusChange(
        v: View,
        menu: IntroduceAndHomeBean.MenusBean,
        hasFocus: Boolean,
        position: Int
    ) {
        // Text selection follows the focus flag already on the item, not hasFocus. Nothing here
        // changes that flag or requests a rebind.
        v.findViewById<TextView>(R.id.tv_menu_name).isSelected = menu.focused
    }

}
