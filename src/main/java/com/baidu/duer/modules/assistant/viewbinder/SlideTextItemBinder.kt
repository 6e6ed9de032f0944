/*
 * Shows a SlideTextItem as a RecyclerView row with two text views: the title in the first and the
 * content in the second. Each bind sets a focus listener that calls startSlideScaleAnim from 1 to
 * 1.1, a smaller step than image slides use, and back on loss. It then passes the position and
 * focus flag to the callback.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.duer.core.databinding.AssistantSlideTextsBinding
import com.drakeet.multitype.ItemViewBinder

class SlideTextItemBinder(private val focusChangeListener: (pos: Int, b: Boolean) -> Unit) :
    ItemViewBinder<SlideTextItem, SlideTextItemBinder.SlideTextViewHolder>() {

    override fun onBindViewHolder(
        holder: SlideTextViewHolder,
        item: SlideTextItem
    ) {
        holder.binding.slideText1.text = item.title
        holder.binding.slideText2.text = item.content

        // Setting the listener on every bind replaces the one left by the row's earlier item.
        holder.itemView.setOnFocusChangeListener { view, b ->
            if (b) {
                view.startSlideScaleAnim(1f, 1.1f)
            } else {
                view.startSlideScaleAnim(1.1f, 1f)
            }

            focusChangeListener.invoke(holder.bindingAdapterPosition, b)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SlideTextViewHolder {
        val binding = AssistantSlideTextsBinding.inflate(inflater, parent, false)
        return SlideTextViewHolder(binding)
    }

    class SlideTextViewHolder(val binding: AssistantSlideTextsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
