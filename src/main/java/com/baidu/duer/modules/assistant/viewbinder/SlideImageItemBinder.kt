/*
 * Binds SlideImageItem rows in a multitype RecyclerView. Each bound row loads its image, reports
 * clicks and focus changes by adapter position, and scales itself up while it holds focus.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.core.databinding.AssistantSlideImageBinding
import com.baidu.duer.framework.ui.image.Image
import com.drakeet.multitype.ItemViewBinder

class SlideImageItemBinder(
    private val focusChangeListener: (position: Int, hasFocus: Boolean) -> Unit,
    private val itemClick: (position: Int) -> Unit
) : ItemViewBinder<SlideImageItem, SlideImageItemBinder.SlideImageViewHolder>() {


    class SlideImageViewHolder(val binding: AssistantSlideImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SlideImageViewHolder, item: SlideImageItem) {
        Image.loadImage(holder.binding.iv, item.imageUrl)
        /**
         * The listeners are set again on each bind. They read bindingAdapterPosition when the
         * event fires, so they report the row's current position rather than the one it had at
         * bind time.
         */
        holder.itemView.setOnClickListener {
            itemClick.invoke(holder.bindingAdapterPosition)
        }
        holder.itemView.setOnFocusChangeListener { focusView, hasFocus ->
            if (hasFocus) {
                // The row grows from 1 to 1.2 on focus and shrinks back on loss, before the
                // callback is invoked.
                focusView.startSlideScaleAnim(1f, 1.2f)
            } else {
                focusView.startSlideScaleAnim(1.2f, 1f)
            }

            focusChangeListener.invoke(holder.bindingAdapterPosition, hasFocus)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SlideImageViewHolder {
        val viewBinding = AssistantSlideImageBinding.inflate(inflater, parent, false)
        return SlideImageViewHolder(viewBinding)
    }
}
