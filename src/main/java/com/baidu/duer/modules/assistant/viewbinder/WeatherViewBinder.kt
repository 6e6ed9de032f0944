/*
 * Inflates the weather card and fills it from a `RenderWeatherPayload`. `bindView` writes the
 * header first, then the forecast entry whose date matches the asking date as current conditions,
 * then the air-quality badge, then five fixed forecast rows filled by list index. The formatting
 * extensions accept a null forecast and return empty strings, so missing entries blank their
 * fields. `updateVisible` only toggles the root view.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.duer.common.util.DateUtils
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload
import com.baidu.duer.core.databinding.AssistantWeatherBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.framework.ui.image.Image
import com.baidu.duer.modules.assistant.CardType

class WeatherViewBinder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : AssistantViewBinder {

    /**
     * Inflated without attaching to `parent`; the caller adds `rootView` itself.
     */
    val binding: AssistantWeatherBinding = AssistantWeatherBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override val cardType: CardType = CardType.WEATHER

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Payload) {
        // Any other payload type fails fast with `IllegalArgumentException`.
        val renderWeatherPayload = (data as? RenderWeatherPayload)
            ?: throw IllegalArgumentException("Please check data is RenderWeatherPayload")

        binding.locCity.text = renderWeatherPayload.city ?: ""
        binding.date.text = "${renderWeatherPayload.weekDay()}   " +
                DateUtils.formatDateYear(renderWeatherPayload.askingDate, "month")

        // This is null when no entry's date equals the asking date, and the current-condition
        // fields then become empty. It also overwrites the matched item's `day`.
        val weatherForecast = renderWeatherPayload.filterWeatherForecast()
        Image.loadImage(binding.locIcon, weatherForecast.getWeatherIcon())
        binding.currentTemperature.text = weatherForecast.currentTemperature()
        binding.weatherCondition.text = weatherForecast.weatherCondition()
        binding.wind.text = weatherForecast.getWindCondition()

        val airQuality = weatherForecast?.currentAirQuality
        // An empty or null quality hides both label and value but keeps their space. The " - "
        // fallback applies only to null.
        binding.airQualityLabel.visibility =
            if (TextUtils.isEmpty(airQuality)) View.INVISIBLE else View.VISIBLE
        binding.airQuality.visibility =
            if (TextUtils.isEmpty(airQuality)) View.INVISIBLE else View.VISIBLE
        binding.airQuality.text = airQuality ?: " - "
        // The badge color is chosen from the quality text, and unknown values stay transparent.
        binding.airQuality.background = createWeatherQualityDrawable(binding.root.context, airQuality)

        listOf(
            binding.assistWeatherInfo1,
            binding.assistWeatherInfo2,
            binding.assistWeatherInfo3,
            binding.assistWeatherInfo4,
            binding.assistWeatherInfo5
        ).forEachIndexed { index, binding ->
            val weatherForecasts =
                if (renderWeatherPayload.weatherForecast != null && index < renderWeatherPayload.weatherForecast.size)
                    // Indexes past the list end yield null, so with three forecasts rows four and
                    // five show empty text. The lambda's `binding` shadows the class field.
                    renderWeatherPayload.weatherForecast[index] else null
            Image.loadImage(binding.icon, weatherForecasts.getWeatherIcon())
            binding.weatherForecastDay.text = weatherForecasts.getWeekDay()
            binding.weatherForecastTemp.text = weatherForecasts.getTemperature()
            binding.weatherForecastWind.text = weatherForecasts.getWindCondition()
        }
    }

    override fun updateVisible(visible: Boolean) {
        // `GONE` removes the card from layout rather than just hiding it.
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
