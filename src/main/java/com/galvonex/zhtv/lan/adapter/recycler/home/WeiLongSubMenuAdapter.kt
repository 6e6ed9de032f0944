/*
 * Binds a sub-menu's app entries into fixed-width cells that show an icon and a name in Chinese or
 * English. A full bind always draws the unfocused icon, and the focused icon appears only through
 * the payload path. onMenuFocusChange stores focus on the item and updates the text and marker
 * view directly. It then requests a payload rebind that redraws the icon.
 */
package com.galvonex.zhtv.lan.adapter.recycler.home

import android.view.View
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.utils.extend.changeMenuIcon

class WeiLongSubMenuAdapter(
    layoutId: Int,
    var language: String,
    val itemWidth: Int,
) :
    BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean.AppBean>(layoutId) {
    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean.AppBean,
        i: Int
    ) {
        item.apply {
            //设置图标
            holder.getImageView(R.id.iv_menu_icon)
                .changeMenuIcon(mContext, false, this, ConstantValue.CACHE_DIR_HOME)
            // Any language value other than "zh" falls back to the en_us name.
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
        item: IntroduceAndHomeBean.MenusBean.AppBean,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload, whatever its value, redraws only the icon with the item's current
        // focus flag. Text and width keep their bound values.
        if (payloads.isNotEmpty()) {
            holder.getImageView(R.id.iv_menu_icon)
                .changeMenuIcon(mContext, item.focused, item, ConstantValue.CACHE_DIR_HOME)
        } else {
            super.convert(holder, item, i, payloads)
        }
    }

    fun onMenuFocusChange(
        v: View,
        menu: IntroduceAndHomeBean.MenusBean.AppBean,
        hasFocus: Boolean,
        position: Int
    ) {
        v.findViewById<TextView>(R.id.tv_menu_name).isSelected = hasFocus
        // The flag is stored before the rebind request below, so the payload bind reads the new
        // state.
        menu.focused = hasFocus
        v.findViewById<View>(R.id.view_select_flag).visibility =
            if (menu.focused) View.VISIBLE else View.GONE
        // Payload 1 asks RecyclerView for a partial rebind, which should reach the icon-only
        // branch above.
        notifyItemChanged(position, 1)
    }

}
