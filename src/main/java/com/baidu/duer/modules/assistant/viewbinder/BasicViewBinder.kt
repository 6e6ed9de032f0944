/*
 * Binds a basic render card payload into an inflated layout with an optional image, title and
 * content, hiding each part whose value is empty. Callers create it with an inflater and parent,
 * then call bindView for each payload and updateVisible to show or hide the whole card.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.AssistantBasicBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.framework.ui.image.Image
import com.baidu.duer.modules.assistant.CardType

class BasicViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    val binding: AssistantBasicBinding =
        AssistantBasicBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        // Any payload other than a RenderCardPayload fails fast with IllegalArgumentException
        // instead of binding partial data.
        val payload = data as? RenderCardPayload
            ?: throw IllegalArgumentException("Please check data is RenderCardPayload")

        var image = ""
        // A null image or a null src leaves the path empty, which hides the image view below.
        if (payload.image != null && payload.image.src != null) {
            image = payload.image.src
        }

        val isShowImage = !TextUtils.isEmpty(image)
        binding.image.visibility = if (isShowImage) View.VISIBLE else View.GONE
        // The load call still runs when the path is empty; the corner radius comes from the
        // basic_radius dimension, in pixels.
        Image.loadImage(
            binding.image,
            image,
            binding.root.resources.getDimension(R.dimen.basic_radius)
        )

        binding.title.text = payload.title
        binding.title.visibility =
            if (TextUtils.isEmpty(payload.title)) View.GONE else View.VISIBLE

        binding.content.text = payload.content
        binding.content.visibility =
            if (TextUtils.isEmpty(payload.content)) View.GONE else View.VISIBLE

        // Without a title the content takes the title's text size
        binding.content.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (TextUtils.isEmpty(payload.title))
                binding.root.resources.getDimension(R.dimen.title_text_size)
            else binding.root.resources.getDimension(R.dimen.normal_text_size)
        )
    }

    override fun updateVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override val cardType: CardType = CardType.BASIC_CARD
}
