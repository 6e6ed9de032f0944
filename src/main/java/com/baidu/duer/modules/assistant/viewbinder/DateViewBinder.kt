/*
 * Binds a date render payload into a card that shows time, weekday and date as three separate text
 * fields, using the parsing helpers compiled into DateViewBinderKt.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload
import com.baidu.duer.core.databinding.AssistantDateBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class DateViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    val binding: AssistantDateBinding =
        AssistantDateBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        val payload = data as? RenderDatePayload ?: throw IllegalArgumentException(
            "Please check data is RenderDatePayload"
        )

        // Each helper returns an empty string when datetime is empty or fails to parse, so a bad
        // payload blanks the fields rather than throwing.
        binding.timeTime.text = getDayOfTime(payload)
        binding.timeWeek.text = getDayOfWeek(payload)
        binding.timeDate.text = getFormatDate(payload)
    }

    override fun updateVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override val cardType: CardType = CardType.TIME
}
