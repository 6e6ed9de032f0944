/*
 * Contract for card view holders: report the card type and root view, fill views from a payload,
 * and toggle visibility.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.View

import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

interface AssistantViewBinder {

    val cardType: CardType

    val rootView: View

    fun bindView(data: Payload)

    fun updateVisible(visible: Boolean)
}
