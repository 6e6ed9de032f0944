/*
 * Shows a tips card with an optional image and a fixed message, driven by a RenderCardPayload. The
 * image view appears only when the payload carries an image source. The message text never comes
 * from the payload, and the payload's content only decides whether the message is shown.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.core.databinding.AssistantTipsTextBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.framework.ui.image.Image
import com.baidu.duer.modules.assistant.CardType

class BasicTipTextViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    val binding: AssistantTipsTextBinding = AssistantTipsTextBinding.inflate(inflater, parent, false)

    override fun bindView(data: Payload) {
        val payload = data as? RenderCardPayload
            ?: throw IllegalArgumentException("Please check data is RenderCardPayload")
        // A missing image or src becomes an empty string, which hides the image view.
        // Image.loadImage is still called with that value.
        val imageUrl: String = payload.image?.src ?: ""
        binding.image.visibility = if (TextUtils.isEmpty(imageUrl)) View.GONE else View.VISIBLE
        Image.loadImage(binding.image, imageUrl)
        // The text is the same for every payload, and it is hidden when payload.content is null or
        // empty.
        binding.tvTips.text = "未找到相关内容"
        binding.tvTips.visibility = if (TextUtils.isEmpty(payload.content)) View.GONE else View.VISIBLE
    }

    override val rootView: View = binding.root
    override val cardType: CardType = CardType.TIPS

    override fun updateVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
