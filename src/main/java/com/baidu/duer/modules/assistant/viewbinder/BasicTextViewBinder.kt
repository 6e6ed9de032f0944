/*
 * Binds a RenderCardPayload's title and content into a two-text card. The binder always reports
 * TITLE_CONTENT, the type the factory maps to this class. Visibility switches between VISIBLE and
 * GONE, so a hidden card takes no layout space.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.core.databinding.AssistantTextBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

/**
 * 通用文本类型
 */
class BasicTextViewBinder(inflater: LayoutInflater, parent: ViewGroup):AssistantViewBinder {

    val binding: AssistantTextBinding = AssistantTextBinding.inflate(inflater, parent, false)

    override fun bindView(data: Payload) {
        // A payload of any other type throws instead of leaving the views with stale text.
        val payload = data as? RenderCardPayload
                ?: throw IllegalArgumentException("Please check data is RenderCardPayload")

        binding.tvTitle.text = payload.title
        binding.tvContent.text = payload.content

    }

    override val rootView: View = binding.root
    override val cardType: CardType
        get() = CardType.TITLE_CONTENT

    override fun updateVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
