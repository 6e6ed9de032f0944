/*
 * Binds the upper group of home menu entries, showing only an icon from MultiRecyclerMenuOperation
 * and spacing entries with a bottom margin. A payload bind redraws just the icon for the item's
 * focused flag. onMenuFocusChange shows focus by scaling and padding the whole item view, and
 * resets both when focus leaves.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.view.View
import android.view.ViewGroup
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean

/**
 * 首页太华寺上方的adapter
 *
 * @property operation
 * @property language
 * @property itemWidth
 * @constructor
 *
 * @param layoutId
 */
class TaiHuaTopAdapter(layoutId: Int, val operation: MultiRecyclerMenuOperation,
                       val language: String, val itemWidth: Int) :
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

        //设置margin大小
        if (view != null) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Every entry except the last gets px21 below it, so gaps fall only between
                // entries. This is recomputed on each bind, so a recycled view that was last gets
                // its margin back.
                it.bottomMargin = when (position) {
                    itemCount - 1 -> 0
                    else -> mContext.resources.getDimensionPixelSize(R.dimen.px21)
                }
            }

        }
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: MenusBean,
        position: Int,
        payloads: MutableList<out Any>
    ) {
        if (payloads.isNotEmpty()) {
            operation.changeMenuLogo(item, holder.getImageView(R.id.iv_menu_icon), item.focused, null)
        } else {
            super.convert(holder, item, position, payloads)
        }
    }

    fun onMenuFocusChange(v: View, menu: MenusBean, hasFocus: Boolean, position: Int) {
        if (hasFocus) {
            val padding = mContext.resources.getDimensionPixelSize(R.dimen.px4)
            // Scaling leaves layout size unchanged: around the default center pivot, a 200px wide
            // item draws 216px wide. The px4 padding on each side moves the content inward.
            v.scaleX = 1.08f
            v.scaleY = 1.08f
            v.setPadding(padding, padding, padding, padding)
        } else {
            v.scaleX = 1.0f
            v.scaleY = 1.0f
            v.setPadding(0, 0, 0, 0)
        }
    }
}
