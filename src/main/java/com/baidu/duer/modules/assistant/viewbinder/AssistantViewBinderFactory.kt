/*
 * Creates view binders for a parent ViewGroup and caches each one on that parent under the
 * view_holder_tag key. A later call can then return the same instance instead of inflating again.
 * The card and guide functions share that one key, so a new binder from either one replaces
 * whatever binder was stored last. Binders inflate without attaching, and the factory never adds
 * rootView to parent itself.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.baidu.duer.core.R
import com.baidu.duer.modules.assistant.CardType

object AssistantViewBinderFactory {

    /**
     * 获取[AssistantViewBinder]
     */
    fun getViewBinder(
        cardType: CardType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AssistantViewBinder? {
        // A cached binder is reused only when its cardType equals the requested one. Otherwise a
        // new binder is inflated and overwrites the tag.
        var viewHolder: AssistantViewBinder? =
            parent.getTag(R.id.view_holder_tag) as? AssistantViewBinder
        if (viewHolder != null && viewHolder.cardType == cardType) {
            return viewHolder
        }
        // Card types without a branch return null and leave the existing tag in place.
        viewHolder = when (cardType) {
            CardType.BASIC_CARD -> BasicViewBinder(inflater, parent)
            CardType.STOCK -> StockViewBinder(inflater, parent)
            CardType.TITLE_CONTENT -> BasicTextViewBinder(inflater, parent)
            CardType.WEATHER -> WeatherViewBinder(inflater, parent)
            CardType.AIQ_QUALITY -> AirQualityViewBinder(inflater, parent)
            CardType.SLIDES -> SlidesViewBinder(inflater, parent)
            CardType.CAPTCHA_CARD -> RenderCaptchaViewBinder(inflater, parent)
            CardType.TIME -> DateViewBinder(inflater, parent)
            CardType.DLP -> DlpConnectViewBinder(inflater, parent)
            CardType.TIPS -> BasicTipTextViewBinder(inflater, parent)
            CardType.DLP_RESULT -> DlpResultViewBinder(inflater, parent)
            CardType.QR_CODE -> QrCodeViewBinder(inflater, parent)
            CardType.TRAFFIC -> TrafficLimitViewBinder(inflater, parent)
            else -> null
        }
        if (viewHolder != null) {
            parent.setTag(R.id.view_holder_tag, viewHolder)
        }
        return viewHolder
    }

    /**
     * 获取[GuideViewBinder]
     */
    fun getGuideVideBinder(
        cardType: CardType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GuideViewBinder {
        // A cached guide binder is given the new type and hidden before it is returned. A newly
        // created one is returned without any visibility call.
        var viewHolder: GuideViewBinder? = parent.getTag(R.id.view_holder_tag) as? GuideViewBinder
        if (viewHolder != null) {
            viewHolder.animCardType = cardType
            viewHolder.updateVisible(false)
            return viewHolder
        }
        viewHolder = GuideViewBinder(inflater, parent)
        parent.setTag(R.id.view_holder_tag, viewHolder)
        viewHolder.animCardType = cardType
        return viewHolder
    }

    /**
     * 控制[GuideViewBinder]的显示隐藏
     */
    fun updateGuideViewVisible(visible: Boolean, parent: ViewGroup) {
        // Does nothing when the parent's tag holds no guide binder.
        val viewHolder: GuideViewBinder? =
            parent.getTag(R.id.view_holder_tag) as? GuideViewBinder
        viewHolder?.updateVisible(visible)
    }

}
