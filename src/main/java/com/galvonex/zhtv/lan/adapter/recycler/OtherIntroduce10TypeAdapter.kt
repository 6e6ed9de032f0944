/*
 * Lists product-feature type titles and keeps the most recently focused one marked as selected. A
 * full bind sets the title and a focus listener. The listener reports the change, records the
 * position, and sends payload refreshes to the previous and current rows. The payload bind then
 * sets isSelected only on the recorded row.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceType.IntroductionTypeBean

/**
 * 产品特色 标题
 */
class OtherIntroduce10TypeAdapter :
    BaseQuickAdapter<IntroductionTypeBean, QuickViewHolder>() {

    private var focusListener: ((p: Int, boolean: Boolean, bean: IntroductionTypeBean?) -> Unit)? = null
    private var lastSelectPosition = -1

    override fun onBindViewHolder(holder: QuickViewHolder,
        position: Int,
        bean: IntroductionTypeBean?
    ) {
        // The listener is installed even when bean is null; in that case the callback receives
        // null as the bean.
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            focusListener?.invoke(holder.absoluteAdapterPosition, hasFocus, bean)
            val lastSelectPosition = lastSelectPosition
            this@OtherIntroduce10TypeAdapter.lastSelectPosition =
                holder.absoluteAdapterPosition
            if (lastSelectPosition != -1) {
                notifyItemChanged(lastSelectPosition, 1)
            }
            notifyItemChanged(position, 1)
        }

        bean?.let {
            holder.setText(R.id.tv_type, it.name)
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder,
        position: Int,
        bean: IntroductionTypeBean?,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, bean, payloads)
        } else {
            // A row losing focus also records its own position, so the last focused title stays
            // selected after focus leaves the list. For example, moving from row 1 into another
            // view leaves row 1 selected. The invalidate call redraws tv_type for that state.
            holder.itemView.isSelected = (position == lastSelectPosition)
            val textView = holder.getView<View>(R.id.tv_type)
            textView.invalidate()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, typeVA: Int): QuickViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_other_introduce10_type, parent, false)
        return QuickViewHolder(view)
    }

    fun setOnFocusChangeListener(focusListener: ((p: Int, boolean: Boolean, bean: IntroductionTypeBean?) -> Unit)?) {
        this.focusListener = focusListener
    }
}
