/*
 * Renders a traffic restriction card: bindView casts the payload and fills the today and next-day
 * rows, the city title and a seven-slot weekly strip. The private Forecast wrapper turns each
 * optional weekly Restriction into the day label, restriction text and visibility that the strip
 * needs. Each row's values go into a two-character buffer. That buffer is passed first to retrieve
 * and then to the set* helpers, so those calls keep that order.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.AssistantLimitBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType

class TrafficLimitViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {
    /**
     * Wraps one nullable Restriction, and every property is recomputed from that single field on
     * each read.
     */
    private class Forecast {
        var forecast: RenderTrafficRestrictionPayload.Restriction? = null

        val day: String
            get() {
                var day = forecast?.day?: ""
                // Three-letter English day codes become Chinese weekday labels. Any other value is
                // shown unchanged, and a missing day shows as empty.
                when (day) {
                    "MON" -> day = "周一"
                    "TUE" -> day = "周二"
                    "WED" -> day = "周三"
                    "THU" -> day = "周四"
                    "FRI" -> day = "周五"
                    "SAT" -> day = "周六"
                    "SUN" -> day = "周日"
                }
                return day
            }

        val restriction: String
            get() = if (forecast != null) forecast!!.restriction else ""

        /**
         * An empty slot is hidden but keeps its place, see bindView.
         */
        val isShown: Boolean
            get() = forecast != null

        /**
         * Always true, so bindView always picks white_color.
         */
        val textColor: Boolean
            get() = true

    }

    val binding = AssistantLimitBinding.inflate(inflater, parent, false)

    override val cardType = CardType.TRAFFIC
    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        val dataCard = (data as? RenderTrafficRestrictionPayload)
            ?: throw IllegalArgumentException("Please check data is RenderTrafficRestrictionPayload")

        // Two-character buffers for today's and the next day's row, shared between retrieve and
        // the set* helpers.
        val todayRestriction = CharArray(2)
        val nextDayRestriction = CharArray(2)
        val forecasts = Array(7) { Forecast() }
        retrieve(todayRestriction, dataCard.restriction)
        retrieve(nextDayRestriction, dataCard.nextDayRestriction)
        // Copies at most the first seven weekly entries. A null or shorter list leaves the
        // remaining slots null: five entries, for example, hide forecast5 and forecast6.
        for (i in 0..6) {
            val weekRestriction = dataCard.weekRestriction
            if (weekRestriction != null && i < weekRestriction.size) {
                forecasts[i].forecast = weekRestriction[i]
            } else {
                forecasts[i].forecast = null
            }
        }
        setFirstLimitNumber(binding.firstFirst, todayRestriction)
        setLimitAnd(binding.firstAnd, todayRestriction)
        setSecondLimitNumber(binding.firstSecond, todayRestriction)
        setNoLimit(binding.firstNoLimit, todayRestriction, dataCard.dateDescription)

        setFirstLimitNumber(binding.secondFirst, nextDayRestriction)
        setLimitAnd(binding.secondAnd, nextDayRestriction)
        setSecondLimitNumber(binding.secondSecond, nextDayRestriction)
        setNoLimit(binding.secondNoLimit, nextDayRestriction, dataCard.nextDayRestriction)

        setLimitDatetime(binding.firstDate, dataCard.date, dataCard.dateDescription)
        setLimitNextDatetime(binding.secondDate, dataCard.date, dataCard.dateDescription)

        // City name followed by the traffic_limited string resource.
        binding.tvCity.text = "${dataCard.city}${binding.tvCity.resources.getString(R.string.traffic_limited)}"

        val views = listOf(binding.forecast0, binding.forecast1, binding.forecast2, binding.forecast3, binding.forecast4, binding.forecast5, binding.forecast6)
        for (i in forecasts.indices) {
            val entity = forecasts[i]
            val view = views[i]
            val color = if (entity.textColor) R.color.white_color else R.color.light_white_color
            // INVISIBLE rather than GONE keeps the seven columns at fixed positions when some days
            // lack data.
            view.root.visibility = if (entity.isShown) View.VISIBLE else View.INVISIBLE
            view.forecastDay.text = entity.day
            view.forecastDay.setTextColor(ContextCompat.getColor(binding.root.context, color))
            view.forecastRestriction.text = entity.restriction
            view.forecastRestriction.setTextColor(ContextCompat.getColor(binding.root.context, color))
        }
    }

    override fun updateVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
