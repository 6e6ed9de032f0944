/*
 * Fills an air-quality card from a RenderAirQualityPayload: city, PM2.5 value, grade, date,
 * weekday and tips. Three file-level helpers do the formatting. One paints a rounded badge
 * coloured by the grade label, one reformats an ISO-style date, and one maps weekday codes to
 * display names. The date and weekday helpers do nothing on null or empty input, so a binder that
 * the factory reuses keeps the previous card's text in those fields.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderAirQualityPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.AssistantAirQualityBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

import java.text.SimpleDateFormat
import java.util.Locale

class AirQualityViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {

    val binding: AssistantAirQualityBinding = AssistantAirQualityBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        // Any payload of another type throws, so the caller must pair this binder only with
        // AIQ_QUALITY data.
        val payload = data as? RenderAirQualityPayload
            ?: throw IllegalArgumentException("Please check data is RenderAirQualityPayload")
        with(payload) {
            binding.airLocCity.text = city
            binding.airQuality.text = pm25
            binding.airQualityGrade.text = airQuality
            setAirQualityColor(binding.airHelper, airQuality)
            setTextDate(binding.airTimeDate, date)
            setTextWeek(binding.airDay, day)
            binding.airTipsContent.text = tips
        }
    }

    override val cardType: CardType = CardType.AIQ_QUALITY

    override fun updateVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}

/**
 * An empty or null grade makes the badge INVISIBLE rather than GONE, so it still takes up layout
 * space.
 */
private fun setAirQualityColor(view: View, airQuality: String?) {
    view.visibility = if (TextUtils.isEmpty(airQuality)) View.INVISIBLE else View.VISIBLE
    val corner = view.context.resources.getDimension(R.dimen.AirQualityViewModel_corner)
    // RoundRectShape reads eight values as x/y radius pairs for the four corners, so every corner
    // gets the same radius.
    val arr = floatArrayOf(
        corner, corner, corner, corner, corner, corner, corner, corner
    )
    val roundRectShape = RoundRectShape(arr, null, null)
    val shapeDrawable = ShapeDrawable(roundRectShape)
    // Any grade not listed below, including null, leaves the badge transparent. Each grade appears
    // both as a short label and with the pollution suffix, and both forms share one colour.
    var color = Color.TRANSPARENT
    when (airQuality) {
        "优" -> color = Color.parseColor("#20c100")
        "良" -> color = Color.parseColor("#7cc600")
        "中度" -> color = Color.parseColor("#d90000")
        "严重" -> color = Color.parseColor("#5a0a12")
        "轻度" -> color = Color.parseColor("#f67200")
        "重度" -> color = Color.parseColor("#950149")
        "中度污染" -> color = Color.parseColor("#d90000")
        "严重污染" -> color = Color.parseColor("#5a0a12")
        "轻度污染" -> color = Color.parseColor("#f67200")
        "重度污染" -> color = Color.parseColor("#950149")
    }
    shapeDrawable.paint.color = color
    shapeDrawable.paint.isAntiAlias = true
    view.background = shapeDrawable
}

/**
 * Parses the date as yyyy-MM-dd and rewrites it in a month-day pattern. A parse failure sets the
 * text to empty. A null or empty date returns without touching the view.
 */
private fun setTextDate(view: TextView, date: String?) {
    if (date != null && !TextUtils.isEmpty(date)) {
        val sdr = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var selectedDate: String

        try {
            selectedDate = SimpleDateFormat("MM月dd日", Locale.CHINA).format(sdr.parse(date))
        } catch (e: Exception) {
            selectedDate = ""
            e.printStackTrace()
        }

        view.text = selectedDate
    }
}

/**
 * Three-letter uppercase codes SUN through SAT are replaced by display names. Any other non-empty
 * value is shown as received, and null or empty input leaves the view unchanged.
 */
fun setTextWeek(view: TextView, week: String?) {
    var week = week
    if (week == null || TextUtils.isEmpty(week)) {
        return
    }
    when (week) {
        "SUN" -> week = "周日"
        "MON" -> week = "周一"
        "TUE" -> week = "周二"
        "WED" -> week = "周三"
        "THU" -> week = "周四"
        "FRI" -> week = "周五"
        "SAT" -> week = "周六"
    }
    view.text = week
}
