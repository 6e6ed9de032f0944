package com.galvonex.zhtv.lan.activity.home;

/**
 * Carries weather data as three strings, the same shape as updateWeatherState.
 */
public interface IWeatherInfoCallBack {
    void weatherInfo(String htmlStr,String liLote,String time);
}
