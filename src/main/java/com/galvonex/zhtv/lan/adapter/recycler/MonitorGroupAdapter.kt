/*
 * Shows monitor data as one flat list that mixes group headers and monitor rows, each drawn as a
 * bare TextView whose view type comes from the item's own type field. Focus changes reach the
 * caller through a listener installed on each created holder, which works out the row position at
 * the moment focus changes. Callers move focus in code through notifyItemFocus, whose payload
 * refresh makes a monitor row request focus instead of rebinding its text.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.MonitorListItemBean
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 监控数据 分组
 */
class MonitorGroupAdapter : BaseMultiItemAdapter<MonitorListItemBean>() {
    /**
     * This field is read when focus changes, not when holders are created, so a listener set after
     * rows exist still receives events. While it is null, focus changes are ignored.
     */
    private var focusChangeListener: ((view: View, position: Int, hasFocus: Boolean) -> Unit)? = null

    val TYPE_TITLE = 1
    val TYPE_ITEM = 2


    /**
     * Both types cast itemView to TextView, so the root view of each layout must be a TextView or
     * binding throws a ClassCastException.
     */
    init {
        // 添加标题类型
        addItemType(
            TYPE_TITLE,
            object : OnMultiItemAdapterListener<MonitorListItemBean, QuickViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_monitor_group_title, parent)
                }

                @SuppressLint("SetTextI18n")
                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: MonitorListItemBean?
                ) {
                    (holder.itemView as TextView).text = "监控组: ${getSafeString(item?.name)}"
                }
            }
        )
        // 添加可点击项类型
        addItemType(
            TYPE_ITEM,
            object : OnMultiItemAdapterListener<MonitorListItemBean, QuickViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_monitor_group_item, parent)
                }

                @SuppressLint("SetTextI18n")
                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: MonitorListItemBean?
                ) {
                    (holder.itemView as TextView).text = "监控: ${getSafeString(item?.name)}"
                }

                // A non-empty payload, such as the 1 sent by notifyItemFocus, skips rebinding and
                // only requests focus. An empty list runs the normal bind that sets the "监控: "
                // text. Title rows have no such branch.
                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: MonitorListItemBean?,
                    payloads: List<Any>
                ) {
                    if (payloads.isEmpty()) {
                        super.onBind(holder, position, item, payloads)
                    } else {
                        holder.itemView.requestFocus()
                    }
                }
            }
        )

        // 设置类型判断函数
        onItemViewType { position, list ->
            list[position].type
        }
    }

    /**
     * 设置焦点变更监听器
     */
    fun setOnFocusChangeListener(listener: (view: View, position: Int, hasFocus: Boolean) -> Unit) {
        this.focusChangeListener = listener
    }


    override fun bindViewClickListener(viewHolder: RecyclerView.ViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        // 设置焦点监听
        viewHolder.itemView.setOnFocusChangeListener { v, hasFocus ->
            val position = viewHolder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION when the holder is no longer tied to an item,
            // for example after its item is removed. Such events are dropped rather than reported
            // as -1.
            if (position == RecyclerView.NO_POSITION) return@setOnFocusChangeListener

            focusChangeListener?.invoke(v, position, hasFocus)
        }
    }


    /**
     * 通知适配器更新指定项目的焦点状态
     */
    fun notifyItemFocus(position: Int) {
        // Out-of-range positions, such as 5 in a 5-item list, are silently ignored. The payload
        // value 1 matters only because it is non-empty.
        if (position in 0 until itemCount) {
            // 发送局部刷新通知
            notifyItemChanged(position, 1)
        }
    }

}
