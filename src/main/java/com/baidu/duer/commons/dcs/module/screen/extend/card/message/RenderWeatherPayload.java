/*
 * Card payload for a weather query: the city, the asked day and date, and a list of daily
 * forecasts.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.List;

/**
 * RenderWeather 卡片: 城市、所问的日期和逐日预报
 */
public class RenderWeatherPayload extends Payload {
    public String token;
    public String city;
    public String askingDay;
    public String askingDate;
    public List<WeatherForecast> weatherForecast;

    /**
     * One forecast day. Temperatures and air quality are strings, and the icon reuses
     * RenderCardPayload.ImageStructure, which holds only an image src.
     */
    public static class WeatherForecast {
        public String date;
        public String day;
        public RenderCardPayload.ImageStructure weatherIcon;
        public String weatherCondition;
        public String currentTemperature;
        public String lowTemperature;
        public String highTemperature;
        public String windCondition;
        public String currentAirQuality;
    }
}
