/*
 * Binds home menu entries into a row: the icon comes from the shared MultiRecyclerMenuOperation
 * and the title is chosen by language. Payload binds only refresh the logo from bean.focused;
 * empty payloads defer to the base convert.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.view.View
import android.view.ViewGroup

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean

class FuYuHomeMenuAdapter(layoutId: Int, val operation: MultiRecyclerMenuOperation, val language: String) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {
    override fun convert(itemView: View?, holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), bean)
        holder.setText(R.id.tv_menu_name, if (language == "zh") bean.name.en_zh else bean.name.en_us)
        itemView?.run {
            // The last position gets no end margin, so the row ends flush: with 5 items, positions
            // 0–3 get px20 and position 4 gets 0. The cast that follows expects
            // MarginLayoutParams.
            val margin: Int = if (i == itemCount - 1) 0 else mContext.resources.getDimensionPixelSize(R.dimen.px20)
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = margin
        }
    }

    override fun convert(holder: BaseRecyclerViewHolder, bean: IntroduceAndHomeBean.MenusBean, i: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty())
            operation.changeMenuLogo(bean, holder.getImageView(R.id.iv_menu_icon), bean.focused, null)
        else
            super.convert(holder, bean, i, payloads)
    }
}
