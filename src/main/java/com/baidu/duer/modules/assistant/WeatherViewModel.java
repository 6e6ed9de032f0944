/*
 * Turns a RenderWeatherPayload into display values for a weather card: the city, a date with a
 * Chinese weekday, the forecast for the date being asked about, and up to five per-day Forecast
 * rows. setModel must run first. It fills the five rows by list index, picks askingForecast by
 * matching askingDate, and then passes the payload to the base class, whose inherited model field
 * getCity and getDate read. Temperatures have a trailing Celsius unit either dropped or reduced to
 * a bare degree sign, and a binding adapter colours an air-quality label by its grade text.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.common.util.Util;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.ui.R;

import java.util.List;

public class WeatherViewModel extends ViewModel<RenderWeatherPayload> {

    /**
     * Always exactly five entries, created in the initializer below, so bindings can hold onto
     * them. A slot with no forecast returns empty strings from its getters.
     */
    @Size(5L)
    public final WeatherViewModel.Forecast[] forecasts = new WeatherViewModel.Forecast[5];

    /**
     * Reset to null on every setModel; it stays null unless a forecast entry's date equals the
     * payload's askingDate.
     */
    private RenderWeatherPayload.WeatherForecast askingForecast;

    {
        for (int i = 0; i < forecasts.length; i++) {
            forecasts[i] = new WeatherViewModel.Forecast();
        }
    }

    public WeatherViewModel(@NonNull Context context) {
        super(context);
    }

    public WeatherViewModel(@NonNull AssistantWindow window) {
        super(window);
    }

    /**
     * Drops the unit. For example, "25℃" becomes "25" and "25°C" also becomes "25". A null input
     * gives "", and a string of length 0 or 1 comes back unchanged.
     */
    @NonNull
    private static String formatTemperature(@Nullable String temperature) {
        if (temperature == null) {
            return "";
        }
        int length = temperature.length();
        if (length > 1) {
            char c1 = temperature.charAt(length - 1);
            if (c1 == '℃') {
                return temperature.substring(0, length - 1);
            }
            char c2 = temperature.charAt(length - 2);
            if (c1 == 'C' && c2 == '°') {
                return temperature.substring(0, length - 2);
            }
        }
        return temperature;
    }

    /**
     * Keeps a degree sign. For example, "25℃" becomes "25°" (℃ is swapped for °), and "25°C"
     * becomes "25°" (only the C is cut). Null gives "".
     */
    @NonNull
    private static String formatTemperatureWithZero(@Nullable String temperature) {
        if (temperature == null) {
            return "";
        }
        int length = temperature.length();
        if (length > 1) {
            char c1 = temperature.charAt(length - 1);
            if (c1 == '℃') {
                return temperature.substring(0, length - 1) + "°";
            }
            char c2 = temperature.charAt(length - 2);
            if (c1 == 'C' && c2 == '°') {
                return temperature.substring(0, length - 1);
            }
        }
        return temperature;
    }

    /**
     * Binding adapter for the air-quality label. A null or empty grade hides the label with
     * INVISIBLE, which keeps its layout space. Otherwise the label gets a rounded, anti-aliased
     * background coloured by grade; the long and short forms of each polluted grade share one
     * colour.
     */
    @BindingAdapter("setWeatherGradeColor")
    public static void setWeatherQualityColor(TextView weatherQuality, String weatherGrade) {
        if (TextUtils.isEmpty(weatherGrade)) {
            weatherQuality.setVisibility(View.INVISIBLE);
            return;
        }
        weatherQuality.setVisibility(View.VISIBLE);
        float corner = weatherQuality.getContext().getResources().getDimensionPixelSize(
                R.dimen.WeatherViewModel_corner);
        // Eight radii, an x and a y for each of the four corners, all set to the same dimension.
        float[] outerRectangle = {corner, corner, corner, corner, corner, corner, corner, corner};
        RoundRectShape roundRectShape = new RoundRectShape(outerRectangle, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // A grade text not listed below leaves the background transparent.
        int color = Color.TRANSPARENT;
        switch (weatherGrade) {
            case "优":
                color = Color.parseColor("#20c100");
                break;
            case "良":
                color = Color.parseColor("#7cc600");
                break;
            case "轻度":
            case "轻度污染":
                color = Color.parseColor("#f67200");
                break;
            case "中度污染":
            case "中度":
                color = Color.parseColor("#d90000");
                break;
            case "重度污染":
            case "重度":
                color = Color.parseColor("#950149");
                break;
            case "严重污染":
            case "严重":
                color = Color.parseColor("#5a0a12");
                break;
            default:
                break;
        }
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setAntiAlias(true);
        weatherQuality.setBackground(shapeDrawable);
    }

    @Bindable
    public String getCity() {
        return model != null ? model.city : "";
    }

    @Bindable
    public String getCurrentTemperature() {
        // Prefers the current temperature. When it is empty, builds a range instead: low "18℃" and
        // high "25℃" give "18~25°".
        if (askingForecast == null) {
            return "";
        }
        String current;
        if (!TextUtils.isEmpty(askingForecast.currentTemperature)) {
            current = formatTemperatureWithZero(askingForecast.currentTemperature);
        } else {
            current = formatTemperature(askingForecast.lowTemperature) + "~"
                    + formatTemperatureWithZero(askingForecast.highTemperature);
        }
        return current;
    }

    @Bindable
    public String getCurrentWeatherIcon() {
        String weatherIcon = "";
        if (askingForecast != null && askingForecast.weatherIcon != null) {
            weatherIcon = askingForecast.weatherIcon.src;
        }
        return weatherIcon;
    }

    @Bindable
    public String getWeatherCondition() {
        return askingForecast != null ? askingForecast.weatherCondition : "";
    }

    @Bindable
    public String getAirQuality() {
        // Shows a " - " placeholder when no forecast matched the asked date.
        return askingForecast != null ? askingForecast.currentAirQuality : " - ";
    }

    @Bindable
    public boolean isShowQuality() {
        return askingForecast != null && !TextUtils.isEmpty(askingForecast.currentAirQuality);
    }

    @Bindable
    public String getDate() {
        // Joins the weekday label and the formatted askingDate with three spaces.
        return model != null
                ? getWeekDay(model) + "   "
                        + Util.formatDateYear(model.askingDate, "month")
                : "";
    }

    @Bindable
    public String getWindCondition() {
        return askingForecast != null ? askingForecast.windCondition : "";
    }

    @DrawableRes
    @Bindable
    public int getLocIcon() {
        return R.drawable.ic_location;
    }

    /**
     * Maps three-letter English day codes to Chinese weekday labels. Any other code passes through
     * unchanged, and a null payload or null askingDay gives "".
     */
    public String getWeekDay(RenderWeatherPayload payload) {
        String day = "";
        if (payload == null || payload.askingDay == null) {
            return day;
        }
        switch (payload.askingDay) {
            case "MON":
                day = "周一";
                break;
            case "TUE":
                day = "周二";
                break;
            case "WED":
                day = "周三";
                break;
            case "THU":
                day = "周四";
                break;
            case "FRI":
                day = "周五";
                break;
            case "SAT":
                day = "周六";
                break;
            case "SUN":
                day = "周日";
                break;
            default:
                day = payload.askingDay;
                break;
        }
        return day;
    }

    /**
     * Finds the entry whose date equals askingDate. The loop does not stop at the first match, so
     * with duplicate dates the last one wins.
     */
    public void setAskWeatherForecast(RenderWeatherPayload model) {
        // An empty askingDate leaves askingForecast as it was, which is null when called from
        // setModel.
        if (TextUtils.isEmpty(model.askingDate)) {
            return;
        }
        if (model.weatherForecast != null && model.weatherForecast.size() > 0) {
            for (RenderWeatherPayload.WeatherForecast weatherForecast : model.weatherForecast) {
                if (model.askingDate.equals(weatherForecast.date)) {
                    askingForecast = weatherForecast;
                    // Writes the weekday label into that payload entry itself. The same object can
                    // also sit in a forecasts slot, where getDay's default case returns the
                    // already-mapped label unchanged.
                    askingForecast.day = getWeekDay(model);
                }
            }
        }
    }

    @Override
    public void setModel(@NonNull RenderWeatherPayload model) {
        // Cleared first so a match from an earlier payload cannot survive into this one.
        askingForecast = null;
        for (int i = 0; i < forecasts.length; i++) {
            List<RenderWeatherPayload.WeatherForecast> weatherForecast = model.weatherForecast;
            // Slots past the end of the list, or all five when the list is null, are set to null.
            // For example, a 3-entry list leaves slots 3 and 4 empty.
            if (weatherForecast != null && i < weatherForecast.size()) {
                forecasts[i].forecast = weatherForecast.get(i);
            } else {
                forecasts[i].forecast = null;
            }

        }
        setAskWeatherForecast(model);
        // Called last, so the base class receives the payload only after the rows and
        // askingForecast are in place.
        super.setModel(model);
    }

    /**
     * Observable wrapper for one forecast row, read by WeatherForecastBindingImpl; its forecast
     * field is assigned directly by setModel.
     */
    public static final class Forecast extends BaseObservable {
        @Nullable
        RenderWeatherPayload.WeatherForecast forecast;

        /**
         * Uses the same code-to-label mapping as getWeekDay, but applied to this entry's own day
         * field.
         */
        @Bindable
        public String getDay() {
            String day = "";
            if (forecast == null || forecast.day == null) {
                return day;
            }
            switch (forecast.day) {
                case "MON":
                    day = "周一";
                    break;
                case "TUE":
                    day = "周二";
                    break;
                case "WED":
                    day = "周三";
                    break;
                case "THU":
                    day = "周四";
                    break;
                case "FRI":
                    day = "周五";
                    break;
                case "SAT":
                    day = "周六";
                    break;
                case "SUN":
                    day = "周日";
                    break;
                default:
                    day = forecast.day;
                    break;
            }
            return day;
        }

        @Bindable
        public String getWeatherIcon() {
            String weatherIcon = "";
            if (forecast != null && forecast.weatherIcon != null) {
                weatherIcon = forecast.weatherIcon.src;
            }
            return weatherIcon;
        }

        /**
         * Formats like the range in getCurrentTemperature, so low "18℃" and high "25℃" give
         * "18~25°".
         */
        @Bindable
        public String getTemperature() {
            if (forecast != null) {
                return formatTemperature(forecast.lowTemperature) + "~"
                        + formatTemperatureWithZero(forecast.highTemperature);
            }
            return "";
        }

        @Bindable
        public String getWindCondition() {
            return forecast != null ? forecast.windCondition : "";
        }
    }

}
