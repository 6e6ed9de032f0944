/*
 * Top-level helpers that turn a RenderStockPayload's numbers into display strings for the stock
 * card. The trend test is shared, so the sign prefix and the card's up/down styling follow one
 * rule.
 */
@file:JvmName("StockViewBinderKt")

package com.baidu.duer.modules.assistant.viewbinder

import android.text.TextUtils
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload
import com.baidu.duer.dcs.util.util.DateFormatterUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun isStockTrendUp(data: RenderStockPayload): Boolean {
    val changeInPrice = data.changeInPrice.toString()
    // A change whose text form has no minus sign, zero included, counts as up.
    return TextUtils.isEmpty(changeInPrice) || !changeInPrice.contains("-")
}

fun getFormatMarketPrice(data: RenderStockPayload): String = DecimalFormat("#.##").format(data.marketPrice)

fun getFormatChangeInPrice(data: RenderStockPayload): String {
    val decimalFormat = DecimalFormat("#.##")
    val isTrendUp = isStockTrendUp(data)
    // Negative values already carry a minus sign from DecimalFormat, so only the up case adds "+":
    // 1.5 gives "+1.5" and 0 gives "+0".
    return if (isTrendUp) {
        "+" + decimalFormat.format(data.changeInPrice)
    } else {
        decimalFormat.format(data.changeInPrice)
    }
}

fun getFormatChangeInPercentage(data: RenderStockPayload): String {
    // The % suffix multiplies by 100, so 0.0123 prints as "1.23%".
    val decimalFormat = DecimalFormat("#.##%")
    return decimalFormat.format(data.changeInPercentage)
}

fun getFormatStockTrendTime(data: RenderStockPayload): String {
    // A null result or an exception leaves the date part empty rather than failing the bind.
    val dateResult = try {
        val date = DateFormatterUtil.toDate(data.marketPriceDatetime)
        val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA)
        date?.let {
            dateFormat.format(it)
        } ?: ""

    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    // Without a market status the whole line is empty, even when the date parsed.
    return data.marketStatus?.let {
        "$it   截止于$dateResult"
    } ?: ""
}
