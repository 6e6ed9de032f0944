/*
 * Shows the result card for a connection attempt between the speaker and the TV. bindView reads
 * the connectEstablished flag from a DlpConnectPayload and, from that single flag, sets the title
 * icon, the title text, the description and whether the tips are shown.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.baidu.duer.commons.dlp.DlpConnectPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.DlpResultBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class DlpResultViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    override val cardType: CardType = CardType.DLP_RESULT

    val binding = DlpResultBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        // Any payload that is not a DlpConnectPayload throws IllegalArgumentException, so the card
        // never binds partial data.
        val dlpConnectPayload =
            data as? DlpConnectPayload ?: throw IllegalArgumentException("Please check data is DlpConnectPayload")
        val connectEstablished = dlpConnectPayload.connectEstablished
        val drawableRes = if (connectEstablished) R.drawable.assistant_dlp_speaker_ok
        else R.drawable.assistant_dlp_speaker_cancel
        val drawable = ContextCompat.getDrawable(binding.root.context, drawableRes)
        // Places the icon at the start of the title at its intrinsic size and clears the other
        // three compound drawables.
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.tvTitle.text = if (connectEstablished) "已连接" else "已取消连接"
        binding.tvDescription.text =
            if (connectEstablished) "后续可通过小度之家App进行连接管理，或说小度小度，断开音箱和电视"
            else "音箱和电视协作能更好的体验语音服务，你可以在小度之家App里进行重新连接或语音连接"
        // INVISIBLE keeps the tips' layout space, so the card height stays the same in both
        // states.
        binding.tvTips.isInvisible = !connectEstablished
    }

    /**
     * Visibility requests have no effect on this card.
     */
    override fun updateVisible(visible: Boolean) {
    }
}
