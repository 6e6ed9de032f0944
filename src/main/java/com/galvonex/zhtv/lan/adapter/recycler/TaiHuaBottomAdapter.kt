/*
 * Binds the bottom row of home menu entries, leaving the icon to the shared
 * MultiRecyclerMenuOperation and picking the name by language. A payload bind redraws only the
 * icon for the item's focused flag and leaves name and spacing as they were. onMenuFocusChange is
 * called from outside with an item view. It enlarges the icon and bolds the name while the item
 * has focus, and undoes both when focus leaves.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean

/**
 * 首页太华寺的底部的adapter
 *
 * @property operation
 * @property language
 * @constructor
 *
 * @param layoutId
 */
class TaiHuaBottomAdapter(
    layoutId: Int,
    val operation: MultiRecyclerMenuOperation,
    val language: String,
    val itemWidth: Int
) :
    BaseRecyclerAdapter<MenusBean>(layoutId) {
    private var lastFocusPosition = -1

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: MenusBean,
        position: Int
    ) {
        operation.setMenuIcon(
            null,
            holder.getImageView(R.id.iv_menu_icon),
            item
        )
        // Only the exact string "zh" picks en_zh; any other language value shows en_us.
        val isZh = language == "zh";
        holder.setText(
            R.id.tv_menu_name, if (isZh) {
                item.name.en_zh
            } else {
                item.name.en_us
            }
        )

        //设置item间距，最后一个不留间距
        val marginLayoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams
        // A null view or non-margin params leaves margins untouched instead of throwing. Otherwise
        // every item except the last gets px6 after it, so with 4 items the gaps follow positions
        // 0, 1 and 2.
        marginLayoutParams?.marginEnd = when (position) {
            itemCount - 1 -> 0
            else -> mContext.resources.getDimensionPixelSize(R.dimen.px6)
        }
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: MenusBean,
        position: Int,
        payloads: MutableList<out Any>
    ) {
        // Any payload is taken to mean a focus change, so only the logo is swapped for
        // item.focused; an empty payload runs the full convert.
        if (payloads.isNotEmpty()) {
            operation.changeMenuLogo(item, holder.getImageView(R.id.iv_menu_icon), item.focused, null)
        } else {
            super.convert(holder, item, position, payloads)
        }
    }


    fun onMenuFocusChange(v: View, menu: MenusBean, hasFocus: Boolean, position: Int) {
        val iconView = v.findViewById<ImageView>(R.id.iv_menu_icon)
        val nameView = v.findViewById<TextView>(R.id.tv_menu_name)

        // Focus swaps the icon between a px161 square and a px142 square by changing the existing
        // layout params object in place.
        if (hasFocus) {
            val imageSize = mContext.resources.getDimensionPixelSize(R.dimen.px161)
            val layoutParams = iconView.layoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize

            nameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            nameView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            val imageSize = mContext.resources.getDimensionPixelSize(R.dimen.px142)
            val layoutParams = iconView.layoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize

        }
    }
}
