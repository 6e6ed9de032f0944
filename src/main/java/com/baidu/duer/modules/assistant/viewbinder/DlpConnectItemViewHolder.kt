/*
 * Holds the generated speaker row binding so the item binder can reach its views.
 */
package com.baidu.duer.modules.assistant.viewbinder

import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.core.databinding.DlpSpeakerItemBinding

class DlpConnectItemViewHolder(val binding: DlpSpeakerItemBinding) :
    RecyclerView.ViewHolder(binding.root)
