/*
 * Renders each speaker item in the list and reports focus changes back by adapter position,
 * leaving the list owner to update item state and rebind.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.DlpSpeakerItemBinding
import com.drakeet.multitype.ItemViewBinder

class DlpConnectItemBinder(private val focusChangeListener: (Int, Boolean) -> Unit) :
    ItemViewBinder<DlpConnectItem, DlpConnectItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DlpConnectItemViewHolder {
        val binding = DlpSpeakerItemBinding.inflate(inflater, parent, false)
        return DlpConnectItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DlpConnectItemViewHolder, item: DlpConnectItem) {
        // Only connected speakers can take focus.
        holder.binding.root.isFocusable = item.isConnected

        // Unfocused rows keep the selection marker's space as INVISIBLE, while the large image
        // collapses and the small image shows a connected or plain drawable.
        holder.binding.speakerSelected.visibility =
            if (item.isFocus) View.VISIBLE else View.INVISIBLE
        holder.binding.speakerImage.visibility = if (item.isFocus) View.VISIBLE else View.GONE
        val smallDrawableId = if (item.isConnected) R.drawable.assistant_dlp_speaker_connected
        else R.drawable.assistant_dlp_speaker_small
        holder.binding.speakerSmallImage.setImageResource(smallDrawableId)
        holder.binding.speakerSmallImage.visibility = if (item.isFocus) View.GONE else View.VISIBLE
        val nameColor =
            if (item.isFocus) Color.parseColor("#e63388ff") else Color.parseColor("#b3ffffff")
        holder.binding.speakerName.text = item.speakerName
        holder.binding.speakerName.setTextColor(nameColor)
        // The listener is replaced on every bind; when the holder is no longer bound, NO_POSITION
        // is passed to the callback unchanged.
        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            focusChangeListener(holder.bindingAdapterPosition, hasFocus)
        }
        // An empty click listener makes the row clickable while doing nothing on click.
        holder.itemView.setOnClickListener{}
    }
}
