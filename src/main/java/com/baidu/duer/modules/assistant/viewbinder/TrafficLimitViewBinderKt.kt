/*
 * Binds traffic-limit data to TextViews. `retrieve` fills a two-slot char array from a limit
 * string, where a zero char marks an unset digit. `setNoLimit`, `setLimitAnd`,
 * `setFirstLimitNumber` and `setSecondLimitNumber` read that array to choose the text and
 * visibility of their views, so `retrieve` must run first. The two date setters format a
 * `yyyy-MM-dd` string, and the "next" variant shifts it forward one day.
 */
@file:JvmName("TrafficLimitViewBinderKt")

package com.baidu.duer.modules.assistant.viewbinder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.baidu.duer.common.util.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Stores the first and last characters of [value] as the two limit digits;
 * a zero char means that no digit is set at that position.
 */
internal fun retrieve(limits: CharArray, value: String?) {
    // On null or empty input the array is left untouched, so it keeps any digits from an earlier
    // call.
    if (value == null || value.isEmpty()) {
        return
    }
    // Both slots are cleared before filling. For example, "7" gives ['7', 0] because the tail is
    // read only when the length is above 1, and "1,6" gives ['1', '6'].
    limits[0] = 0.toChar()
    limits[1] = limits[0]
    val head = value[0]
    if (Character.isDigit(head)) {
        limits[0] = head
    }
    if (value.length > 1) {
        val tail = value[value.length - 1]
        if (Character.isDigit(tail)) {
            limits[1] = tail
        }
    }
}

internal fun setNoLimit(view: TextView, limit: CharArray?, restriction: String?) {
    // The restriction text shows only when no digit is set; any set digit hides the view and
    // removes it from layout.
    if (limit != null && (limit[0].toInt() != 0 || limit[1].toInt() != 0)) {
        view.visibility = View.GONE
        return
    }

    view.text = restriction
    view.visibility = View.VISIBLE
}

internal fun setLimitDatetime(view: TextView, date: String?, restriction: String?) {
    if (TextUtils.isEmpty(restriction)) {
        // `date` must be non-null here, or the `!!` throws.
        view.text = String.format("%s", DateUtils.formatDateYear(date!!, "month"))
    } else {
        view.text = String.format("%s  %s", restriction, DateUtils.formatDateYear(date!!, "month"))
    }
}

internal fun setLimitNextDatetime(view: TextView, date: String?, restriction: String?) {
    if (TextUtils.isEmpty(date)) {
        return
    }
    var curDate: Date? = null
    // Parsing failure prints the stack trace and leaves `curDate` null.
    val format = SimpleDateFormat("yyyy-MM-dd")
    try {
        curDate = format.parse(date)

        val cal = Calendar.getInstance()
        cal.time = curDate
        // Adding one day rolls over month and year ends through `Calendar`.
        cal.add(Calendar.DATE, 1)
        curDate = cal.time
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (!TextUtils.isEmpty(restriction)) {
        var limitTime = restriction
        // Advances the relative day word by one to match the shifted date; the furthest word is
        // replaced by a week-day string from `DateUtils`.
        when (limitTime) {
            "今天"-> limitTime = "明天"
            "后天"-> limitTime = "大后天"
            "明天"-> limitTime = "后天"
            "大后天" -> limitTime = DateUtils.getDayOfWeek(curDate!!, 2)
        }

        view.text = String.format("%s  %s", limitTime, DateUtils.formatDate(curDate!!, "month"))
    } else {
        view.text = String.format("%s", DateUtils.formatDate(curDate!!, "month"))
    }
}

internal fun setLimitAnd(view: TextView, limit: CharArray?) {
    // Shown only when both digits are set. `INVISIBLE` keeps the layout space, unlike `GONE`.
    if (limit == null || limit[0].toInt() == 0 || limit[1].toInt() == 0) {
        view.visibility = View.INVISIBLE
        return
    }

    view.visibility = View.VISIBLE
}

internal fun setFirstLimitNumber(view: TextView, limit: CharArray?) {
    // A missing digit leaves a placeholder "0" behind the invisible view.
    if (limit == null || limit[0].toInt() == 0) {
        view.text = "0"
        view.visibility = View.INVISIBLE
        return
    }

    view.text = limit[0].toString()
    view.visibility = View.VISIBLE
}

fun setSecondLimitNumber(view: TextView, limit: CharArray?) {
    if (limit == null || limit[1].toInt() == 0) {
        view.text = "0"
        view.visibility = View.INVISIBLE
        return
    }

    view.text = limit[1].toString()
    view.visibility = View.VISIBLE
}
