/*
 * Shows a captcha card. bindView splits the payload's number into six single digits, one per text
 * view, and shows the given display duration and description.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.duer.commons.dcs.module.screen.message.RenderCaptchaPayload
import com.baidu.duer.core.databinding.AssistantCaptchaBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class RenderCaptchaViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    val binding = AssistantCaptchaBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override val cardType: CardType = CardType.CAPTCHA_CARD

    /**
     * Integer division by the place value r, then modulo 10, picks one digit: "482913" with r =
     * 1000 gives 482 % 10 = 2. A non-numeric value, or one outside Int range, makes toInt throw,
     * and that digit shows 0.
     */
    private fun splitNumber(payload: RenderCaptchaPayload, r: Int) = try {
        (payload.captcha.number.toInt() / r) % 10
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    override fun bindView(data: Payload) {
        val captchaPayload =
            data as? RenderCaptchaPayload ?: throw IllegalArgumentException("Please check data is RenderCaptchaPayload")
        // Digits run from the hundred-thousands place to the units. A short number such as "42"
        // shows as 000042, and any digits above six are dropped.
        binding.captchaNum1.text = splitNumber(captchaPayload, 100_000).toString()
        binding.captchaNum2.text = splitNumber(captchaPayload, 10_000).toString()
        binding.captchaNum3.text = splitNumber(captchaPayload, 1000).toString()
        binding.captchaNum4.text = splitNumber(captchaPayload, 100).toString()
        binding.captchaNum5.text = splitNumber(captchaPayload, 10).toString()
        binding.captchaNum6.text = splitNumber(captchaPayload, 1).toString()
        // The duration text is shown as given and is not counted down here.
        binding.countdown.text = captchaPayload.displayDuration
        binding.tvDescription.text = captchaPayload.description
    }

    override fun updateVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
