/*
 * Binds a list of introduction titles, drawing each entry's isSelect state as a shown or hidden
 * flag view plus one of two title colors, and passes focus changes of each item to one optional
 * callback. A full bind also sets the title text and makes the title focusable. A bind with a
 * payload only repaints the selection look. The callback sits in a field, so it can be set before
 * or after holders exist.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceDetail2

/**
 * 参观介绍7标题的adapter
 *
 */
class OtherIntroduce7TitleAdapter :
    BaseQuickAdapter<IntroduceDetail2.IntroductionBean, QuickViewHolder>() {
    //焦点改变
    private var focusChangeListener: ((View, Int, Boolean) -> Unit)? = null
    /**
     * The listener is attached to the holder's root view, so it stays with the holder across
     * rebinds; the position is read when focus changes rather than captured here, so it stays
     * correct after items move.
     */
    override fun bindViewClickListener(viewHolder: QuickViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        viewHolder.itemView.setOnFocusChangeListener { v, hasFocus ->
            val adapterPosition = viewHolder.bindingAdapterPosition
            // Skips holders that have no adapter position, such as one being removed, so the
            // callback never receives NO_POSITION.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnFocusChangeListener
            focusChangeListener?.invoke(v, adapterPosition, hasFocus)
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: IntroduceDetail2.IntroductionBean?
    ) {
        if (item != null) {
            if (item.isSelect) {
                holder.setVisible(R.id.view_flag, true).setTextColor(
                    R.id.tv_title,
                    Color.parseColor("#CE1743")
                )
            } else {
                holder.setVisible(R.id.view_flag, false).setTextColor(
                    R.id.tv_title,
                    Color.parseColor("#807C7B")
                )
            }
            holder.getView<TextView>(R.id.tv_title).apply {
                isFocusable = true
                isFocusableInTouchMode = true

            }

            holder.setText(R.id.tv_title, item.name)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_introduce7_title, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: IntroduceDetail2.IntroductionBean?,
        payloads: List<Any>
    ) {
        // A non-empty payload means only isSelect changed: the flag and color are redrawn while
        // text and focusability keep what the full bind set. An empty payload goes to the base
        // adapter's full bind.
        if (payloads.isNotEmpty()) {
            if (item != null) {
                if (item.isSelect) {
                    holder.setVisible(R.id.view_flag, true).setTextColor(
                        R.id.tv_title,
                        Color.parseColor("#CE1743")
                    )
                } else {
                    holder.setVisible(R.id.view_flag, false).setTextColor(
                        R.id.tv_title,
                        Color.parseColor("#807C7B")
                    )
                }
            }
        } else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    /**
     * 设置item的焦点改变回调
     *
     * @param listener
     */
    fun setOnFocusChangeListener(listener: (View, Int, Boolean) -> Unit) {
        focusChangeListener = listener
    }
}
