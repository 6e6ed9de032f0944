/*
 * Shows a SlideImageTextItem as a RecyclerView row with an image and a caption. onCreateViewHolder
 * inflates the layout binding once per holder, and onBindViewHolder fills it on each bind. The
 * bind step also sets a focus listener that calls startSlideScaleAnim from 1 to 1.2 on focus gain
 * and back on loss. It then passes the row's position and focus flag to the constructor callback.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.duer.core.databinding.AssistantSlideImageTextBinding
import com.baidu.duer.framework.ui.image.Image
import com.drakeet.multitype.ItemViewBinder

class SlideImageTextItemBinder(
    private val focusChangeListener: (Int, Boolean) -> Unit
) : ItemViewBinder<SlideImageTextItem, SlideImageTextItemBinder.SlideImageTextViewHolder>() {

    override fun onBindViewHolder(
        holder: SlideImageTextViewHolder,
        item: SlideImageTextItem
    ) {
        Image.loadImage(holder.binding.slideImg, item.imageUrl)
        holder.binding.slideText.text = item.title

        holder.itemView.setOnFocusChangeListener { view, b ->
            if (b) {
                view.startSlideScaleAnim(1f, 1.2f)
            } else {
                view.startSlideScaleAnim(1.2f, 1f)
            }

            // Position is read when focus changes, not at bind time, so it follows later moves; it
            // is RecyclerView.NO_POSITION once the holder leaves its adapter.
            focusChangeListener.invoke(holder.bindingAdapterPosition, b)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SlideImageTextViewHolder {
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = AssistantSlideImageTextBinding.inflate(inflater, parent, false)
        return SlideImageTextViewHolder(binding)
    }

    class SlideImageTextViewHolder(val binding: AssistantSlideImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
