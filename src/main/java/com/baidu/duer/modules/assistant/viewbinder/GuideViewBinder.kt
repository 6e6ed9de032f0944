/*
 * Shows a guide card with text from a RenderVoiceInputTextPayload and a looping frame animation.
 * animCardType must be set before bindView, because it chooses the animation and also supplies
 * cardType.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload
import com.baidu.duer.core.databinding.AssistantGuideBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class GuideViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    /**
     * A null or NONE value means no animation starts and cardType reports NONE.
     */
    var animCardType: CardType? = null
    val binding = AssistantGuideBinding.inflate(inflater, parent, false)
    override val rootView: View = binding.root


    private fun startAnim(imageView: ImageView, cardType: CardType?) {
        if (cardType != null && cardType != CardType.NONE) {
            // The new AnimationDrawable replaces whatever drawable the image showed before.
            imageView.clearAnimation()
            val animDrawable: AnimationDrawable = initDefaultAnim(imageView.context, cardType)
            imageView.setImageDrawable(animDrawable)
            animDrawable.start()
        }
    }


    override fun bindView(data: Payload) {
        if (data !is RenderVoiceInputTextPayload) {
            throw IllegalArgumentException("Please check data is RenderVoiceInputTextPayload")
        }
        binding.guideText.text = data.text
        // The animation is rebuilt and restarted on every bind.
        startAnim(binding.guideImg, animCardType)
    }

    override val cardType: CardType
        get() = animCardType ?: CardType.NONE

    override fun updateVisible(visible: Boolean) {
        // GONE also removes the card from layout, so it takes no space.
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
