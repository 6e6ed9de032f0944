/*
 * Formatting helpers for the weather card. They turn `RenderWeatherPayload` data into display
 * strings and an air-quality drawable. Extensions on a nullable `WeatherForecast` return empty
 * strings for a null receiver, so callers can pass a missing list entry directly. Temperature
 * strings have their unit suffix stripped or reduced to a degree sign, week-day codes become short
 * Chinese names, and `filterWeatherForecast` links the payload's asking date to its matching
 * forecast.
 */
@file:JvmName("WeatherViewBinderKt")

package com.baidu.duer.modules.assistant.viewbinder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload
import com.baidu.duer.core.R

/**
 * Null maps to an empty string. Codes outside the seven listed pass through unchanged.
 */
private fun convertWeekDay(weekDay: String?): String? =
    when (weekDay) {
        null -> ""
        "MON" -> "周一"
        "TUE" -> "周二"
        "WED" -> "周三"
        "THU" -> "周四"
        "FRI" -> "周五"
        "SAT" -> "周六"
        "SUN" -> "周日"
        else ->
            weekDay
    }

@Suppress("DEPRECATION")
internal fun createWeatherQualityDrawable(context: Context, quality: String?): Drawable {
    val radius = context.resources.getDimension(R.dimen.WeatherViewModel_corner)
    // Eight equal values give x and y radii for all four corners, making a fully rounded badge.
    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    val shape = RoundRectShape(radii, null, null)
    var background = Color.TRANSPARENT
    // Short and full pollution labels map to the same colors. Any other value, including null,
    // keeps the transparent default.
    when (quality) {
        "优" -> background = Color.parseColor("#20c100")
        "良" -> background = Color.parseColor("#7cc600")
        "轻度" -> background = Color.parseColor("#f67200")
        "重度" -> background = Color.parseColor("#950149")
        "中度" -> background = Color.parseColor("#d90000")
        "严重" -> background = Color.parseColor("#5a0a12")

        "轻度污染" -> background = Color.parseColor("#f67200")
        "重度污染" -> background = Color.parseColor("#950149")
        "中度污染" -> background = Color.parseColor("#d90000")
        "严重污染" -> background = Color.parseColor("#5a0a12")
        else -> {
        }
    }

    val drawable = ShapeDrawable(shape)
    drawable.paint.color = background
    drawable.paint.isAntiAlias = true
    return drawable
}

internal fun RenderWeatherPayload.weekDay(): String? {
    return convertWeekDay(askingDay)
}

internal fun RenderWeatherPayload.filterWeatherForecast(): RenderWeatherPayload.WeatherForecast? {
    // The match is exact string equality on the date, and the first match wins.
    if (TextUtils.isEmpty(askingDate) || weatherForecast == null) {
        return null
    }

    return weatherForecast.let { list ->
        for (item in list) {
            if (askingDate == item.date) {
                // Side effect: the matched item's `day` becomes the converted asking day, which
                // `getWeekDay` later returns.
                item.day = weekDay()
                return item
            }
        }
        // This `return` exits `filterWeatherForecast` itself, not just the `let` block.
        return null
    }
}

internal fun RenderWeatherPayload.WeatherForecast?.getWeatherIcon(): String? {
    return this?.weatherIcon?.src ?: ""
}


internal fun RenderWeatherPayload.WeatherForecast?.weatherCondition(): String? {
    return this?.weatherCondition ?: ""
}

private fun formatTemperature(temperature: String?): String? {
    if (temperature == null) {
        return ""
    }
    var temp = temperature
    val length = temp.length
    // "25℃" and "25°C" both become "25". A lone "℃" is returned unchanged because of the length
    // check.
    if (length > 1 && temp[length - 1] == '℃') {
        temp = temp.substring(0, length - 1)
    } else if (length > 1 && temp[length - 1] == 'C' && temp[length - 2] == '°') {
        temp = temp.substring(0, length - 2)
    }
    return temp
}

/** Like [formatTemperature], but keeps a trailing degree sign. */
private fun formatTemperatureWithZero(temperature: String?): String? {
    if (temperature == null) {
        return ""
    }
    var temp = temperature
    val length = temp.length
    if (length > 1 && temp[length - 1] == '℃') {
        // "30℃" becomes "30°", and "30°C" drops only the 'C', also giving "30°".
        temp = temp.substring(0, length - 1) + '°'
    } else if (length > 1 && temp[length - 1] == 'C' && temp[length - 2] == '°') {
        temp = temp.substring(0, length - 1)
    }
    return temp
}

internal fun RenderWeatherPayload.WeatherForecast?.currentTemperature(): String? {
    if (this == null) {
        return ""
    }
    // An empty current temperature falls back to a range. For example, low "18℃" and high "25℃"
    // give "18~25°", and a null low gives "~25°".
    return if (!TextUtils.isEmpty(currentTemperature)) {
        formatTemperatureWithZero(currentTemperature)
    } else (formatTemperature(lowTemperature) + "~"
            + formatTemperatureWithZero(highTemperature))
}

internal fun RenderWeatherPayload.WeatherForecast?.getTemperature(): String? {
    // A null forecast gives "" instead of a bare "~".
    return this?.run { formatTemperature(lowTemperature) + "~" + formatTemperatureWithZero(highTemperature) } ?: ""
}

internal fun RenderWeatherPayload.WeatherForecast?.getWeekDay(): String? {
    return convertWeekDay(this?.day)
}

internal fun RenderWeatherPayload.WeatherForecast?.getWindCondition(): String? {
    return this?.windCondition ?: ""
}
