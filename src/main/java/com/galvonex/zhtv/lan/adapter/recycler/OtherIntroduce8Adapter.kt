/*
 * Binds introduction menu entries as an image loaded with Glide from the entry's bg_image plus a
 * name. It widens the outer margins of the first and last entries so the list has extra space at
 * both ends.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.duer.framework.ui.image.GlideApp
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceDetail2
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 参观介绍8的菜单adapter
 *
 */
class OtherIntroduce8Adapter() :
    BaseQuickAdapter<IntroduceDetail2.IntroductionBean, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: IntroduceDetail2.IntroductionBean?
    ) {
        if (item != null) {
            val iconUrl = UrlPathUtils.validateUrl(item.bg_image)
            GlideApp.with(holder.itemView).load(iconUrl).into(holder.getView<ImageView>(R.id.iv_menu_icon))
            holder.setText(R.id.tv_menu_name, item.name.getSafeString())
        }
        // Margins are set on every bind, even for a null item, so a recycled holder drops an end
        // item's margin. With 3 items, position 0 gets start px180 and end px30, position 1 gets
        // start 0 and end px30, and position 2 gets start 0 and end px180. A single item gets
        // px180 on both sides.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = when (position) {
            (itemCount - 1) -> context.resources.getDimensionPixelSize(R.dimen.px180)
            else -> context.resources.getDimensionPixelSize(R.dimen.px30)
        }
        layoutParams.marginStart = when (position) {
            0 -> context.resources.getDimensionPixelSize(R.dimen.px180)
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Inflating against parent without attaching gives the view the parent's layout params,
        // which the unchecked MarginLayoutParams cast in the bind relies on.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_introduce8_list, parent, false)
        return QuickViewHolder(view)
    }
}
