/*
 * Turns the datetime string of a date payload into three display strings: an hour-and-minute time,
 * a weekday and a formatted date. Each public helper parses the string with DateFormatterUtil and
 * returns an empty string when the input is empty or any exception is thrown, so callers never see
 * a parse failure.
 */
@file:JvmName("DateViewBinderKt")

package com.baidu.duer.modules.assistant.viewbinder

import android.text.TextUtils
import com.baidu.duer.common.util.DateUtils
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload
import com.baidu.duer.dcs.util.util.DateFormatterUtil
import java.util.Calendar
import java.util.Date

internal fun getDayOfTime(payload: RenderDatePayload): String {
    if (TextUtils.isEmpty(payload.datetime)) {
        return ""
    }
    var time = ""
    try {
        val date = DateFormatterUtil.toDate(payload.datetime)
        // Resolves to the private Date overload below, which also returns empty for a null date.
        time = getDayOfTime(date)
    } catch (ignore: Exception) {
    }
    return time
}

fun getDayOfWeek(payload: RenderDatePayload): String {
    if (TextUtils.isEmpty(payload.datetime)) {
        return ""
    }
    var week = ""
    try {
        val date = DateFormatterUtil.toDate(payload.datetime)
        week = DateUtils.getDayOfWeek(date, 1)
    } catch (ignore: Exception) {
    }
    return week
}

fun getFormatDate(payload: RenderDatePayload): String {
    if (TextUtils.isEmpty(payload.datetime)) {
        return ""
    }
    var date = ""
    try {
        val time = DateFormatterUtil.toDate(payload.datetime)
        date = DateUtils.formatDate(time, "year")
    } catch (ignore: Exception) {
    }
    return date
}

private fun getDayOfTime(date: Date?): String {
    if (date == null) {
        return ""
    }
    val calendar = Calendar.getInstance()
    calendar.time = date

    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]

    // Only the minute is zero-padded and the hour is in 24-hour form, so 9:05 gives "9:05" and
    // 14:30 gives "14:30".
    val time = if (minute < 10) "$hour:0$minute" else "$hour:$minute"
    return time
}
