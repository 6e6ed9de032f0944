/*
 * Shows a QR-code card whose title and content come from a RenderCardPayload. Any other payload
 * throws IllegalArgumentException. updateVisible switches the card between VISIBLE and GONE.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.core.databinding.AssistantQrCodeBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class QrCodeViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    override val cardType = CardType.QR_CODE

    val binding = AssistantQrCodeBinding.inflate(inflater, parent, false)
    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        if (data !is RenderCardPayload) {
            throw IllegalArgumentException("Please check data is RenderCardPayload")
        }
        binding.tvTitle.text = data.title
        binding.tvContent.text = data.content
    }

    override fun updateVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
