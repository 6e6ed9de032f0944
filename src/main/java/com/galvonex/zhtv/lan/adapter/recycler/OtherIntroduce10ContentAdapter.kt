/*
 * Shows product-feature cards with a title, a description and an image, and recolors the card text
 * as focus moves. A full bind fills in the content and installs a focus listener. That listener
 * reports the change, records the focused position, and sends payload refreshes to the previous
 * and current cards. The payload bind then only sets both texts' color, according to whether the
 * card holds focus.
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
import com.galvonex.zhtv.lan.bean.IntroduceVideoType
import com.galvonex.zhtv.lan.utils.UrlPathUtils

/**
 * 产品特色
 */
class OtherIntroduce10ContentAdapter :
    BaseQuickAdapter<IntroduceVideoType, QuickViewHolder>() {

    private var focusListener: ((p: Int, boolean: Boolean, holder: QuickViewHolder) -> Unit)? = null
    /**
     * Adapter position that last gained or lost focus; -1 means no card has been focused yet.
     */
    private var lastSelectPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        bean: IntroduceVideoType?
    ) {
        bean?.let {
            holder
                .setText(R.id.tv_title, it.name)
                .setText(R.id.tv_introduce, it.details)

            GlideApp.with(context)
                .load(UrlPathUtils.validateUrl(it.image))
                .into(holder.getView<ImageView>(R.id.iv_introduce_img))
        }

        // Every card except the last gets a px52 end margin. The params are edited in place, so
        // the root's params must be MarginLayoutParams.
        holder.itemView.let {
            val lp: ViewGroup.MarginLayoutParams =
                it.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = if (position != itemCount - 1) {
                it.context.resources.getDimensionPixelSize(R.dimen.px52)
            } else {
                0
            }
        }
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            focusListener?.invoke(holder.absoluteAdapterPosition, hasFocus, holder)
            // The local copy keeps the old value before the field is overwritten. Example: when
            // focus moves from card 0 to card 2, card 0 losing focus refreshes card 0, then card 2
            // gaining focus refreshes cards 0 and 2, and each payload bind checks hasFocus.
            val lastSelectPosition = lastSelectPosition
            this@OtherIntroduce10ContentAdapter.lastSelectPosition =
                holder.absoluteAdapterPosition
            if (lastSelectPosition != -1) {
                notifyItemChanged(lastSelectPosition, 1)
            }
            notifyItemChanged(position, 1)
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        bean: IntroduceVideoType?,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // -0x1 is 0xFFFFFFFF, opaque white, used for the focused card. -0x1000000 is
            // 0xFF000000, opaque black, used for the others.
            if (holder.itemView.hasFocus()) {
                holder.setTextColor(R.id.tv_title, -0x1).setTextColor(R.id.tv_introduce, -0x1)
            } else {
                holder.setTextColor(R.id.tv_title, -0x1000000)
                    .setTextColor(R.id.tv_introduce, -0x1000000)
            }
        } else {
            super.onBindViewHolder(holder, position, bean, payloads)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, typeVA: Int): QuickViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_other_introduce10_content, parent, false)
        return QuickViewHolder(view)
    }

    fun setOnFocusChangeListener(focusListener: ((p: Int, boolean: Boolean, holder: QuickViewHolder) -> Unit)?) {
        this.focusListener = focusListener
    }
}
